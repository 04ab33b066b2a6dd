/*
 * Read-only view of an HTTP request that exposes its method, URL and body, plus a Headers value
 * returned by getAuthScheme.
 */
package app.aws.http;

import aws.smithy.kotlin.runtime.http.Headers;
import aws.smithy.kotlin.runtime.http.HttpBody;
import aws.smithy.kotlin.runtime.http.HttpMethod;
import aws.smithy.kotlin.runtime.net.url.Url;

public interface HttpRequest {
    Headers getAuthScheme();

    HttpBody getBody();

    HttpMethod getMethod();

    Url getUrl();
}
