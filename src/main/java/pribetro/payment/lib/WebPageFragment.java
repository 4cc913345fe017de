/*
 * Hosts a WebView page whose URL and title come from fragment arguments, appends the stored auth
 * token as a query parameter, and reloads when that token changes on resume. Back presses walk the
 * WebView history first. Page navigation, downloads and title updates go to listener classes that
 * hold this fragment. They use its package-visible titleView, progressDialog and cancelled fields
 * along with the helpers for the progress dialog, saving a download stream and building an intent
 * to open the saved file.
 */
package pribetro.payment.lib;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import wo.pribetro.wo.lib.fragment.BaseFragment;
import wo.pribetro.wo.lib.tools.ResourceUtil;

/**
 * PribeTro Webview 页面
 */
public class WebPageFragment extends BaseFragment {

    /**
     * Load target; after onCreateView it also carries the token query parameter.
     */
    private String url;
    private String title;
    // 登录后的授权 token
    private String token = null;
    // 标题
    TextView titleView;
    // 页面
    private WebView webView;
    // 弹窗
    ProgressDialog progressDialog;
    // 下载取消
    boolean cancelled = false;

    public WebPageFragment(PribeTroActivity activity) {
        super(activity);
    }

    @Override
    public boolean onKeyIntercept(int keyCode, KeyEvent event) {
        // Only the back key with WebView history is consumed; otherwise returning false lets the
        // caller handle the key.
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            consumed = true;
        }
        return consumed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(ResourceUtil.getResourceId(getActivity(), "layout", "pribetro_webview"), container, false);

        // 设置标题
        titleView = (TextView) contentView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "title_text"));
        // 获取标题、url以及是否显示刷新按钮
        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString("title");
            if (!TextUtils.isEmpty(title)) {
                this.title = title;
                setTitle(contentView, this.title);
            }
            String url = args.getString("url");
            if (!TextUtils.isEmpty(url)) {
                this.url = url;
            }
            // The home button is hidden unless rightbtn_hide is passed with a value other than 1,
            // because 1 is also the default when the key is missing.
            if (args.getInt("rightbtn_hide", 1) == 1) {
                contentView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "home")).setVisibility(View.GONE);
            }
        }

        webView = (WebView) contentView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "webview"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDomStorageEnabled(true);// 保持会话状态
        webView.getSettings().setLoadsImagesAutomatically(true);
        // 设置出现缩放工具
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);// 隐藏缩放按钮

        // 支持网页跳转操作
        webView.setWebViewClient(new PageWebViewClient(this));

        // 处理下载链接
        webView.setDownloadListener(new DownloadStartListener(this));

        webView.setWebChromeClient(new TitleChromeClient(this));

        // 如果已经登录 添加token
        token = AccountManager.getAuthToken(getActivity());
        // The token is joined with & when the URL already has a query and with ? otherwise, so
        // page?a=1 becomes page?a=1&token=T and page becomes page?token=T.
        if (token != null) {
            if (url.contains("?")) {
                url += "&token=" + token;
            } else {
                url += "?token=" + token;
            }
        }
        webView.loadUrl(url);

        return contentView;
    }

    //刷新token
    @Override
    public void onResume() {
        super.onResume();
        String newToken = AccountManager.getAuthToken(getActivity());
        // Reloads only when a non-null token differs from the one last used, appending it to the
        // current url in the same way as onCreateView.
        if (newToken != null && !newToken.equals(token)) {
            token = newToken;
            if (url.contains("?")) {
                url += "&token=" + newToken;
            } else {
                url += "?token=" + newToken;
            }
            webView.loadUrl(url);
        }

    }

    /**
     * 根据文件后缀名获得对应的MIME类型
     */
    private String getMimeType(File file) {
        String type = "*/*";

        String fileName = file.getName();
        // 取得扩展名
        String end = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase(Locale.getDefault());
        // 按扩展名取得mimetype
        if (end.equals("pdf")) {
            type = "application/pdf";
        } else if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
                || end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
            type = "audio/*";
        } else if (end.equals("3gp") || end.equals("mp4")) {
            type = "video/*";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
                || end.equals("jpeg") || end.equals("bmp")) {
            type = "image/*";
        } else if (end.equals("apk")) {
            type = "application/vnd.android.package-archive";
        } else if (end.equals("pptx") || end.equals("ppt")) {
            type = "application/vnd.ms-powerpoint";
        } else if (end.equals("docx") || end.equals("doc")) {
            type = "application/msword";
        } else if (end.equals("xlsx") || end.equals("xls")) {
            type = "application/vnd.ms-excel";
        } else {
            type = "*/*";
        }
        return type;
    }

    final void showProgressDialog() {
        // Creates and shows the dialog only when none exists, so repeated calls during a download
        // keep a single dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog
                    .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("正在下载 ，请等待...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            // dimiss时再置空
            progressDialog
                    .setOnDismissListener(new ProgressDismissListener(this));
            progressDialog
                    .setOnCancelListener(new ProgressCancelListener(this));

            progressDialog.show();
        }
    }

    final void dismissProgressDialog() {
        // Clearing the field lets the next showProgressDialog create a fresh dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 打开文件
     */
    public Intent getOpenFileIntent(File file) {
        Uri uri = Uri.fromFile(file);
        // 获取文件file的MIME类型
        String type = getMimeType(file);
        Log.i("tag", "type=" + type);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // The intent carries FLAG_ACTIVITY_NEW_TASK, so the viewer starts in its own task, and its
        // data is the file Uri typed by getMimeType.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 设置intent的data和Type属性。
        intent.setDataAndType(uri, type);

        return intent;
    }

    /**
     * 保存下载的文件stream
     */
    public void saveStreamToFile(String filePath, InputStream is) {
        // Writes only when external storage is mounted; otherwise it logs a message and leaves the
        // stream unread.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))// 判断sdcard是否存在
        {
            int size = 0;
            File sdcardDir = Environment.getExternalStorageDirectory();// 得到sdcard的目录作为一个文件对象
            // filePath is resolved relative to the external storage root.
            File file = new File(sdcardDir, filePath);
            FileOutputStream fos;

            try {
                fos = new FileOutputStream(file);// 将文件的输出流放到新建的文件中
                byte[] temp = new byte[2048];// 临时存放
                try {
                    int i = 0;
                    // Copies in 2048-byte chunks and moves the dialog progress to the total bytes
                    // written so far; three full reads set it to 2048, 4096 and 6144.
                    while ((i = is.read(temp)) != -1) {
                        // Once cancelled is set, the loop stops and the partial file is flushed
                        // and closed.
                        if (!cancelled) {
                            fos.write(temp, 0, i);// 写入数据
                            size += i;
                            if (progressDialog != null) {
                                progressDialog.setProgress(size);
                            }
                        } else {// 取消直接推出
                            break;
                        }
                    }
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            Log.i("tag", "NO SDCard.");
        }
    }

}
