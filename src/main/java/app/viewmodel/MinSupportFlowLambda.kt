@file:JvmName("MinSupportFlowLambda")

package app.viewmodel

import com.jalmerio.qrcodepasswordshow.ui.viewmodel.MinSupportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun MinSupportFlowLambda(viewModel: MinSupportViewModel){
    val repository = viewModel.repository
    val flow = flow { MinSupportFlow(repository) }
    // flowOn moves only the flow block to Dispatchers.IO, while onStart, catch and the collector
    // stay in the caller's context.
    flow
        .flowOn(Dispatchers.IO)
        .onStart { LoadingMinSupportCoroutine(viewModel, null).invoke(this, null) }
        .catch { exception ->
            FailureMinSupportCoroutine(viewModel, null).invoke(this, exception, null)
        }
        .collect(SuccessMinSupportCollector(viewModel))
}
