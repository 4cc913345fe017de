/*
 * Passes the response stream for the URL given to execute to owner.saveStreamToFile, under the
 * URL's last path segment, while the owner's progress dialog is shown. When the download finishes,
 * it opens the file through the owner's intent on the main thread. It shares the cancelled flag
 * and progressDialog with WebPageFragment.
 */
package pribetro.payment.lib;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网页中的文件到sdcard并打开
 */
class DownloadTask extends AsyncTask<String, Integer, File> {
    final WebPageFragment owner;

    DownloadTask(WebPageFragment fragment) {
        owner = fragment;
    }

    @Override
    protected void onPreExecute() {
        // Reset before each download, so an earlier cancel does not stop this one.
        owner.cancelled = false;
        owner.showProgressDialog();
    }

    @Override
    protected File doInBackground(String... urls) {
        // For example, a path ending /files/report.pdf gives report.pdf.
        String fileName = Uri.parse(urls[0]).getLastPathSegment();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            if (owner.progressDialog != null) {
                // getContentLength is -1 when the server sends no length, and the max is then set
                // to -1.
                owner.progressDialog.setMax(connection.getContentLength());
            }
            InputStream is = connection.getInputStream();
            owner.saveStreamToFile(fileName, is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a malformed URL, yields null, so nothing is opened.
            return null;
        }
        // A cancel during the transfer yields null. Otherwise the File points at fileName in the
        // external storage root.
        return owner.cancelled ? null : new File(Environment.getExternalStorageDirectory(), fileName);
    }

    @Override
    protected void onPostExecute(File file) {
        owner.dismissProgressDialog();
        // getActivity() is null once the fragment is detached. In that case the file is not
        // opened.
        if (file != null && file.exists() && owner.getActivity() != null) {
            owner.startActivity(owner.getOpenFileIntent(file));
        }
    }
}
