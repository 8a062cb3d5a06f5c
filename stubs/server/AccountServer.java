// Stand-in for the account server.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.util.UUID;

public class AccountServer {
   public static HttpServer start(int port) throws IOException {
      HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
      server.createContext("/", exchange -> {
         String form = new String(exchange.getRequestBody().readAllBytes());
         String openId = form.contains("open_id=") ? form.replaceAll(".*open_id=([^&]*).*", "$1") : UUID.randomUUID() + "";
         byte[] body = ("{\"data\":{\"open_id\":\"" + openId + "\",\"token\":\"" + UUID.randomUUID() + "\"}}").getBytes("UTF-8");
         exchange.sendResponseHeaders(form.contains("token=&") ? 401 : 200, body.length);
         exchange.getResponseBody().write(body);
         exchange.close();
      });
      server.start();
      return server;
   }
}
