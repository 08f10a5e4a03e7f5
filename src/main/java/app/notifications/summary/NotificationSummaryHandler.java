/*
 * Declares suspending operations, in Kotlin's Continuation form, that keep group summary
 * notifications up to date on summary click, dismissal or removal of a child.
 */
package app.notifications.summary;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface NotificationSummaryHandler {
    Object clearNotificationOnSummaryClick(String group, Continuation<? super Unit> continuation);

    Object updatePossibleDependentSummaryOnDismiss(int androidNotificationId, Continuation<? super Unit> continuation);

    Object updateSummaryNotificationAfterChildRemoved(String group, boolean dismissed, Continuation<? super Unit> continuation);
}
