/*
 * repeatOnLifecycle suspends until the fragment is destroyed. Each time the fragment reaches
 * STARTED it runs the block, and it cancels the block when the fragment drops below STARTED, so
 * collection pauses while stopped and restarts with a fresh collector.
 */
package ui.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body CreateFragment launches for each new view: while the fragment is started, the
 * created-codes state is collected into the list.
 */
class LoadCreatesCoroutine(
    private val fragment: CreateFragment,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Called on the fragment, so the fragment's own lifecycle bounds the collection, and a new
        // CreateStateCollector is built on every start.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.value.publicState.collect(CreateStateCollector(fragment))
        }
    }
}
