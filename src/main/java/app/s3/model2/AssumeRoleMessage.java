/*
 * Deferred log text for newly obtained credentials, built only on invoke with the expiration in
 * ISO 8601. kind 0 picks the plain wording; every other value picks the web-identity wording.
 */
package app.s3.model2;

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials;
import aws.smithy.kotlin.runtime.time.TimestampFormat;

import kotlin.jvm.functions.Function0;

public final class AssumeRoleMessage implements Function0<String> {
    public final Credentials result;

    public AssumeRoleMessage(Credentials result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    public final int kind;

    @Override public String invoke() {
        return switch(kind) {
            case 0 -> "obtained assumed credentials; expiration=" + this.result.getExpiration().format(TimestampFormat.ISO_8601);
            default -> "obtained assumed credentials via web identity; expiration=" + this.result.getExpiration().format(TimestampFormat.ISO_8601);
        };
    }
}
