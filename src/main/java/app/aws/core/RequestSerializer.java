package app.aws.core;

import app.aws.http.RequestBuilder;

public interface RequestSerializer {
    /**
     * Input is untyped. Both serializers shown ignore it and build only headers.
     */
    RequestBuilder serialize(Object input);
}
