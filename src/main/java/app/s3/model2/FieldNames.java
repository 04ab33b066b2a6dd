package app.s3.model2;

import aws.sdk.kotlin.runtime.config.AwsSdkSetting;

public abstract class FieldNames {
    /**
     * The values are copied once, when this class initializes, from the SDK settings for the access key id, secret key, session token and account id.
     */
    public static final String credentialsName = AwsSdkSetting.INSTANCE.getAwsAccessKeyId().getEnvVar();
    public static final String configName = AwsSdkSetting.INSTANCE.getAwsSecretAccessKey().getEnvVar();
    public static final String tokenName = AwsSdkSetting.INSTANCE.getAwsSessionToken().getEnvVar();
    public static final String sessionName = AwsSdkSetting.INSTANCE.getAwsAccountId().getEnvVar();
}
