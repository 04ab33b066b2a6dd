/*
 * Holds one AttributeKey for the region, created once at class load.
 */
package app.region;

import aws.smithy.kotlin.runtime.collections.AttributeKey;

public abstract class RegionConstants {
    public static final AttributeKey AWS_REGION = new AttributeKey("aws.smithy.kotlin#AwsRegion");
}
