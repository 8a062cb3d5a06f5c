package com.ss.union.gamecommon.network;

import java.io.IOException;
import java.net.*;
import java.util.*;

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
            String form = "";
            for (RequestParam param : params) {
               form += param.name + "=" + URLEncoder.encode(param.value == null ? "" : param.value, "UTF-8") + "&";
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes());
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
