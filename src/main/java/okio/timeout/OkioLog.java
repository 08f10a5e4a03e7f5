/*
 * Holds one shared java.util.logging Logger, created when the class loads; it has no instances.
 */
package okio.timeout;

import java.util.logging.Logger;

/**
 * Logger of the stream and socket wrappers.
 */
public final class OkioLog {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private OkioLog() {
    }
}
