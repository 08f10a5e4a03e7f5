package app.qr

import owner.LifecycleHelpers
import com.jalmerio.qrcodepasswordshow.ui.view.activity.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block given to LifecycleHelpers.repeatOnStarted never returns normally and ends only through
 * cancellation or an exception.
 */
suspend fun SplashActivity.SplashLaunchCoroutine() {
    LifecycleHelpers.repeatOnStarted(this) {
        SplashMinVersionCoroutine()
    }
}

/**
 * The coroutine body Java launches: runs SplashLaunchCoroutine on the activity.
 */
class SplashLaunchCoroutine(private val activity: SplashActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.SplashLaunchCoroutine()
}
