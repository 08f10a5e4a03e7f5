/*
 * A pass-through layer: getMinSupportSdk suspends on the API call and returns its result, letting
 * any exception from the call propagate.
 */
package support

import api.APIInterface
import com.jalmerio.qrcodepasswordshow.data.remote.model.MinSupportSdk

/**
 * Repository of the app's remote config, over the config API.
 */
class MinSupportRepository(private val api: APIInterface) {
    suspend fun getMinSupportSdk(): MinSupportSdk = api.getMinSupportSdk()
}
