package com.ss.union.gamecommon.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/** Form POSTs on a background thread: the body on HTTP 200, else a RequestError. */
public class NetworkClient {
   public interface Callback {
      void onSuccess(String body);

      void onError(RequestError error);
   }

   private static final NetworkClient INSTANCE = new NetworkClient();

   public static NetworkClient getInstance() {
      return INSTANCE;
   }

   public void post(String url, List<RequestParam> params, Callback callback) {
      new Thread(() -> {
         try {
            StringBuilder form = new StringBuilder();
            for (RequestParam param : params) {
               form.append(form.length() == 0 ? "" : "&").append(param.name).append('=');
               form.append(URLEncoder.encode(param.value == null ? "" : param.value, "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
            if (connection.getResponseCode() != 200) {
               callback.onError(new RequestError(connection.getResponseCode(), connection.getResponseMessage()));
               return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            for (int b; (b = in.read()) >= 0; ) {
               body.write(b);
            }
            in.close();
            callback.onSuccess(body.toString("UTF-8"));
         } catch (IOException e) {
            callback.onError(new RequestError(-1, e.getMessage()));
         }
      }).start();
   }
}
