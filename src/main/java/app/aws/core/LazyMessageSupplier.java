/*
 * Builds a diagnostic message on demand from a stored string, choosing the template by a numeric
 * type code. Because the class implements Function0, no text is assembled until invoke() is
 * called, so a caller can hand the supplier around and pay for the string work only when the
 * message is actually needed.
 */
package app.aws.core;

import androidx.navigation.internal.NavDestinationImpl;

import app.compose.helpers.ComposeNodeHelper;

import com.zalralio.main.config.ReportEventUtils;

import kotlin.jvm.functions.Function0;

public final class LazyMessageSupplier implements Function0 {

    // Selects which message invoke() builds from the value.
    public final int type;
    public final String value;

    public LazyMessageSupplier(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0 to 10 each pick a fixed prefix or helper call; for example, type 0 prefixes the
        // value with "HttpRequest:" and a newline. Codes 5 and 9 produce the same text. Any other
        // code, such as 11 or -1, falls through to the token write-back failure message.
        switch (this.type) {
            case 0:
                return ComposeNodeHelper.concat("HttpRequest:\n", this.value);
            case 1:
                return ComposeNodeHelper.concat("HttpResponse:\n", this.value);
            case 2:
                return NavDestinationImpl.b(this.value);
            case 3:
                return ReportEventUtils.sendEvent(this.value);
            case 4:
                return ComposeNodeHelper.concat("Chunk trailer string to sign:\n", this.value);
            case 5:
                return ComposeNodeHelper.concat("Calculated chunk signature: ", this.value);
            case 6:
                return ComposeNodeHelper.concat("String to sign:\n", this.value);
            case 7:
                return ComposeNodeHelper.concat("Calculated signature: ", this.value);
            case 8:
                return ComposeNodeHelper.concat("Chunk string to sign:\n", this.value);
            case 9:
                return ComposeNodeHelper.concat("Calculated chunk signature: ", this.value);
            case 10:
                // This case passes a prefix, the value and a suffix to enclose rather than using
                // concat, so the value lands inside the quoted header text.
                return ComposeNodeHelper.enclose("Service returned malformed \"Date\" header value \"", this.value, "\", skipping skew calculation");
            default:
                return ComposeNodeHelper.concat("failed to write refreshed token back to disk at ", this.value);
        }
    }
}
