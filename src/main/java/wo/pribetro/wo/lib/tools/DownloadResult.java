package wo.pribetro.wo.lib.tools;

import java.io.File;

/**
 * 下载结果对象
 * 
 */
public class DownloadResult{
	private String url;
	private File file;
	private long totalBytes;
	private long doneBytes;
	private Exception error;
	private String message;

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @return the file
	 */
	public File getFile() {
		return file;
	}

	/**
	 * @return the totalBytes
	 */
	public long getTotalBytes() {
		return totalBytes;
	}

	/**
	 * @return the doneBytes
	 */
	public long getDoneBytes() {
		return doneBytes;
	}

	/**
	 * @return the error
	 */
	public Exception getError() {
		return error;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

}
