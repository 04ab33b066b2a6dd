package app.s3.model2;

import app.http.request.AssumeRoleResult;
import app.parse.TimestampFormat;

import kotlin.jvm.functions.Function0;

public final class AssumeRoleMessage implements Function0<String> {
    public final AssumeRoleResult result;

    public AssumeRoleMessage(AssumeRoleResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    /**
     * 0 selects plain assumed-role wording; any other value selects web-identity wording.
     */
    public final int kind;

    /**
     * Both branches print the expiration in ISO 8601, so the two log lines stay uniform.
     */
    @Override public String invoke() {
        return switch(kind) {
            case 0 -> "obtained assumed credentials; expiration=" + this.result.expiration.format(TimestampFormat.ISO_8601);
            default -> "obtained assumed credentials via web identity; expiration=" + this.result.expiration.format(TimestampFormat.ISO_8601);
        };
    }
}
