package notifications.defaults

import app.notifications.StoredNotification

/**
 * Default-argument wrappers for NotificationRestoreProcessor calls; import them to call
 * processNotification without a delay.
 */
object NotificationDefaults {
    // Supplies the default 0 for the second argument of processNotification
    suspend fun NotificationRestoreProcessor.processNotification(notification: StoredNotification, delay: Int = 0) {
        processNotification(notification, delay)
    }
}
