/*
 * Runs the okio sink and source wrappers, each with a Timeout, over in-memory streams, a
 * deliberately slow stream and a loopback socket. A JavaSocket wrapped around a Socket supplies
 * the watchdog timeout: when its timeout or deadline passes during a write or read, the operation
 * fails with "timeout". In the socket case the socket is also closed. Outer wrappers add the timed
 * behaviour; inner wrappers do the actual stream I/O, with Timeout.NONE or a fresh Timeout.
 */
package okio.timeout;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Timeout;

import org.junit.Test;

import socket.JavaSocket;

/** Watchdog timeouts and the stream/socket sink and source wrappers. */
public class TimeoutWrappersTest {
    @Test
    public void bytesPassThroughTimedSinkAndSource() throws Exception {
        // The byte cast makes the values cycle 0..255 (i = 256 gives 0), so any misplaced chunk
        // breaks the comparison.
        byte[] data = new byte[100_000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The unconnected socket only provides the timeout; the bytes flow through the inner
        // wrapper.
        JavaSocket sinkTimeout = new JavaSocket(new Socket());
        sinkTimeout.timeout(5, TimeUnit.SECONDS);
        SinkWrapper sink = new SinkWrapper(sinkTimeout, new SinkWrapper(out, Timeout.NONE));
        sink.write(new Buffer().write(data), data.length);
        sink.flush();
        assertArrayEquals(data, out.toByteArray());

        JavaSocket sourceTimeout = new JavaSocket(new Socket());
        sourceTimeout.timeout(5, TimeUnit.SECONDS);
        BufferedSource source = Okio.buffer(new SourceWrapper(sourceTimeout,
                new SourceWrapper(new ByteArrayInputStream(data), new Timeout())));
        assertArrayEquals(data, source.readByteArray());
        source.close();
    }

    @Test
    public void streamSourceChecksCountAndDeadline() throws Exception {
        SourceWrapper source = new SourceWrapper(new ByteArrayInputStream(new byte[] {1}), new Timeout());
        // A negative byte count is rejected before anything is read.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> source.read(new Buffer(), -1));
        assertEquals("byteCount < 0: -1", e.getMessage());
        // A zero count returns 0 at once.
        assertEquals(0, source.read(new Buffer(), 0));
        // With a deadline already in the past, the next real read throws instead of reading.
        source.timeout().deadlineNanoTime(System.nanoTime() - 1);
        assertThrows(InterruptedIOException.class, () -> source.read(new Buffer(), 1));
    }

    @Test
    public void writeOutlastingItsTimeoutFails() throws Exception {
        OutputStream slow = new OutputStream() {
            @Override
            public void write(int b) {}

            @Override
            public void write(byte[] b, int off, int len) {
                try {
                    // Each array write takes 400 ms, far past the 50 ms timeout below.
                    Thread.sleep(400);
                } catch (InterruptedException ignored) {
                }
            }
        };
        // A later-ending timeout already queued must not hold back the earlier one.
        AsyncTimeout later = new AsyncTimeout();
        later.timeout(10, TimeUnit.SECONDS);
        // Entering queues this 10-second timeout ahead of the 50 ms one.
        later.enter();
        JavaSocket timeout = new JavaSocket(new Socket());
        timeout.timeout(50, TimeUnit.MILLISECONDS);
        SinkWrapper sink = new SinkWrapper(timeout, new SinkWrapper(slow, Timeout.NONE));
        Exception e = assertThrows(InterruptedIOException.class, () -> sink.write(new Buffer().writeUtf8("hi"), 2));
        assertEquals("timeout", e.getMessage());
        // false: the 10-second timeout had not fired when it was cancelled.
        assertFalse(later.cancel());
    }

    @Test
    public void watchdogClosesSocketWhoseReadPassesTheDeadline() throws Exception {
        // The peer never writes, so the client's read blocks until something closes the socket.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(server.getInetAddress(), server.getLocalPort());
             Socket peer = server.accept()) {
            // A 3-second read timeout is a backstop against hanging; the 2-second bound below
            // shows the watchdog acted first.
            client.setSoTimeout(3000);
            JavaSocket timeout = new JavaSocket(client);
            // The earlier of timeout and deadline counts.
            timeout.timeout(10, TimeUnit.SECONDS);
            // The 150 ms deadline comes well before the 10 s timeout, so it decides when the read
            // fails.
            timeout.deadline(150, TimeUnit.MILLISECONDS);
            SourceWrapper source = new SourceWrapper(timeout, new SourceWrapper(client.getInputStream(), Timeout.NONE));
            long start = System.nanoTime();
            Exception e = assertThrows(InterruptedIOException.class, () -> source.read(new Buffer(), 10));
            assertEquals("timeout", e.getMessage());
            // The watchdog closed the client socket, and that is what ended the blocked read.
            assertTrue(client.isClosed());
            assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(2));
        }
    }
}
