/*
 * An HttpBody that pairs a BodyStream with a length that may be null, and always reports itself as
 * chunked, unlike EmptyContent.
 */
package app.http;

import app.io.BodyStream;

public final class SizedContent extends HttpBody {
    public final BodyStream body;
    public final Long length;

    public SizedContent(Long length, BodyStream body) {
        this.body = body;
        this.length = length;
    }

    @Override
    public final Long getLength() {
        return length;
    }

    @Override
    public final boolean isChunked() {
        return true;
    }
}
