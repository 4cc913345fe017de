/*
 * Implements an X509TrustManager that checks server chains with the platform's default trust
 * manager, built over the system certificate store, and wraps lookup failures as
 * CertificateException. Client chains pass without checks, and no accepted issuers are reported.
 */
package com.fenranix.shaobings.flow_control.utils;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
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
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			try {
				TrustManagerFactory system = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				// A null KeyStore makes the factory load the system default trusted certificates.
				system.init((KeyStore) null);
				((X509TrustManager) system.getTrustManagers()[0]).checkServerTrusted(chain, authType);
			} catch (NoSuchAlgorithmException | KeyStoreException e) {
				// Wrapping keeps the interface's signature, so callers only ever see
				// CertificateException.
				throw new CertificateException(e);
			}
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return null;
		}

	}
