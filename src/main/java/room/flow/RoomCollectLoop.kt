/*
 * Runs the query once per signal received on signalChannel and sends each result to resultChannel.
 * The observer stays registered with Room's invalidation tracker only while the loop runs.
 */
package room.flow

import androidx.room.RoomDatabase
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.Callable

internal suspend fun <T> RoomCollectLoop(
    db: RoomDatabase,
    tracker: QueryObserver,
    signalChannel: Channel<Unit>,
    suppliedCallable: Callable<T>,
    resultChannel: Channel<T>,

    ) {
    db.invalidationTracker.addObserver(tracker)
    try {
        for (signal in signalChannel) {
            val result = suppliedCallable.call()
            resultChannel.send(result)
        }
    } finally {
        db.invalidationTracker.removeObserver(tracker)
    }
}
