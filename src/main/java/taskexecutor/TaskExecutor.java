package taskexecutor;

/** Marks a holder that runs work on a serial background executor and on the main thread. */
public interface TaskExecutor {
}
