/*
 * Collects publicState into CreateQRStateCollector; the Nothing return means it ends only by
 * cancellation or an exception.
 */
package app.qr

import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity

suspend fun CreateQRActivity.CreateQRObserverCoroutine(): Nothing {
    this.viewModel.value.publicState.collect(
        collector = CreateQRStateCollector(this)
    )
}
