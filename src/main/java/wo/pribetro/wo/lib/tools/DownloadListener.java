package wo.pribetro.wo.lib.tools;

import java.io.File;

/**
 * 下载监听器
 * 
 */
public interface DownloadListener {
	/**
	 * 更新进度
	 * 
	 * @param url
	 * @param totalBytes
	 * @param doneBytes
	 */
	void onProgress(String url, long totalBytes, long doneBytes);

	/**
	 * 下载完成
	 * 
	 * @param url
	 * @param file
	 */
	void onComplete(String url, File file);

	/**
	 * 下载错误
	 * 
	 * @param url
	 * @param error
	 * @param message
	 */
	void onError(String url, Exception error, String message);
}
