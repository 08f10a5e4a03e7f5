/*
 * Suspend-style HTTP calls: each takes a URL and a continuation, and returns either the
 * HttpResponse or the suspension marker. get also takes a tag, and patch, post and put also send a
 * JSONObject body.
 */
package http.client;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public interface HttpApi {
   Object delete(String url, Continuation<? super HttpResponse> continuation);

   Object get(String url, String tag, Continuation<? super HttpResponse> continuation);

   Object patch(String url, JSONObject body, Continuation<? super HttpResponse> continuation);

   Object post(String url, JSONObject body, Continuation<? super HttpResponse> continuation);

   Object put(String url, JSONObject body, Continuation<? super HttpResponse> continuation);
}
