/*
 * Binds an AsyncTimeout to one socket; the WatchdogThread calls timedOut when the deadline passes,
 * and closing the socket is how the blocked caller is released.
 */
package socket;

import java.net.Socket;
import java.util.logging.Level;

import okio.timeout.AsyncTimeout;
import okio.timeout.OkioLog;

/**
 * Timeout of a socket's streams: when it fires, the socket is closed, which ends any read or write
 * blocked on it.
 */
public final class JavaSocket extends AsyncTimeout {
    public final Socket socket;

    public JavaSocket(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void timedOut() {
        // A failed close is logged at WARNING and swallowed, so it cannot escape into the watchdog
        // loop, which catches only InterruptedException.
        try {
            this.socket.close();
        } catch (Exception e) {
            OkioLog.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        }
    }
}
