package app.qrscan;

/**
 * Single no-argument callback signalling that an operation has completed.
 */
public interface CompletionCallback {
    void onComplete();
}
