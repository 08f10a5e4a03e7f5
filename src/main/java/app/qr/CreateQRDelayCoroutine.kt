/*
 * Inserts newCreateQR through the view model on the IO dispatcher, then runs CreateQrCoroutine on
 * Main with the id the insert returned and the password and SSID refs.
 */
package app.qr

import com.jalmerio.qrcodepasswordshow.data.local.model.Create
import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity
import app.viewmodel.InsertCreateCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

suspend fun CreateQRActivity.CreateQRDelayCoroutine(
    newCreateQR: Create,
    password: Ref.ObjectRef<String>,
    ssid: Ref.ObjectRef<String>
) {
    val viewModel = this.viewModel.value
    // The insert's result is read as a Number and widened with toLong, so an Int or a Long id both
    // pass; anything else throws ClassCastException.
    val createId = withContext(Dispatchers.IO) {
        (app.viewmodel.InsertCreateCoroutine(viewModel, newCreateQR, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    } as Number

    withContext(Dispatchers.Main) {
        (CreateQrCoroutine(this@CreateQRDelayCoroutine, createId.toLong(), password, ssid, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }
}

/**
 * The coroutine body CreateQRClickListener launches: saves the row, then shows its QR code.
 */
class SaveCreateCoroutine(
    private val activity: CreateQRActivity,
    private val newCreateQR: Create,
    private val password: Ref.ObjectRef<String>,
    private val ssid: Ref.ObjectRef<String>,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, because the function switches dispatchers itself.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.CreateQRDelayCoroutine(newCreateQR, password, ssid)
}
