/*
 * A singleton HasAttributes whose getAttributes always returns the same empty Attributes, created
 * once when the class loads.
 */
package app.signing;

import app.aws.identity.HasAttributes;
import aws.smithy.kotlin.runtime.collections.AttributesKt;
import aws.smithy.kotlin.runtime.collections.Attributes;

public final class AttributesProvider implements HasAttributes {
    public static final AttributesProvider INSTANCE = new AttributesProvider();
    public static final Attributes DEFAULT_ATTRIBUTES = AttributesKt.emptyAttributes();

    @Override
    public Attributes getAttributes() {
        return DEFAULT_ATTRIBUTES;
    }
}
