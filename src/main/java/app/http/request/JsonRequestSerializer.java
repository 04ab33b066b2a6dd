/*
 * Builds requests that ask for JSON with identity encoding and adds an Authorization header from
 * value when one is set. The same class also serves as a string holder whose toString output
 * depends on the type code.
 */
package app.http.request;

import app.aws.core.RequestSerializer;
import app.aws.http.RequestBuilder;

import httputil.PlaceholderHighlight;

public final class JsonRequestSerializer implements RequestSerializer {

    // Selects the toString form; type 8 prints the value in angle brackets.
    public final int type;
    public String value;

    public JsonRequestSerializer(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override // app.aws.core.RequestSerializer
    public final RequestBuilder serialize(Object input) {
        // Each call starts from a fresh builder and ignores the input.
        RequestBuilder requestBuilder = new RequestBuilder();
        PlaceholderHighlight.addHeader(requestBuilder, "Accept", "application/json");
        PlaceholderHighlight.addHeader(requestBuilder, "Accept-Encoding", "identity");
        String authorization = this.value;
        // A null value, as left by the single-argument constructor, omits the Authorization header
        // entirely rather than sending an empty one.
        if (authorization != null) {
            PlaceholderHighlight.addHeader(requestBuilder, "Authorization", authorization);
        }
        return requestBuilder;
    }

    public final String toString() {
        switch (this.type) {
            case 8:
                StringBuilder sb = new StringBuilder("<");
                return androidx.compose.animation.core.a_2.l('>', this.value, sb);
            default:
                return super.toString();
        }
    }

    /**
     * This constructor leaves value null, so serialize sends no Authorization header.
     */
    public JsonRequestSerializer(int type) {
        this.type = type;
    }
}
