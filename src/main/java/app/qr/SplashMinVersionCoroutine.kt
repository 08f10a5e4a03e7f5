/*
 * Collects MinSupportViewModel's publicState into SplashStateCollector; the Nothing return means
 * it never completes normally.
 */
package app.qr

import com.jalmerio.qrcodepasswordshow.ui.view.activity.SplashActivity
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.MinSupportViewModel

suspend fun SplashActivity.SplashMinVersionCoroutine(): Nothing {
    (minSupportViewModel.value as MinSupportViewModel).publicState.collect(
        collector = SplashStateCollector(this)
    )
}
