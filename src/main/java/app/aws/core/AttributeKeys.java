/*
 * Defines shared attribute keys for host prefix, HTTP call list, invocation ID, operation input,
 * metrics, operation attributes, clock skew and default checksum algorithm. Each key is a static
 * constant created once when the class loads, named by a fixed string.
 */
package app.aws.core;

import aws.smithy.kotlin.runtime.collections.AttributeKey;

public abstract class AttributeKeys {

    public static final AttributeKey HOST_PREFIX = new AttributeKey("aws.smithy.kotlin#HostPrefix");

    public static final AttributeKey HTTP_CALL_LIST = new AttributeKey("aws.smithy.kotlin#HttpCallList");

    public static final AttributeKey SDK_INVOCATION_ID = new AttributeKey("aws.smithy.kotlin#SdkInvocationId");

    public static final AttributeKey OPERATION_INPUT = new AttributeKey("aws.smithy.kotlin#OperationInput");

    public static final AttributeKey OPERATION_METRICS = new AttributeKey("aws.smithy.kotlin#OperationMetrics");

    public static final AttributeKey OPERATION_ATTRIBUTES = new AttributeKey("aws.smithy.kotlin#OperationAttributes");

    public static final AttributeKey CLOCK_SKEW = new AttributeKey("aws.smithy.kotlin#ClockSkew");

    /**
     * This is a separate key from CLOCK_SKEW, with its own name string, so reading one never
     * yields a value stored under the other.
     */
    public static final AttributeKey CLOCK_SKEW_APPROXIMATE_SIGNING_TIME = new AttributeKey("aws.smithy.kotlin#ClockSkewApproximateSigningTime");

    public static final AttributeKey DEFAULT_CHECKSUM_ALGORITHM = new AttributeKey("aws.smithy.kotlin#DefaultChecksumAlgorithm");
}
