/*
 * Contract for supplying the HTTPS host name verifier, trust manager and socket factory that a
 * client uses together.
 */
package com.zalralio.kidsguard.net.ssl

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * HTTPS请求配置
 *
 */
interface HttpsConfigInterface {
    fun providerHostNameVerifier(): HostnameVerifier // 对所访问的域名进行认证
    fun providerTrustManager(): X509TrustManager
    fun providerSSLSocketFactory(): SSLSocketFactory // 设置SSLSocketFactory
}
