/*
 * A HeaderMap subtype that exposes the constant HeaderTarget.SECOND as policyB.
 */
package app.http;

import app.headers.HeaderMap;

public interface HeaderPolicyB extends HeaderMap {
    HeaderTarget policyB = HeaderTarget.SECOND;
}
