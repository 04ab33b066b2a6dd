package app.aws.core;

import app.aws.http.RequestBuilder;

public final class EmptyRequestSerializer implements RequestSerializer {

    public static final EmptyRequestSerializer INSTANCE = new EmptyRequestSerializer();

    @Override // app.aws.core.RequestSerializer
    public RequestBuilder serialize(Object input) {
        // Input is ignored. Each call returns a new builder rather than a shared one.
        return new RequestBuilder();
    }
}
