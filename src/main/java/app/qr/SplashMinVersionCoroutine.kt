package app.qr

import com.jalmerio.qrcodepasswordshow.ui.view.activity.SplashActivity

/**
 * Returns Nothing because collecting the state flow never completes normally.
 */
suspend fun SplashActivity.SplashMinVersionCoroutine(): Nothing {
    minSupportViewModel.value.publicState.collect(
        collector = SplashStateCollector(this)
    )
}
