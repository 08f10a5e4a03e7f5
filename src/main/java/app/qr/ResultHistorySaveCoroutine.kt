package app.qr

import com.jalmerio.qrcodepasswordshow.data.local.model.History
import com.jalmerio.qrcodepasswordshow.ui.view.activity.ResultActivity
import com.jalmerio.qrcodepasswordshow.utils.Helper
import app.viewmodel.InsertHistoryCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ResultActivity.ResultHistorySaveCoroutine(map: Map<String, Any>) {
    val viewModel = viewModel.value
    withContext(Dispatchers.IO) {
        app.viewmodel.InsertHistoryCoroutine(
            History(
                date = Helper.getCurrentTimestamp(),
                ssid = map["S"].toString(),
                password = map["P"].toString(),
                decryptionMethod = map["T"].toString(),
                isPasswordVisible = java.lang.Boolean.parseBoolean(map["H"] as String?)
            )
        )
    }
}
