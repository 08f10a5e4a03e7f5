package app.notifications

/**
 * One stored notification: its Android id, its own id, the JSON payload it was shown from and when
 * it was created (seconds).
 */
class StoredNotification(val androidId: Int, val id: String, val fullData: String, val createdAt: Long)
