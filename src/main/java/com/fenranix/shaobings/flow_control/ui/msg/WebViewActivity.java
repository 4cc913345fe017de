/*
 * Shows a web page whose address comes from the launching intent's url extra, with
 * WebViewConfigurator linking the page view to the progress bar. An empty url shows a short error
 * toast instead of loading anything.
 */
package com.fenranix.shaobings.flow_control.ui.msg;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.TitleActivity;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.web.WebViewConfigurator;

public class WebViewActivity extends TitleActivity {
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    public String getTitleText() {
        return "标题";
    }

    @Override
    public String getActionText() {
        return "返回";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        super.onCreate(savedInstanceState);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        WebViewConfigurator.setup(webView, progressBar);

        // Callers must start this activity with an extras bundle that holds the url string.
        String url = getIntent().getExtras().getString("url");
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            Toast.makeText(this,"url有错",Toast.LENGTH_SHORT).show();
        }
    }
}
