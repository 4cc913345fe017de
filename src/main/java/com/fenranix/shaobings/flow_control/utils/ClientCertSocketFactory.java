/*
 * Builds a client-certificate TLS socket factory for the Apache HTTP client. The constructor
 * passes the server truststore to the superclass, then loads a PKCS12 client key store and a BKS
 * trust store from app assets and combines them into the TLS context held in sslContext. Both
 * createSocket overrides take their sockets from that context, and the layered variant checks the
 * host name before returning. createTrustAllSslContext builds a separate context that hands server
 * checks to TrustAllManager and leaves the stored context unchanged.
 */
package com.fenranix.shaobings.flow_control.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

import com.fenranix.shaobings.flow_control.utils.asset.AssetLogUtils;

class ClientCertSocketFactory extends SSLSocketFactory {
	/**
	 * Set once by the constructor; stays null when either store fails to load or the context
	 * cannot be built.
	 */
	SSLContext sslContext;

	public ClientCertSocketFactory(KeyStore truststore, Context context)
			throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {
		// trustStore 用于服务端的 验证 ⇶
		super(truststore);
		sslContext = createSslContext(context);
	}

	/**
	 * An IOException, such as an unreadable asset or a wrong password rejected by KeyStore.load,
	 * is rethrown to the caller. Any other failure is only printed, so the caller gets null if the
	 * PKCS12 type is unavailable, or a store that was never loaded.
	 */
	private KeyStore loadPkcs12KeyStore(Context context, String assetFile,
			String passwd) throws IOException {
		KeyStore keystore = null;
		InputStream inStream = null;
		try {
			// 获取到证书文件 ⇶
			keystore = KeyStore.getInstance("PKCS12");
			inStream = AssetLogUtils.openAsset(context, assetFile);
			keystore.load(inStream, passwd.toCharArray());// 前提是这里的 passwd 正确；
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 关闭 输入流 ⇶
			if (inStream != null) {
				try {
					inStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return keystore;
	}

	/**
	 * Same error handling as loadPkcs12KeyStore, but reads the Bouncy Castle BKS format that holds
	 * the trusted server certificates.
	 */
	private KeyStore loadBksKeyStore(Context context, String assetFile,
			String passwd) throws IOException {
		KeyStore keystore = null;
		InputStream inStream = null;
		try {
			keystore = KeyStore.getInstance("BKS");
			inStream = AssetLogUtils.openAsset(context, assetFile);
			keystore.load(inStream, passwd.toCharArray());
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return keystore;
	}

	private SSLContext createSslContext(Context context) {
		SSLContext sslcontext;
		KeyStore keyStore;
		try {
			try {
				keyStore = loadPkcs12KeyStore(context, "client.p12", "<keystore-password>");
				// 加载 bks 格式的相关证书；
				KeyStore trustStore = loadBksKeyStore(context, "client.truststore", "<keystore-password>");
				// Covers the null store that a loader returns after swallowing a non-IO failure.
				if (keyStore != null && trustStore != null) {
					sslcontext = SSLContext.getInstance("TLS");
					// KeyManagerFactory is the used to access the keystore (available keys and certificates)
					// 创建给出算法名称的 TrustManagerFactory算法实现的新实例。
					TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
					trustManagerFactory.init(trustStore);
					
	                // 需要加载的证书；所在路径和 密码；
					KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
					kmf.init(keyStore, "<keystore-password>".toCharArray());//deal with the keys;
					// Passing null for SecureRandom lets the provider choose its default
					// randomness.
					sslcontext.init(kmf.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);
					return sslcontext;
				} else {
					Log.d("Request", "证书认证失败!");
					return null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				// 其余异常在下方记录认证失败
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Reached only after the inner try caught an exception, so every failure path ends in a
		// logged message and null.
		Log.d("Request", "证书认证失败!");
		return null;
	}

	// 服务端证书由系统信任的证书校验
	public SSLContext createTrustAllSslContext()
			throws KeyManagementException, NoSuchAlgorithmException {
		SSLContext sslContext;
		try {
			// Tries SSLv3 first and falls back to TLSv1 if the provider lacks it.
			sslContext = SSLContext.getInstance("SSLv3");
		} catch (Exception e) {
			sslContext = SSLContext.getInstance("TLSv1");
		}
		// With no key managers, this context presents no client certificate.
		sslContext.init(null, new X509TrustManager[] { new TrustAllManager(this) },
				new SecureRandom());
		return sslContext;
	}

	@Override
	public Socket createSocket() throws IOException {
		return this.sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket arg0, String arg1, int arg2, 
			boolean  arg3) throws IOException {
		SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(arg0, arg1, arg2, arg3);
		// The superclass verifier throws an IOException when arg1 does not match the server
		// certificate, so a mismatched socket is never returned.
		getHostnameVerifier().verify(arg1, sslSocket);
		return sslSocket;
	}

}
