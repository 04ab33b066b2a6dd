package app.signing;

import app.aws.identity.HasAttributes;
import app.headers.EmptyAttributes;
import app.headers.RequestBody2;

public final class AttributesProvider implements HasAttributes {
    public static final AttributesProvider INSTANCE = new AttributesProvider();
    public static final EmptyAttributes DEFAULT_ATTRIBUTES = EmptyAttributes.INSTANCE;

    @Override
    public RequestBody2 getAttributes() {
        return DEFAULT_ATTRIBUTES;
    }
}
