/*
 * Headers backed by the given map that take the SECOND policy through HeaderPolicyB and print as
 * "Headers" followed by their entries.
 */
package app.http;

import app.headers.Headers;

import java.util.Map;

public final class HttpHeaders extends Headers implements HeaderPolicyB {
    public HttpHeaders(Map displayHeaders) {
        super(displayHeaders);
    }

    @Override
    public final String toString() {
        return "Headers " + data.entrySet();
    }
}
