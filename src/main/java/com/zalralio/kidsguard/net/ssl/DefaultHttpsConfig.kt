/*
 * Configures HTTPS so that a connection is accepted only when three checks pass: the platform
 * trusts the server chain, the leaf certificate's subject and issuer names are both listed, and
 * the host name is listed. providerSSLSocketFactory wraps the trust manager from
 * providerTrustManager in a TLS context. The host name verifier is handed out separately, so a
 * caller needs both to get the full check.
 */
package com.zalralio.kidsguard.net.ssl

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class DefaultHttpsConfig(
    private val trustSubjects: List<String>,
    private val trustIssuers: List<String>,
    private val trustHostNames: List<String>
) :
    HttpsConfigInterface {
    override fun providerHostNameVerifier(): HostnameVerifier {
        // Does an exact, case-sensitive match against trustHostNames and never consults the SSL
        // session, so an empty list rejects every host.
        return HostnameVerifier { hostname, _ -> trustHostNames.contains(hostname) }
    }

    override fun providerSSLSocketFactory(): SSLSocketFactory {
        // Builds a new context on each call, and every socket from the returned factory runs
        // checkServerTrusted below.
        val sslContext = SSLContext.getInstance("TLS")
        val trustManager = providerTrustManager()
        sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        return sslContext.socketFactory
    }

    override fun providerTrustManager(): X509TrustManager {
        return object : X509TrustManager {
            // 客户端不校验客户端证书，仅需验证服务器证书
            override fun checkClientTrusted(chain: Array<X509Certificate?>?, authType: String?) {
            }

            // 验证系统是否信任服务器证书
            @Throws(CertificateException::class)
            override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
                // 检查系统提供的证书链，若正常返回则继续检查是否为信任的证书，否则抛出system异常
                try {
                    // A null key store makes the factory use the platform's default trusted roots;
                    // each returned manager must accept the chain, and any CertificateException it
                    // throws propagates out of this method.
                    val tmf = TrustManagerFactory.getInstance("X509")
                    tmf.init(null as KeyStore?)
                    for (trustManager in tmf.trustManagers) {
                        (trustManager as X509TrustManager).checkServerTrusted(chain, authType)
                    }
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: KeyStoreException) {
                    e.printStackTrace()
                }
                // Index 0 is the server's own certificate; the intermediates and root are checked
                // only by the system step above.
                val serverCert = chain!![0]
                val subject = serverCert.subjectDN
                    .name // 获取证书主体信息，也可以使用getSubjectX500Principal()代替

                val issuer = serverCert.issuerDN
                    .name // 获取证书颁发者信息，该证书如果是根证书则为本身

                // Both names must equal a list entry as whole strings, so a subject found in
                // trustSubjects with an unlisted issuer still fails.
                if (!trustSubjects.contains(subject) || !trustIssuers.contains(issuer)) throw CertificateException() // 主体或颁发者不在信任列表中则抛出异常
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return arrayOf()
            }
        }
    }

}
