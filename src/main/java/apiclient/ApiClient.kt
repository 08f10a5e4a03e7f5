/*
 * Wraps an OkHttp client so each ApiRequest runs as a blocking call on the IO dispatcher; the
 * caller only suspends and gets back the body as a string.
 */
package apiclient

import apirequest.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * An API client; its manager sends the requests.
 */
class ApiClient(val manager: RequestManager)

/**
 * Sends API requests over HTTP on the IO dispatcher and gives back each response's body as text
 * (null when it has none).
 */
class RequestManager(private val http: OkHttpClient) {
    /**
     * The IO dispatcher is needed because execute blocks the thread until the response arrives.
     */
    suspend fun execute(req: ApiRequest): Any? = withContext(Dispatchers.IO) {
        // An HTTP error status does not throw here; its body text is still returned, while a
        // network failure throws. The use block closes the response even when reading the body
        // fails.
        http.newCall(req.request).execute().use { response -> response.body?.string() }
    }
}
