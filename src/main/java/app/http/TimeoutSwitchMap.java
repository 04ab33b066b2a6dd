package app.http;

import aws.smithy.kotlin.runtime.http.HttpErrorCode;

public abstract class TimeoutSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // Maps ErrorCode ordinals to the branches of a switch over ErrorCode.
    static {
        // Sized by the ErrorCode count; slots left unset stay 0, matching no branch.
        int[] mapping = new int[HttpErrorCode.values().length];
        // Each guard reads its constant, so a missing one leaves its slot at 0; the slot is the constant's ordinal.
        try {
            HttpErrorCode code = HttpErrorCode.CONNECT_TIMEOUT;
            mapping[code.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            HttpErrorCode code = HttpErrorCode.TLS_NEGOTIATION_TIMEOUT;
            mapping[code.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            HttpErrorCode code = HttpErrorCode.SDK_UNKNOWN;
            mapping[code.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
