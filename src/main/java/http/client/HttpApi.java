package http.client;

import context.d_2;

import org.json.JSONObject;

/**
 * Each call hands its HttpResponse to the continuation argument. get also takes a tag.
 */
public interface HttpApi {
   Object delete(String url, d_2<? super HttpResponse> continuation);

   Object get(String url, String tag, d_2<? super HttpResponse> continuation);

   Object patch(String url, JSONObject body, d_2<? super HttpResponse> continuation);

   Object post(String url, JSONObject body, d_2<? super HttpResponse> continuation);

   Object put(String url, JSONObject body, d_2<? super HttpResponse> continuation);
}
