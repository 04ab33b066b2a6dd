/*
 * Deferred log text about an SSO session's token, built only on invoke.
 */
package app.s3.model2;

import aws.sdk.kotlin.runtime.auth.credentials.SsoTokenProvider;

import kotlin.jvm.functions.Function0;

public final class SsoTokenMessage implements Function0<String> {
    public final SsoTokenProvider session;
    public final int kind; // branch

    public SsoTokenMessage(SsoTokenProvider session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    /**
     * The session name is read when invoke runs, not at construction.
     */
    @Override public String invoke() {
        // kind 0 gives the cached-token wording; any other value gives the refresh-attempt
        // wording.
        return switch (kind) {
            case 0 -> "using cached token for sso-session: " + this.session.getSsoSessionName();
            default -> "attempting to refresh token for sso-session: " + this.session.getSsoSessionName();
        };
    }
}
