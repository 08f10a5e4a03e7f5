/*
 * Emits exactly one value, and an exception from the repository ends the flow and reaches the
 * collector.
 */
package app.viewmodel

import com.jalmerio.qrcodepasswordshow.data.remote.model.MinSupportSdk
import kotlinx.coroutines.flow.FlowCollector
import support.MinSupportRepository

/**
 * Body of the config flow: fetches the config once through the repository and emits it.
 */
suspend fun FlowCollector<MinSupportSdk>.MinSupportFlow(repository: MinSupportRepository) {
    emit(repository.getMinSupportSdk())
}
