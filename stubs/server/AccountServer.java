package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the account server behind ApiConstants.MOBILE_ACCOUNT_URL. A form with open_id and
 * token binds that account (401 without a token); a form without them logs in a new account.
 */
public class AccountServer {
   public static void main(String[] args) throws IOException {
      start(Integer.parseInt(args[0]));
   }

   public static HttpServer start(int port) throws IOException {
      HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
      server.createContext("/account/mobile", exchange -> {
         Map<String, String> form = new HashMap<>();
         for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), field.length < 2 ? "" : URLDecoder.decode(field[1], StandardCharsets.UTF_8));
         }
         System.out.println("account server got " + form);
         String openId = form.get("open_id");
         String token = form.get("token");
         byte[] body = "token required".getBytes(StandardCharsets.UTF_8);
         int status = 401;
         if (openId == null || token != null && !token.isEmpty()) {
            openId = openId == null ? UUID.randomUUID().toString() : openId.replaceAll("[\"\\\\]", "\\\\$0");
            body = ("{\"data\":{\"open_id\":\"" + openId + "\",\"token\":\"" + UUID.randomUUID() + "\"}}").getBytes(StandardCharsets.UTF_8);
            status = 200;
         }
         exchange.sendResponseHeaders(status, body.length);
         exchange.getResponseBody().write(body);
         exchange.close();
      });
      server.start();
      return server;
   }
}
