/* Stand-in for Firebase Crashlytics' queue file (not served), under the name the app calls: one
 * element of the queue as a stream of its length bytes read from the queue's stream. */
package queuefile;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class ElementInputStream extends InputStream {

    private final InputStream queue;
    private int remaining;

    public ElementInputStream(InputStream queue, int length) {
        this.queue = queue;
        this.remaining = length;
    }

    /** Reads min(length, what is left of the element) bytes in full; -1 at the element's end. */
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // No check here throws ArrayIndexOutOfBoundsException for a negative offset or length or a
        // range past the buffer, unlike QueueFile's element stream.
        if (remaining == 0) {
            return -1;
        }
        int count = Math.min(length, remaining);
        int done = 0;
        while (done < count) {
            int n = queue.read(buffer, offset + done, count - done);
            if (n < 0) {
                throw new EOFException();
            }
            done += n;
        }
        remaining -= count;
        return count;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
    }
}
