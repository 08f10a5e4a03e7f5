/*
 * The companion Key lets code ask coroutineContext[TransactionElement] whether it already runs
 * inside a transaction; the element itself carries no data.
 */
package room.flow

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Marks a coroutine that runs inside a database transaction; Key is its key in the coroutine
 * context.
 */
class TransactionElement : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<TransactionElement>
}
