package app.qr

import androidx.lifecycle.lifecycleScope

import com.jalmerio.qrcodepasswordshow.data.local.model.Create
import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity
import app.viewmodel.DeleteCreateCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun CreateQRActivity.CreateQRSaveCoroutine(newCreateQR: Create) {
    val viewModel = this.viewModel.value
    // The delete finishes on the IO dispatcher before the state observer is relaunched on Main,
    // in place of the one running before.
    withContext(Dispatchers.IO) {
        (app.viewmodel.DeleteCreateCoroutine(viewModel, newCreateQR, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }

    stateJob?.cancel()
    stateJob = this.lifecycleScope
        .launch(Dispatchers.Main) {
            CreateQRLaunchCoroutine()
        }
}

/**
 * The coroutine body Java launches: runs CreateQRSaveCoroutine on the activity for the row.
 */
class CreateQRSaveCoroutine(
    private val activity: CreateQRActivity,
    private val newCreateQR: Create,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.CreateQRSaveCoroutine(newCreateQR)
}
