package notifications.defaults

import app.notifications.c_2
import notifications.defaults.b_2

/**
 * Default-argument wrappers for b_2 calls; import them to call processNotification without a
 * delay.
 */
object NotificationDefaults {
    // Supplies the default 0 for the second argument of processNotification
    suspend fun b_2.processNotification(notification: c_2, delay: Int = 0) {
        processNotification(notification, delay)
    }
}
