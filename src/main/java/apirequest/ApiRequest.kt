package apirequest

import okhttp3.Request

/**
 * A request for an API client to send: the HTTP request it stands for.
 */
class ApiRequest(val request: Request)
