/*
 * Returns the system default proxy as an HttpHost. It returns null when no host is set or the port
 * is -1.
 */
package wo.pribetro.wo.lib.tools;

import android.net.Proxy;

import org.apache.http.HttpHost;

public class ProxyUtils {
  
  public static HttpHost getDefaultProxy() {
    String proxyHost = Proxy.getDefaultHost();
    int proxyPort = Proxy.getDefaultPort();
    HttpHost proxy = null;
    if (proxyHost != null && proxyPort != -1) {
      proxy = new HttpHost(proxyHost, proxyPort);
    }
    return proxy;
  }
}
