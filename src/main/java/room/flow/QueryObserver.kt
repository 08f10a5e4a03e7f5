/*
 * Turns the invalidation tracker's callback into a channel signal, so any change to any of the
 * tables gives the same Unit and the set of changed tables is ignored.
 */
package room.flow

import androidx.room.InvalidationTracker
import kotlinx.coroutines.channels.Channel

/**
 * Table observer of an observed query: a change to any of its tables sends a signal, and each
 * signal runs the query again.
 */
class QueryObserver(private val signal: Channel<Unit>, tables: Array<String>) : InvalidationTracker.Observer(tables) {
    override fun onInvalidated(tables: Set<String>) {
        // trySend never suspends inside the tracker's callback. When the channel cannot take
        // another element, nothing is sent and the ignored result drops that signal.
        signal.trySend(Unit)
    }
}
