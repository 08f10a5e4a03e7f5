/*
 * Suspend body for a history row's delete: invoke creates a DeleteHistoryCoroutine with the view
 * model and that scan, then awaits it in the scope it was given, so this body ends when the delete
 * does.
 */
package ui.list

import app.viewmodel.DeleteHistoryCoroutine
import com.jalmerio.qrcodepasswordshow.data.local.model.History
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body HistoryFragment launches for a row's delete button: removes the scan through
 * the view model; the list follows the table's flow.
 */
class HistoryClickCoroutine(
    private val fragment: HistoryFragment,
    private val history: History,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The view model is looked up at run time through viewModel.value, and the Any? returned by
     * the delete body is thrown away.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (DeleteHistoryCoroutine(fragment.viewModel.value, history, null) as suspend CoroutineScope.() -> Any?).invoke(scope)
    }
}
