/*
 * Holds the settings and running state of one request or download. The target, encoding, timing
 * and resume options sit beside mutable status and accumulated progress that callers update as the
 * transfer proceeds.
 */
package wo.pribetro.wo.lib.tools;

import java.io.File;

public class RequestConfig {
	
	private String url;
	private String charset;
	private String contentType;
	private int timeout;
	private long progress = 0;
	private DownloadListener listener;
	private String fileName;
	private File dir;
	private String cacheKey;
	private String saveDir;
	private boolean supportResume = true;//是否支持断点续传
	private int status;
	
	/**
	 * Charset defaults to utf-8 and content type to application/json. The timeout stays 0 until
	 * set.
	 */
	public RequestConfig(String url) {
		this.url = url;
		this.charset = "utf-8";
		this.contentType = "application/json";
	}
	
	public String getUrl() {
		return url;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	
	/**
	 * Overwrites the previous status; nothing accumulates.
	 */
	public void addStatus(int status) {
		this.status = status;
	}

	/**
	 * Adds to the running total instead of replacing it. For example, calls with 100 then 50 leave
	 * progress at 150.
	 */
	public void addProgress(long progress) {
		this.progress += progress;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}
	
	public String getCharset() {
		return charset;
	}
	
	/**
	 * Also builds the File and creates the directory, with any missing parents, when it does not
	 * exist.
	 */
	public void setSaveDir(String saveDir) {
		this.saveDir = saveDir;
		this.dir = new File(saveDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}
	
	public DownloadListener getListener() {
		return listener;
	}

	public String getCacheKey() {
		return cacheKey;
	}

	public boolean isSupportResume() {
		return supportResume;
	}

	public File getDir() {
		return dir;
	}

}
