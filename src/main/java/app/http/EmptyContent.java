/*
 * A shared HttpBody of length zero that is never chunked.
 */
package app.http;

public final class EmptyContent extends HttpBody {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Long getLength() {
        return 0L;
    }

    @Override
    public final boolean isChunked() {
        return false;
    }

    /**
     * Equality is by length alone. Any HttpBody reporting length 0 equals this instance, while one
     * with a null or nonzero length does not.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof HttpBody) {
            Long length = ((HttpBody) other).getLength();
            return length != null && length == 0;
        }
        return false;
    }
}
