/*
 * Shared attribute keys, identified by their string names, for S3 bucket and express-client
 * values.
 */
package app.s3.model;

import aws.smithy.kotlin.runtime.collections.AttributeKey;

public abstract class S3ServiceIds {
	public static final AttributeKey S3_BUCKET = new AttributeKey("aws.sdk.kotlin#S3Bucket");
	public static final AttributeKey S3_EXPRESS_CLIENT = new AttributeKey("aws.sdk.kotlin#S3ExpressClient");
}
