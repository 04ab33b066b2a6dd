package app.s3.model2;

import kotlin.jvm.functions.Function0;

public final class SsoTokenExpiryMessage implements Function0<String> {
    public final SsoToken token;
    public final SsoSession session;
    /**
     * 0 selects the not-refreshable message; any other value selects the refresh-failed message.
     */
    public final int kind; // branch

    public SsoTokenExpiryMessage(SsoToken token, SsoSession session, int kind) {
        this.kind = kind;
        this.token = token;
        this.session = session;
    }

    /**
     * Both branches print the token's expiration so the log says how long reuse is allowed.
     */
    @Override public String invoke() {
        return switch(kind) {
            case 0 -> "cached token is not refreshable but still valid until " + this.token.expiration + " for sso-session: " + this.session.name;
            default -> "refresh token failed, original token is still valid until " + this.token.expiration + " for sso-session: " + this.session.name + ", re-using";
        };
    }
}
