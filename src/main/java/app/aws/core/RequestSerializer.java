/*
 * Turns an operation input into an HttpRequestBuilder; EmptyRequestSerializer and
 * JsonRequestSerializer implement it.
 */
package app.aws.core;

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder;

public interface RequestSerializer {
    HttpRequestBuilder serialize(Object input);
}
