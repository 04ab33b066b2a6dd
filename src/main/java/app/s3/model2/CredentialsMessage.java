/*
 * Deferred log text about credentials, built only on invoke. kind 0 reports credentials from the
 * container metadata service and prints null when there is no expiration; any other kind reports
 * reuse and prints the expiration object's own string form.
 */
package app.s3.model2;

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials;
import aws.smithy.kotlin.runtime.time.TimestampFormat;

import kotlin.jvm.functions.Function0;

public final class CredentialsMessage implements Function0<String> {
    public final Credentials response;
    public final int kind; // branch

    public CredentialsMessage(Credentials response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override public String invoke() {
        return switch(kind) {
            case 0 -> "obtained credentials from container metadata service; expiration=" + (this.response.getExpiration() != null ? this.response.getExpiration().format(TimestampFormat.ISO_8601) : null);
            default -> "Attempting to reuse previously-fetched credentials (expiration = " + this.response.getExpiration() + ")";
        };
    }
}
