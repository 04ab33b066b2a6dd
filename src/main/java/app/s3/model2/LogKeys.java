package app.s3.model2;

import aws.sdk.kotlin.runtime.config.AwsSdkSetting;

public abstract class LogKeys {
    /**
     * The values are copied once, when this class initializes, from the SDK settings for the access key id, secret key, session token and account id.
     */
    public static final String credentialsKey = AwsSdkSetting.INSTANCE.getAwsAccessKeyId().getSysProp();
    public static final String configKey = AwsSdkSetting.INSTANCE.getAwsSecretAccessKey().getSysProp();
    public static final String tokenKey = AwsSdkSetting.INSTANCE.getAwsSessionToken().getSysProp();
    public static final String sessionKey = AwsSdkSetting.INSTANCE.getAwsAccountId().getSysProp();
}
