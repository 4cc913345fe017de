/*
 * Ties a WebPageFragment's loading indicator to WebView page events. The indicator shows when a
 * page starts and hides when the page finishes or an SSL error arrives. Every link is loaded in
 * the same WebView.
 */
package pribetro.payment.lib;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {
    final WebPageFragment owner;

    PageWebViewClient(WebPageFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        owner.hideLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        owner.showLoading();
    }

    @Override
    public void onReceivedSslError(WebView view,
                                   SslErrorHandler handler, SslError error) {

        // The default handling cancels the load, so the indicator is hidden here as well.
        super.onReceivedSslError(view, handler, error);
        owner.hideLoading();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 在当前 WebView 中加载链接
        view.loadUrl(url);
        return true;
    }
}
