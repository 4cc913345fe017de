/*
 * An X509TrustManager whose client and server checks return without throwing for any chain and
 * whose accepted-issuer list is null; the given ClientCertSocketFactory is kept in a field.
 */
package com.fenranix.shaobings.flow_control.utils;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {

		final ClientCertSocketFactory factory;

		public TrustAllManager(ClientCertSocketFactory factory) {
			this.factory = factory;
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) {
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) {
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return null;
		}

	}
