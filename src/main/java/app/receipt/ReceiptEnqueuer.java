/*
 * Declares one callback that queues a receive receipt for a task string.
 */
package app.receipt;

public interface ReceiptEnqueuer {
	void enqueueReceiveReceipt(String task);
}
