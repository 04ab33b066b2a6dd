/*
 * Base class for a file handle shared by several sources and sinks. Subclasses supply raw read,
 * write, flush, size and close through the protected methods. This class guards those calls with a
 * lock, a closed flag and a count of open streams. Opening a source or sink raises the count under
 * the lock. close() marks the handle closed but calls protectedClose only when no streams are
 * open. Sinks and flush require a handle built with readWrite true.
 */
package app.compose.helpers;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public abstract class FileHandle implements Closeable {
    /**
     * Read and set under lock by the methods here; once true, new streams, flush and size throw.
     */
    public boolean closed;
    public final ReentrantLock lock;
    /**
     * Raised for each source or sink opened; close() skips protectedClose while it is nonzero.
     */
    public int openStreamCount;
    public final boolean readWrite;

    public FileHandle(boolean readWrite) {
        this.readWrite = readWrite;
        this.lock = new ReentrantLock();
    }

    public static FileHandleSink sink(FileHandle fileHandle) {
        // Checked before locking because readWrite is final.
        if (!fileHandle.readWrite) {
            throw new IllegalStateException("file handle is read-only".toString());
        }
        ReentrantLock reentrantLock = fileHandle.lock;
        reentrantLock.lock();
        try {
            if (fileHandle.closed) {
                throw new IllegalStateException("closed".toString());
            }
            // Counting under the lock keeps close() from seeing zero and releasing the file while
            // this sink is being created.
            fileHandle.openStreamCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileHandleSink(fileHandle);
    }

    public abstract void protectedClose();

    public abstract void protectedFlush();

    public abstract int protectedRead(long fileOffset, byte[] array, int arrayOffset, int byteCount);

    public abstract void protectedWrite(long fileOffset, byte[] array, int arrayOffset, int byteCount);

    /**
     * Unlike sink, this has no readWrite check, so read-only handles can open sources; fileOffset
     * is passed to the new source.
     */
    public final FileHandleSource source(long fileOffset) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
            this.openStreamCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileHandleSource(this, fileOffset);
    }

    @Override // java.io.Closeable
    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // A second close returns at once, so this path calls protectedClose at most once.
            if (this.closed) {
                return;
            }
            this.closed = true;
            // Streams still open: the handle is released later.
            if (this.openStreamCount != 0) {
                return;
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        // Runs outside the lock, with closed already set so no new stream can open.
        protectedClose();
    }

    public final void flush() {
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only".toString());
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        // The lock only covers the closed check; protectedFlush runs after it is released.
        protectedFlush();
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        // As with flush, the subclass size query runs after the lock is released.
        return protectedSize();
    }

    public abstract long protectedSize() throws IOException;
}
