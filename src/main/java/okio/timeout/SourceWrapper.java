/*
 * A Source with two modes, fixed by which constructor is used. Mode 0 wraps each read and close of
 * a delegate Source in enter()/exit() on the AsyncTimeout held in target, so an expired timeout
 * surfaces as an InterruptedIOException. Mode 1 reads from an InputStream straight into the
 * buffer's tail segment, checking a plain Timeout first. timeout() returns whichever timeout the
 * mode uses, and sneakyThrow lets checked exceptions escape read().
 */
package okio.timeout;


import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import okio.Buffer;
import okio.Segment;
import okio.Source;
import okio.Timeout;

import socket.JavaSocket;

public final class SourceWrapper implements Source {
    public final int mode;
    public final Object target;
    public final Object delegate;

    /**
     * The socket object becomes target and is cast to AsyncTimeout on every call, so it must be
     * one.
     */
    public SourceWrapper(JavaSocket javaSocket, SourceWrapper sourceWrapper) {
        this.mode = 0;
        this.target = javaSocket;
        this.delegate = sourceWrapper;
    }

    @Override
    public final long read(Buffer buffer, long byteCount) {
        try {
            int currentMode = this.mode;
            Object target = this.target;
            switch (currentMode) {
                case 0:
                    // The whole delegate read is one timed operation, unlike the sink, which
                    // splits writes into chunks.
                    AsyncTimeout asyncTimeout = (AsyncTimeout) target;
                    asyncTimeout.enter();
                    try {
                        try {
                            // Lets the IOException be caught from a call that does not declare it
                            if (false) {
                                throw (IOException) null;
                            }
                            long bytesRead = ((Source) this.delegate).read(buffer, byteCount);
                            asyncTimeout.exit(true);
                            return bytesRead;
                        } catch (IOException e) {
                            throw ((AsyncTimeout) target).intercept(e);
                        }
                    } catch (Throwable th) {
                        // Unqueues without a timeout check so the original failure is the one that
                        // propagates.
                        asyncTimeout.exit(false);
                        throw th;
                    }
                default:
                    // Negative counts are rejected, and a zero count returns 0 without touching
                    // the stream or the timeout.
                    if (byteCount < 0) {
                        throw new IllegalArgumentException("byteCount < 0: " + byteCount);
                    }
                    if (byteCount == 0) {
                        return 0;
                    }
                    try {
                        ((Timeout) this.delegate).throwIfReached();
                        Segment tail = buffer.writableSegment$okio(1);
                        // Reads no more than the free space left in the tail segment, whose
                        // capacity is 8192 bytes. For example, tail.limit 8000 with byteCount 1000
                        // allows only 192 bytes.
                        int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                        int count = ((InputStream) target).read(tail.data, tail.limit, maxToCopy);
                        // End of stream returns -1 and leaves limit and size unchanged.
                        if (count == -1) {
                            return -1;
                        }
                        tail.limit += count;
                        long read = count;
                        buffer.setSize$okio(buffer.size() + read);
                        return read;
                    } catch (AssertionError e) {
                        Logger logger = OkioLog.logger;
                        // Only an AssertionError with a cause and a message containing
                        // "getsockname failed" becomes an IOException; every other AssertionError
                        // is rethrown unchanged.
                        if (e.getCause() == null || e.getMessage() == null || !e.getMessage().contains("getsockname failed")) {
                            throw e;
                        }
                        throw new IOException(e);
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * In mode 0 the close is timed and break leaves the switch on success; in mode 1 the stream is
     * closed directly, with no timeout.
     */
    @Override
    public final void close() throws IOException {
        int currentMode = this.mode;
        Object target = this.target;
        switch (currentMode) {
            case 0:
                AsyncTimeout asyncTimeout = (AsyncTimeout) target;
                asyncTimeout.enter();
                try {
                    try {
                        ((Source) this.delegate).close();
                        asyncTimeout.exit(true);
                        break;
                    } catch (IOException e) {
                        throw ((AsyncTimeout) target).intercept(e);
                    }
                } catch (Throwable th) {
                    asyncTimeout.exit(false);
                    throw th;
                }
            default:
                ((InputStream) target).close();
                return;
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.mode) {
            case 0:
                return (AsyncTimeout) this.target;
            default:
                return (Timeout) this.delegate;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "AsyncTimeout.source(" + ((Source) this.delegate) + ")";
            default:
                return "source(" + ((InputStream) this.target) + ")";
        }
    }

    public SourceWrapper(InputStream inputStream, Timeout timeout) {
        this.mode = 1;
        this.delegate = timeout;
        this.target = inputStream;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
