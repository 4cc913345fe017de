/*
 * Handles downloads started in a WebPageFragment's WebView. When external storage is not mounted,
 * it shows a long, centered toast asking for an SD card. Otherwise it hands the URL to a new
 * DownloadTask bound to the same fragment.
 */
package pribetro.payment.lib;

import android.os.Environment;
import android.view.Gravity;
import android.webkit.DownloadListener;
import android.widget.Toast;

class DownloadStartListener implements DownloadListener {
    final WebPageFragment owner;

    DownloadStartListener(WebPageFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        // Any state other than mounted, read-only included, is treated as no SD card.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {// sdcard不存在
            Toast toast = Toast.makeText(owner.getActivity(), "需要SD卡。",
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            new DownloadTask(owner).execute(url);
        }
    }
}
