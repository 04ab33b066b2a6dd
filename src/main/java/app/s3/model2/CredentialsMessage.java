package app.s3.model2;

import app.parse.TimestampFormat;

import container.HttpRequest;

import kotlin.jvm.functions.Function0;

public final class CredentialsMessage implements Function0<String> {
    public final HttpRequest response;
    /**
     * 0 logs a fresh container fetch; any other value logs reuse of earlier credentials.
     */
    public final int kind; // branch

    public CredentialsMessage(HttpRequest response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override public String invoke() {
        return switch(kind) {
            // A null expiration prints "null". Only branch 0 formats as ISO 8601, and the other
            // uses toString.
            case 0 -> "obtained credentials from container metadata service; expiration=" + (this.response.expiration != null ? this.response.expiration.format(TimestampFormat.ISO_8601) : null);
            default -> "Attempting to reuse previously-fetched credentials (expiration = " + this.response.expiration + ")";
        };
    }
}
