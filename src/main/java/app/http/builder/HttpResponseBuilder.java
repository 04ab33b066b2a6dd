/*
 * Mutable holder for a response's status, headers and body. deepCopy produces a builder whose
 * header map can be edited independently of the original.
 */
package app.http.builder;

import app.http.HttpBody;
import app.http.HttpHeaders;
import app.http.HttpStatus;
import app.runtime.SdkSupport;

import java.util.LinkedHashMap;

import builders.GridContentBuilder;

public final class HttpResponseBuilder implements GridContentBuilder {

    public final HttpHeaders headers;

    public HttpStatus status;

    public HttpBody body;

    public HttpResponseBuilder(HttpStatus httpStatus, HttpHeaders httpHeaders, HttpBody httpBody) {
        this.status = httpStatus;
        this.headers = httpHeaders;
        this.body = httpBody;
    }

    @Override
    public final Object deepCopy() {
        HttpStatus httpStatus = this.status;
        HttpHeaders httpHeaders = this.headers;
        // The copied entries go into a fresh LinkedHashMap, so adding or removing header names on
        // the copy leaves this builder's map unchanged.
        LinkedHashMap copiedValues = SdkSupport.copyMultiMap(httpHeaders.values);
        HttpHeaders headersCopy = new HttpHeaders(new LinkedHashMap());
        headersCopy.values.putAll(copiedValues);
        // Status and body are passed by reference, so the copy and the original share the same
        // body object.
        return new HttpResponseBuilder(httpStatus, headersCopy, this.body);
    }

    public final String toString() {
        return "HttpResponseBuilder(status=" + this.status + ", headers=" + this.headers + ", body=" + this.body + ')';
    }
}
