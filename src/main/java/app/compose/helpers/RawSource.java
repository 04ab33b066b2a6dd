/*
 * Declares the minimal source: a read into a Buffer with a byteCount and a long result, plus close
 * and a Timeout.
 */
package app.compose.helpers;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;

public interface RawSource extends Closeable {
    Timeout timeout();

    long read(Buffer sink, long byteCount);
}
