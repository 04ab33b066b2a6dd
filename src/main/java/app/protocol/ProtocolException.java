/*
 * Protocol-level error type that only forwards a message, a cause, or both to the matching
 * BaseException constructors.
 */
package app.protocol;

import app.errors.BaseException;

public final class ProtocolException extends BaseException {
    public ProtocolException(String message, Throwable th) {
        super(message, th);
    }
    public ProtocolException(Exception exception) {
        super(exception);
    }
    public ProtocolException(String message) {
        super(message);
    }
}
