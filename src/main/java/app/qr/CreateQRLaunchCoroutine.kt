package app.qr

import owner.LifecycleHelpers
import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block given to LifecycleHelpers.repeatOnStarted never returns normally and ends only through
 * cancellation or an exception.
 */
suspend fun CreateQRActivity.CreateQRLaunchCoroutine() {
    LifecycleHelpers.repeatOnStarted(this) {
        CreateQRObserverCoroutine()
    }
}

/**
 * The coroutine body Java launches: runs CreateQRLaunchCoroutine on the activity.
 */
class CreateQRLaunchCoroutine(private val activity: CreateQRActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.CreateQRLaunchCoroutine()
}
