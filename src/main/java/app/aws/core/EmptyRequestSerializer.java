/*
 * Serializes any input, including null, to a fresh empty HttpRequestBuilder and ignores the input
 * entirely.
 */
package app.aws.core;

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder;

public final class EmptyRequestSerializer implements RequestSerializer {

    /**
     * The class has no state, so this single instance can be reused.
     */
    public static final EmptyRequestSerializer INSTANCE = new EmptyRequestSerializer();

    @Override // app.aws.core.RequestSerializer
    public HttpRequestBuilder serialize(Object input) {
        return new HttpRequestBuilder();
    }
}
