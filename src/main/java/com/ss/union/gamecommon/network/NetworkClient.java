package com.ss.union.gamecommon.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

public class NetworkClient {
   public interface Callback {
      void onSuccess(String body);

      void onError(RequestError error);
   }

   private static final NetworkClient INSTANCE = new NetworkClient();

   public static NetworkClient getInstance() {
      return INSTANCE;
   }

   /** A form POST on a background thread: the body on HTTP 200, else a RequestError (-1: no answer). */
   public void post(String url, List<RequestParam> params, Callback callback) {
      new Thread(() -> {
         try {
            StringBuilder form = new StringBuilder();
            for (RequestParam param : params) {
               form.append(param.name).append('=').append(URLEncoder.encode(param.value == null ? "" : param.value, "UTF-8")).append('&');
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
            if (connection.getResponseCode() == 200) {
               Scanner body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
               callback.onSuccess(body.hasNext() ? body.next() : "");
            } else {
               callback.onError(new RequestError(connection.getResponseCode(), connection.getResponseMessage()));
            }
         } catch (IOException e) {
            callback.onError(new RequestError(-1, e.getMessage()));
         }
      }).start();
   }
}
