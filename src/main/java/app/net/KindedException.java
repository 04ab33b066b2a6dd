/*
 * Client exception tagged with an integer kind chosen by the constructor: 1 with a cause, the
 * given value with an int, and 3 with a boolean. getCause returns null for kind 0 and the stored
 * cause otherwise.
 */
package app.net;

import aws.smithy.kotlin.runtime.ClientException;

public final class KindedException extends ClientException {
    public final int errorKind;

    public KindedException(String message, Throwable cause) {
        super(message, cause);
        this.errorKind = 1;
    }

    public KindedException(String message, int kind) {
        super(message);
        this.errorKind = kind;
    }

    // Kind 0 reports no cause.
    @Override // java.lang.Throwable
    public Throwable getCause() {
        switch (this.errorKind) {
            case 0:
                return null;
            default:
                return super.getCause();
        }
    }

    /**
     * The flag's value is not stored; choosing this constructor is what sets kind 3.
     */
    public KindedException(String message, boolean flag) {
        super(message);
        this.errorKind = 3;
    }
}
