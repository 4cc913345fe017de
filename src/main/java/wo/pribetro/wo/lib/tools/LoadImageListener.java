/*
 * Receives the start, the byte progress and the end of an image load for a view; the end reports
 * success and a bitmap.
 */
package wo.pribetro.wo.lib.tools;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片加载监听
 */
public interface LoadImageListener {
	void onLoadStart(ImageView imageView, String url);

	void onLoadComplete(ImageView imageView, String url, boolean success, Bitmap bitmap);

	void onLoadProgress(ImageView imageView, String url, long total, long current);
}
