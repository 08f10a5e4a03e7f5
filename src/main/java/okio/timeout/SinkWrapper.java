/*
 * A Sink with two modes, fixed by which constructor is used. Mode 0 forwards every write, flush
 * and close to a delegate Sink inside enter()/exit() of the AsyncTimeout held in target, turning
 * IO failures into timeout exceptions once the timeout has fired. Mode 1 copies buffer segments
 * straight into an OutputStream, checking a plain Timeout before each segment. In mode 0 the
 * wrapper itself is the timeout returned by timeout(); in mode 1 it is the Timeout passed in.
 * sneakyThrow lets checked exceptions escape methods that do not declare them.
 */
package okio.timeout;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;
import okio.Sink;
import okio.Timeout;

import socket.JavaSocket;

public final class SinkWrapper implements Sink {
    /**
     * 0 selects the async-timeout path, where target is the AsyncTimeout and delegate the Sink. 1
     * selects the stream path, where target is the OutputStream and delegate the Timeout.
     */
    public final int mode;
    public final Object target;
    public final Object delegate;

    /**
     * The socket object is stored as target and later cast to AsyncTimeout, so it must be one.
     */
    public SinkWrapper(JavaSocket javaSocket, SinkWrapper sinkWrapper) {
        this.mode = 0;
        this.target = javaSocket;
        this.delegate = sinkWrapper;
    }

    @Override
    public final void write(Buffer buffer, long byteCount) {
        try {
            int currentMode = this.mode;
            Object delegate = this.delegate;
            Object target = this.target;
            switch (currentMode) {
                case 0:
                    // Validates byteCount against the current buffer size before any bytes are
                    // moved.
                    ArgumentChecks.checkOffsetAndCount(buffer.size(), 0L, byteCount);
                    while (byteCount > 0) {
                        Segment segment = buffer.head;
                        long toWrite = 0;
                        while (true) {
                            // Sums whole segment lengths until they cover byteCount or reach
                            // 65536, so each timed write is bounded. For example, with 8192-byte
                            // segments and byteCount 100000 the first pass writes 65536 bytes and
                            // the second writes the remaining 34464.
                            if (toWrite < 65536) {
                                toWrite += (long) (segment.limit - segment.pos);
                                if (toWrite < byteCount) {
                                    segment = segment.next;
                                    continue;
                                }
                                toWrite = byteCount;
                            }
                            AsyncTimeout asyncTimeout = (AsyncTimeout) target;
                            // Each chunk gets its own enter/exit, so the timeout is measured per
                            // chunk rather than across the whole write; the delegate consumes the
                            // bytes from buffer, and the next pass starts from the new head.
                            asyncTimeout.enter();
                            try {
                                try {
                                    // Lets the IOException be caught from a call that does not declare it
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    ((Sink) delegate).write(buffer, toWrite);
                                } catch (IOException e) {
                                    // If the timeout fired, the IOException comes back wrapped as
                                    // an InterruptedIOException("timeout"); otherwise the original
                                    // is rethrown.
                                    throw ((AsyncTimeout) target).intercept(e);
                                }
                            } catch (Throwable th) {
                                // On any failure the node is only unqueued, so the failure already
                                // thrown is not replaced by a timeout exception.
                                asyncTimeout.exit(false);
                                throw th;
                            }
                            byteCount -= toWrite;
                            // Even after a successful chunk, this throws if the watchdog had
                            // already expired the timeout.
                            asyncTimeout.exit(true);
                            break;
                        }
                    }
                    return;
                default:
                    ArgumentChecks.checkOffsetAndCount(buffer.size(), 0L, byteCount);
                    while (byteCount > 0) {
                        ((Timeout) delegate).throwIfReached();
                        Segment head = buffer.head;
                        // Copies at most the readable bytes of the head segment. For example, pos
                        // 100 and limit 8192 with byteCount 10000 copies 8092 bytes, and the rest
                        // comes from the next segment.
                        int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                        ((OutputStream) target).write(head.data, head.pos, toCopy);
                        int newPos = head.pos + toCopy;
                        head.pos = newPos;
                        long written = toCopy;
                        byteCount -= written;
                        buffer.setSize$okio(buffer.size() - written);
                        // A fully drained segment is unlinked from the buffer and returned to the
                        // pool, so the next pass reads from the new head.
                        if (newPos == head.limit) {
                            buffer.head = head.pop();
                            SegmentPool.recycle(head);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        try {
            int currentMode = this.mode;
            Object target = this.target;
            switch (currentMode) {
                case 0:
                    // Closing the delegate is timed as well, and the break on success leaves the
                    // switch so the stream branch below is never reached in mode 0.
                    AsyncTimeout asyncTimeout = (AsyncTimeout) target;
                    asyncTimeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            ((Sink) this.delegate).close();
                            // A close that succeeds still throws here if the timeout had fired
                            // meanwhile.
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
                    ((OutputStream) target).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        // Mode 0 reports the AsyncTimeout so callers can set its timeout or deadline; mode 1
        // reports the Timeout given at construction.
        switch (this.mode) {
            case 0:
                return (AsyncTimeout) this.target;
            default:
                return (Timeout) this.delegate;
        }
    }

    @Override
    public final void flush() throws InterruptedIOException {
        try {
            int currentMode = this.mode;
            Object target = this.target;
            switch (currentMode) {
                case 0:
                    AsyncTimeout asyncTimeout = (AsyncTimeout) target;
                    asyncTimeout.enter();
                    try {
                        try {
                            ((Sink) this.delegate).flush();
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
                    ((OutputStream) target).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "AsyncTimeout.sink(" + ((Sink) this.delegate) + ")";
            default:
                return "sink(" + ((OutputStream) this.target) + ")";
        }
    }

    /**
     * Stream mode: writes go to outputStream, and the timeout is only polled between segment
     * copies.
     */
    public SinkWrapper(OutputStream outputStream, Timeout timeout) {
        this.mode = 1;
        this.delegate = timeout;
        this.target = outputStream;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
