package app.s3.model;

/**
 * Keys built once at class load from fixed name strings. They are shared by every user of this
 * class.
 */
public abstract class S3ServiceIds {
	public static final w0.a_2 S3_BUCKET = new w0.a_2("aws.sdk.kotlin#S3Bucket");
	public static final w0.a_2 S3_EXPRESS_CLIENT = new w0.a_2("aws.sdk.kotlin#S3ExpressClient");
}
