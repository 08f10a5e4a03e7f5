/*
 * processNotification is a suspend function, so it can be called only from a coroutine or another
 * suspend function.
 */
package notifications.defaults

import app.notifications.StoredNotification

/**
 * Shows a stored notification again; delay is how long to wait first, in milliseconds.
 */
interface NotificationRestoreProcessor {
    suspend fun processNotification(notification: StoredNotification, delay: Int)
}
