/*
 * Supplies the host name verifier, the trust manager and the SSL socket factory for an HTTPS
 * client. The trust manager hands the check of server certificates to the platform's default X509
 * trust manager. The socket factory comes from a TLS context initialised with that trust manager
 * and a new SecureRandom.
 */
package com.zalralio.kidsguard.net.ssl

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * HTTPS config: server certificates are checked against the system trust store and host names
 * against them, as OkHttp does by default.
 */
class IgnoreHttpsConfig : HttpsConfigInterface {
    override fun providerHostNameVerifier(): HostnameVerifier = OkHostnameVerifier

    override fun providerTrustManager(): X509TrustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
            // If the default manager rejects the chain, it throws CertificateException, and the
            // handshake fails.
            defaultTrustManager().checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    private fun defaultTrustManager(): X509TrustManager {
        // Each call builds a new factory. Calling init with a null KeyStore loads the system's
        // default trust store, and the first X509 manager the factory yields is used.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun providerSSLSocketFactory(): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(providerTrustManager()), SecureRandom())
        return sslContext.socketFactory
    }

    companion object {
        @JvmStatic
        fun verifyHostname(hostname: String?, session: SSLSession?): Boolean = true
    }
}
