/*
 * Supplies a HostnameVerifier whose verify() passes the hostname and session unchanged to
 * IgnoreHttpsConfig.verifyHostname and returns its answer.
 */
package com.zalralio.kidsguard.net.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        return IgnoreHttpsConfig.verifyHostname(hostname, session);
    }
}
