/*
 * Fills a WebPageFragment's title view with the page title the WebView reports, but only while
 * that view is empty, so a preset title is kept.
 */
package pribetro.payment.lib;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleChromeClient extends WebChromeClient {
    final WebPageFragment owner;

    TitleChromeClient(WebPageFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (TextUtils.isEmpty(owner.titleView.getText().toString())) {
            owner.titleView.setText(title);
        }
    }
}
