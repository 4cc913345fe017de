/*
 * Passes a LoadTask's download events to its loader: progress is forwarded, errors are reported
 * with code 5, and a finished file is loaded through loadLocalImageSync with the task's display
 * settings.
 */
package wo.pribetro.wo.lib.tools;

import java.io.File;

/**
 * 网络图片下载到磁盘缓存后的回调
 */
class ImageRequestCallback implements DownloadListener {

	private final LoadTask task;

	ImageRequestCallback(LoadTask task) {
		this.task = task;
	}

	@Override
	public void onProgress(String url, long totalBytes, long doneBytes) {
		task.loader.notifyProgress(url, totalBytes, doneBytes);
	}

	@Override
	public void onComplete(String url, File file) {
		if (!task.loader.loadLocalImageSync(url, task.listener, task.roundPx, task.background, task.showType, task.maxWidth,
				task.maxHeight)) {
			// A failed local load is also reported with code 5, with no exception or message.
			task.loader.notifyFailed(url, null, null, 5);
		}
	}

	@Override
	public void onError(String url, Exception error, String message) {
		task.loader.notifyFailed(url, error, message, 5);
	}
}
