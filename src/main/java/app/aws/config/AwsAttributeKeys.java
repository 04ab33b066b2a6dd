/*
 * Holds shared attribute keys for the AWS region and the account ID, each built once from a fixed
 * name string.
 */
package app.aws.config;

import aws.smithy.kotlin.runtime.collections.AttributeKey;

public abstract class AwsAttributeKeys {

    public static final AttributeKey AWS_REGION = new AttributeKey("aws.smithy.kotlin#AwsRegion");

    public static final AttributeKey ACCOUNT_ID = new AttributeKey("aws.sdk.kotlin#AccountId");
}
