/*
 * Implementers get each message as an int index plus an untyped value.
 */
package messaging;

/** Receives a message by its index with its value. */
public interface MessageTarget {

    void handleMessage(int index, Object value);
}
