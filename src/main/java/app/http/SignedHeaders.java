/*
 * Headers backed by the given map that take the FIRST policy through HeaderPolicy.
 */
package app.http;

import app.headers.Headers;

import java.util.Map;

public final class SignedHeaders extends Headers implements HeaderPolicy {
    public SignedHeaders(Map displayHeaders) {
        super(displayHeaders);
    }
}
