/*
 * Builds a History row from a scanned map, stamps it with the current time, and inserts it through
 * the view model on the IO dispatcher.
 */
package app.qr

import com.jalmerio.qrcodepasswordshow.data.local.model.History
import com.jalmerio.qrcodepasswordshow.ui.view.activity.ResultActivity
import com.jalmerio.qrcodepasswordshow.utils.Helper
import app.viewmodel.InsertHistoryCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ResultActivity.ResultHistorySaveCoroutine(map: Map<String, Any>) {
    val viewModel = viewModel.value
    // toString turns a missing "S", "P" or "T" entry into the text "null" instead of failing; "H"
    // must be a String or absent, and parseBoolean gives true only for "true" in any letter case,
    // so an absent entry or other text gives false.
    withContext(Dispatchers.IO) {
        (app.viewmodel.InsertHistoryCoroutine(viewModel,
            History(
                date = Helper.getCurrentTimestamp(),
                ssid = map["S"].toString(),
                password = map["P"].toString(),
                decryptionMethod = map["T"].toString(),
                isPasswordVisible = java.lang.Boolean.parseBoolean(map["H"] as String?)
            )
        , null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }
}

/**
 * The coroutine body Java launches: runs ResultHistorySaveCoroutine on the sheet for the scan.
 */
class ResultHistorySaveCoroutine(
    private val activity: ResultActivity,
    private val map: Map<String, Any>,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.ResultHistorySaveCoroutine(map)
}
