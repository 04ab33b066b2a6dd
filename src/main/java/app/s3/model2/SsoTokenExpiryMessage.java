/*
 * Deferred log text for an SSO token that is still valid, built only on invoke from the token's
 * expiration and the provider's session name. kind 0 says the cached token cannot be refreshed;
 * any other kind says a refresh failed and the token is re-used.
 */
package app.s3.model2;

import aws.sdk.kotlin.runtime.auth.credentials.SsoToken;
import aws.sdk.kotlin.runtime.auth.credentials.SsoTokenProvider;

import kotlin.jvm.functions.Function0;

public final class SsoTokenExpiryMessage implements Function0<String> {
    public final SsoToken token;
    public final SsoTokenProvider session;
    public final int kind; // branch

    public SsoTokenExpiryMessage(SsoToken token, SsoTokenProvider session, int kind) {
        this.kind = kind;
        this.token = token;
        this.session = session;
    }

    @Override public String invoke() {
        return switch(kind) {
            case 0 -> "cached token is not refreshable but still valid until " + this.token.getExpiration() + " for sso-session: " + this.session.getSsoSessionName();
            default -> "refresh token failed, original token is still valid until " + this.token.getExpiration() + " for sso-session: " + this.session.getSsoSessionName() + ", re-using";
        };
    }
}
