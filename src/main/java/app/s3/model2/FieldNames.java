package app.s3.model2;

import app.account.sync.SsoKeys;

public abstract class FieldNames {
    /**
     * The values are copied from SsoKeys once, when this class initializes.
     */
    public static final String credentialsName = SsoKeys.INSTANCE.credentials.fieldName;
    public static final String configName = SsoKeys.INSTANCE.config.fieldName;
    public static final String tokenName = SsoKeys.INSTANCE.token.fieldName;
    public static final String sessionName = SsoKeys.INSTANCE.session.fieldName;
}
