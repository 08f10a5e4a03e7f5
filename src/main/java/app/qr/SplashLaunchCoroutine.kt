package app.qr

import com.google.android.gms.internal.measurement.j4_2
import com.jalmerio.qrcodepasswordshow.ui.view.activity.SplashActivity

/**
 * The block given to j4_2.H never returns normally and ends only through cancellation or an
 * exception.
 */
suspend fun SplashActivity.SplashLaunchCoroutine() {
    j4_2.H(this) {
        SplashMinVersionCoroutine()
    }
}
