package app.qr

import com.google.android.gms.internal.measurement.j4_2
import com.jalmerio.qrcodepasswordshow.ui.view.activity.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block given to j4_2.H never returns normally and ends only through cancellation or an
 * exception.
 */
suspend fun SplashActivity.SplashLaunchCoroutine() {
    j4_2.H(this) {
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
