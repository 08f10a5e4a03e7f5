/*
 * Wraps the delete as a suspend body that a launch can start: invoke builds a
 * DeleteCreateCoroutine for the fragment's view model and the row, then runs it in the same scope,
 * so the delete has finished when this body returns.
 */
package ui.list

import app.viewmodel.DeleteCreateCoroutine
import com.jalmerio.qrcodepasswordshow.data.local.model.Create
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body CreateFragment launches for a row's delete button: removes the row through
 * the view model; the list follows the table's flow.
 */
class CreateClickCoroutine(
    private val fragment: CreateFragment,
    private val create: Create,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * viewModel.value is read when the coroutine runs, not when this object is built; the delete
     * body's result is discarded.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (DeleteCreateCoroutine(fragment.viewModel.value, create, null) as suspend CoroutineScope.() -> Any?).invoke(scope)
    }
}
