package app.qr

import com.jalmerio.qrcodepasswordshow.data.local.model.Create
import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity
import app.viewmodel.InsertCreateCoroutine
import holder.ValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateQRActivity.CreateQRDelayCoroutine(
    newCreateQR: Create,
    onCreateQr: ValueHolder,
    onError: ValueHolder
) {
    val viewModel = this.viewModel.value
    // The insert result is cast to Number, so a non-numeric result throws. Its Long value is the
    // createId passed on Main.
    val createId = withContext(Dispatchers.IO) {
        app.viewmodel.InsertCreateCoroutine(newCreateQR)
    } as Number

    withContext(Dispatchers.Main) {
        CreateQrCoroutine(createId = createId.toLong(), onCreateQr = onCreateQr, onError = onError)
    }
}
