/*
 * Executes req through this ApiClient's manager and returns its untyped result.
 */
package app.data

import apiclient.ApiClient
import apirequest.ApiRequest

suspend fun ApiClient.RepositoryRequestCoroutine(req: ApiRequest): Any? {
    val handler = manager
    return handler.execute(req)
}
