/*
 * Retrofit declares the single config endpoint; a call makes a GET request and turns the body into
 * a MinSupportSdk.
 */
package api

import com.jalmerio.qrcodepasswordshow.data.remote.model.MinSupportSdk
import retrofit2.http.GET

/**
 * The config API: the ad unit ids and the supported app versions, relative to the base URL.
 */
interface APIInterface {
    /**
     * The relative path is resolved against the Retrofit base URL, and the suspend call waits for
     * the response.
     */
    @GET("config")
    suspend fun getMinSupportSdk(): MinSupportSdk
}
