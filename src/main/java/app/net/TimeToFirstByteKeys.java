/*
 * Defines one shared AttributeKey for time to first byte.
 */
package app.net;

import aws.smithy.kotlin.runtime.collections.AttributeKey;

public abstract class TimeToFirstByteKeys {
    public static final AttributeKey TIME_TO_FIRST_BYTE_KEY = new AttributeKey("aws.smithy.kotlin#TimeToFirstByte");
}
