package notifications.defaults

import app.notifications.c_2

/**
 * Shows a stored notification again; delay is how long to wait first, in milliseconds.
 */
interface b_2 {
    suspend fun processNotification(notification: c_2, delay: Int)
}
