package app.http;

import aws.smithy.kotlin.runtime.http.HttpErrorCode;

public abstract class TimeoutSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // Maps ErrorCode ordinals to the branches of a switch over ErrorCode.
    static {
        // Sized by the ErrorCode count; slots left unset stay 0, matching no branch.
        int[] mapping = new int[HttpErrorCode.values().length];
        // Each guard lets a missing constant leave its slot at 0.
        try {
            HttpErrorCode code = HttpErrorCode.CONNECT_TIMEOUT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            HttpErrorCode code = HttpErrorCode.CONNECT_TIMEOUT;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            HttpErrorCode code = HttpErrorCode.CONNECT_TIMEOUT;
            mapping[7] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
