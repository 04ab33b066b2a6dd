package app.s3.model2;

import app.account.sync.SsoKeys;

public abstract class LogKeys {
    /**
     * The values are copied from SsoKeys once, when this class initializes.
     */
    public static final String credentialsKey = SsoKeys.INSTANCE.credentials.logKey;
    public static final String configKey = SsoKeys.INSTANCE.config.logKey;
    public static final String tokenKey = SsoKeys.INSTANCE.token.logKey;
    public static final String sessionKey = SsoKeys.INSTANCE.session.logKey;
}
