/*
 * Declares the minimal sink: write byteCount bytes from a Buffer, plus flush, close and a Timeout.
 */
package app.compose.helpers;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;

public interface RawSink extends Closeable, Flushable {
    @Override // java.io.Closeable
    void close();

    @Override // java.io.Flushable
    void flush();

    Timeout timeout();

    void write(Buffer source, long byteCount);
}
