package room.flow

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Marks a coroutine that runs inside a database transaction; z is its key in the coroutine
 * context.
 */
class TransactionElement : AbstractCoroutineContextElement(z) {
    companion object z : CoroutineContext.Key<TransactionElement>
}
