/*
 * Declares a byte sink with an exposed buffer and chainable writes: each write method returns a
 * BufferedSink. It adds RawSink's close, flush, timeout and raw write, and the WritableByteChannel
 * contract.
 */
package app.compose.helpers;

import okio.Buffer;
import okio.ByteString;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends RawSink, WritableByteChannel {
    Buffer buffer();

    BufferedSink emit();

    BufferedSink emitCompleteSegments();

    @Override // java.io.Flushable
    void flush();

    OutputStream outputStream();

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink writeByte(int b);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeHexadecimalLong(long value);

    BufferedSink writeInt(int i);

    BufferedSink writeShort(int s);

    /**
     * The index range comes before the string in this argument order.
     */
    BufferedSink writeStringRange(int beginIndex, int endIndex, String string);

    long writeAll(RawSource source);

    BufferedSink writeUtf8(String string);

    BufferedSink writeUtf8CodePoint(int codePoint);
}
