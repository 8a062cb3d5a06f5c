/*
 * Sends a URL-encoded form POST on a new background thread and reports the outcome once through a
 * BiConsumer. On HTTP 200 it passes the response body with a null error; otherwise it passes a
 * null body with a RequestError. The callback runs on that worker thread, so callers that touch
 * views must hand the result to the main thread themselves.
 */
package com.ss.union.gamecommon.network;

import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.function.BiConsumer;

public class NetworkClient {
   public static NetworkClient getInstance() {
      return new NetworkClient();
   }

   public void post(String url, List<RequestParam> params, BiConsumer<String, RequestError> callback) {
      new Thread(() -> {
         try {
            String form = "";
            for (RequestParam param : params) {
               // Each pair becomes name=value& with the value URL-encoded and null sent as empty,
               // so params a=1 and b=null give "a=1&b=&".
               form += param.name + "=" + URLEncoder.encode(param.value == null ? "" : param.value, "UTF-8") + "&";
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes());
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
               // The \A delimiter makes the whole stream a single token, and an empty body yields
               // "".
               Scanner body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
               callback.accept(body.hasNext() ? body.next() : "", null);
            } else {
               callback.accept(null, new RequestError(connection.getResponseCode(), connection.getResponseMessage()));
            }
         } catch (IOException e) {
            // Connection failures carry code -1, unlike the HTTP status codes reported above.
            callback.accept(null, new RequestError(-1, e.getMessage()));
         }
      }).start();
   }
}
