/*
 * A HeaderMap subtype that exposes the constant HeaderTarget.FIRST as policy.
 */
package app.http;

import app.headers.HeaderMap;

public interface HeaderPolicy extends HeaderMap {
    HeaderTarget policy = HeaderTarget.FIRST;
}
