/*
 * Names the subscribers whose dependencies a Repository locks and reads.
 */
package app.repository;

/**
 * Names the session subscribers a Repository waits for.
 */
public enum State {
    CRASHLYTICS,
    PERFORMANCE,
    MATCHER
}
