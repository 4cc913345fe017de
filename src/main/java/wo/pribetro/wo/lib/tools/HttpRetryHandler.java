package wo.pribetro.wo.lib.tools;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * 请求重试类
 * 
 */
class HttpRetryHandler implements HttpRequestRetryHandler {
	
	
	final HttpDownloader downloader;
	
	HttpRetryHandler(HttpDownloader downloader) {
		this.downloader = downloader;
	}

	/**
	 * 尝试重试请求
	 * @param exception  e 异常对象
	 * @param executionCount 执行次数
	 * @param context 上下文
	 */
	@Override
	public synchronized boolean retryRequest(IOException exception,
			int executionCount, HttpContext context) {

		if (executionCount > 3) {
			// Do not retry if over max retry count
			return false;
		}

		if (exception instanceof NoHttpResponseException) {
			// Retry if the server dropped connection on us
			return true;
		}
		
		if (exception instanceof SSLHandshakeException) {
			// Do not retry on SSL handshake exception
			return false;
		}

		HttpRequest request = (HttpRequest) context
				.getAttribute(ExecutionContext.HTTP_REQUEST);

		if (!(request instanceof HttpEntityEnclosingRequest)) {
			return true;
		}
		return false;
	}
}
