/*
 * Declares the read side matching BufferedSink: a RawSource and ReadableByteChannel that adds an
 * exhaustion check, searches, peeking, and typed reads of bytes, integers, strings and decimal or
 * hexadecimal numbers.
 */
package app.compose.helpers;

import okio.Buffer;
import okio.ByteString;
import okio.PeekSource;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends RawSource, ReadableByteChannel {
    boolean exhausted();

    /**
     * Both indexOf and indexOfByteString take a ByteString and return a long position.
     */
    long indexOf(ByteString bytes);

    long indexOfByteString(ByteString bytes);

    InputStream inputStream();

    Buffer internalBuffer();

    PeekSource peek();

    byte readByte();

    ByteString readByteString();

    ByteString readByteString(long byteCount);

    Buffer buffer();

    void readFully(byte[] sink) throws EOFException;

    int readInt();

    int readIntLe();

    String readUtf8();

    /**
     * request answers with a boolean, while require below returns nothing.
     */
    boolean request(long byteCount);

    boolean rangeEquals(long offset, ByteString bytes);

    void require(long byteCount);

    short readShort() throws EOFException;

    byte[] readByteArray();

    String readString(Charset charset);

    void readInto(Buffer sink, long byteCount) throws EOFException;

    long readAll(BufferedSink sink);

    short readShortLe() throws EOFException;

    String readUtf8(long byteCount);

    long readLong() throws EOFException;

    void skip(long byteCount) throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    long readDecimalLong() throws EOFException;

    /**
     * Takes a SegmentedByteStringList of candidate byte strings and returns an int.
     */
    int select(SegmentedByteStringList options);
}
