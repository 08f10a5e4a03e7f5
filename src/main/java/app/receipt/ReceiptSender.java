/*
 * Declares a receipt send in Kotlin suspend form, where the continuation is resumed with Unit when
 * the send completes.
 */
package app.receipt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;

public interface ReceiptSender {
	Object sendReceiveReceipt(String sender, String recipient, String receiptId, Continuation<? super Unit> continuation) throws JSONException;
}
