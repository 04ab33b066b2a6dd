/*
 * A BaseException subclass whose constructors pass nothing, a message, or a message plus cause
 * straight to the parent.
 */
package app.errors;


public class WrappedException extends BaseException {
    public WrappedException() {
    }

    public WrappedException(String message) {
        super(message);
    }

    public WrappedException(String message, Exception e) {
        super(message, e);
    }
}
