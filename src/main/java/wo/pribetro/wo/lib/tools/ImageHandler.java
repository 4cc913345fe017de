/*
 * Delivers load and download outcomes to listeners and ImageViews on the thread whose Looper the
 * handler was bound to, choosing the work by the message's what code. Codes 1 to 3 carry a
 * DownloadResult and go to the listener list that ImageLoader2.taskListeners holds for its URL.
 * Codes 4 to 7 carry a ViewListenerEntity posted by ImageLoader2's notify methods. Before touching
 * a view, codes 4, 5 and 7 check that the view's tag still names this URL, and they clear the tag
 * once they have shown something.
 */
package wo.pribetro.wo.lib.tools;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

class ImageHandler extends Handler {

	final ImageLoader2 imageLoader;

	/**
	 * The no-argument Handler constructor binds to the current thread's Looper, so this must be
	 * built on a thread that has one.
	 */
	ImageHandler(final ImageLoader2 loader) {
		super();
		this.imageLoader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Download finished: every listener for the URL gets the file, then the URL's entry is
		// removed.
		case 1: {
			DownloadResult result = (DownloadResult) msg.obj;
			String url = result.getUrl();
			// Precondition: a list is registered for this URL when the message arrives.
			ArrayList<DownloadListener> ls = (ArrayList<DownloadListener>) ImageLoader2.taskListeners.get(url);
			for (DownloadListener l : ls) {
				l.onComplete(url, result.getFile());
			}
			ImageLoader2.taskListeners.remove(url);
		}
			break;
		// Download failed: listeners get the error and its message, and the entry is removed as in
		// case 1.
		case 2: {
			DownloadResult result = (DownloadResult) msg.obj;
			String url = result.getUrl();
			ArrayList<DownloadListener> ls = (ArrayList<DownloadListener>) ImageLoader2.taskListeners.get(url);
			for (DownloadListener l : ls) {
				l.onError(url, result.getError(), result.getMessage());
			}
			ImageLoader2.taskListeners.remove(url);
		}
			break;
		// Progress: unlike cases 1 and 2 the entry is kept, so repeated progress messages reach
		// the same listeners.
		case 3: {
			DownloadResult result = (DownloadResult) msg.obj;
			String url = result.getUrl();
			ArrayList<DownloadListener> ls = (ArrayList<DownloadListener>) ImageLoader2.taskListeners.get(url);
			for (DownloadListener l : ls) {
				l.onProgress(url, result.getTotalBytes(), result.getDoneBytes());
			}
		}
			break;
		// Success: shows the bitmap prepared in notifyLoaded (rounded, scaled or as loaded) and
		// gives the listener the unprocessed original.
		case 4: {
			ViewListenerEntity viewListenerEntity = (ViewListenerEntity) msg.obj;
			ImageView imageView = viewListenerEntity.getImageView();
			String url = viewListenerEntity.getUrl();
			// A null tag becomes the text "null", which holds no "+", so a view whose tag was
			// cleared never passes the check below.
			String lastAsyncUrl = "" + imageView.getTag(ImageLoader2.tagKeyId);
			// Example: tag "a.png+0@-1#-1*1&0" starts with "a.png+", so a result for a.png is
			// shown; if the view was since pointed at b.png, the result is dropped.
			if (lastAsyncUrl != null && lastAsyncUrl.startsWith(url + "+")) {
				// Hidden views are skipped and keep their tag.
				if (imageView.getVisibility() == View.VISIBLE) {
					imageView.setImageBitmap(viewListenerEntity.getBitmap());
					imageView.setTag(ImageLoader2.tagKeyId, null);
					LoadImageListener listener = viewListenerEntity
							.getLoadImageListener();
					if (listener != null) {
						listener.onLoadComplete(imageView, url, true,
								viewListenerEntity.getOriginalBitmap());
					}
				}
			}
		}
			break;
		case 5: {
			ViewListenerEntity viewListenerEntity = (ViewListenerEntity) msg.obj;
			ImageView imageView = viewListenerEntity.getImageView();
			String url = viewListenerEntity.getUrl();
			// 判断是否是imageview上最后一次设置的转为要设置的url.保证不会出现错乱
			String lastAsyncUrl = "" + imageView.getTag(ImageLoader2.tagKeyId);
			if (lastAsyncUrl != null && lastAsyncUrl.startsWith(url + "+")) {
				if (imageView.getVisibility() == View.VISIBLE) {
					// 图片加载失败，并且之前设置了加载失败的图片，则显示之前设置的图片
					int errorResId = viewListenerEntity.getFailedResId();
					int showLoadingResId = viewListenerEntity
							.getBeforeResId();
					// Failure fallback: failure image, else loading image, else the view keeps
					// what it already shows.
					if (errorResId != 0)
						imageView.setImageResource(errorResId);
					else {
						// 显示加载前的图片
						if (showLoadingResId != 0)
							imageView.setImageResource(showLoadingResId);
					}

					// 通知监听器
					LoadImageListener loadImageListener = viewListenerEntity
							.getLoadImageListener();
					if (loadImageListener != null) {
						loadImageListener.onLoadComplete(imageView, url,
								false, null);
					}

					imageView.setTag(ImageLoader2.tagKeyId, null);
				}
			}
		}
			break;

		// Progress is forwarded without the tag and visibility checks that cases 4, 5 and 7 make.
		case 6: {
			ViewListenerEntity viewListenerEntity = (ViewListenerEntity) msg.obj;
			// 通知监听器
			LoadImageListener loadImageListener = viewListenerEntity
					.getLoadImageListener();
			if (loadImageListener != null) {
				loadImageListener.onLoadProgress(
						viewListenerEntity.getImageView(),
						viewListenerEntity.getUrl(),
						viewListenerEntity.getTotal(),
						viewListenerEntity.getCurrent());
			}
		}
			break;
		case 7: { // 图片为空或本地加载失败
			ViewListenerEntity viewListenerEntity = (ViewListenerEntity) msg.obj;
			LoadImageListener loadImageListener = viewListenerEntity
					.getLoadImageListener();
			ImageView imageView = viewListenerEntity.getImageView();
			String url = viewListenerEntity.getUrl();

			// 判断是否是imageview上最后一次设置的转为要设置的url.保证不会出现错乱
			String lastAsyncUrl = "" + imageView.getTag(ImageLoader2.tagKeyId);
			if (lastAsyncUrl != null && lastAsyncUrl.startsWith(url + "+")) {
				if (imageView.getVisibility() == View.VISIBLE) {
					int emptyResId = viewListenerEntity.getEmptyResId();
					int errorResId = viewListenerEntity.getFailedResId();
					int showLoadingResId = viewListenerEntity
							.getBeforeResId();
					// Order here: empty image, else failure image, else loading image; with all
					// three zero the view is left unchanged.
					if (emptyResId != 0)
						imageView.setImageResource(emptyResId);
					else {
						if (errorResId != 0)
							imageView.setImageResource(errorResId);
						else if (showLoadingResId != 0)
							imageView.setImageResource(showLoadingResId);
					}
					if (loadImageListener != null) {
						loadImageListener.onLoadComplete(imageView, url,
								false, null);
					}
					imageView.setTag(ImageLoader2.tagKeyId, null);
				}
			}
		}
			break;
		default:
			break;
		}
	}

}
