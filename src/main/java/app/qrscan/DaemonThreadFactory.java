package app.qrscan;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    public DaemonThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        // Daemon threads do not keep the JVM running at exit.
        thread.setDaemon(true);
        return thread;
    }
}
