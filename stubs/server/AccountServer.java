package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for the account server: binds a posted open_id and token (401 with no token), else makes an account. */
public class AccountServer {
   public static void main(String[] args) throws IOException {
      start(Integer.parseInt(args[0]));
   }

   public static HttpServer start(int port) throws IOException {
      HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
      server.createContext("/", exchange -> {
         Matcher bind = Pattern.compile("open_id=([^&]*)&token=([^&]*)").matcher(new String(exchange.getRequestBody().readAllBytes()));
         boolean found = bind.find();
         String openId = found ? URLDecoder.decode(bind.group(1), "UTF-8") : UUID.randomUUID() + "";
         byte[] body = ("{\"data\":{\"open_id\":\"" + openId + "\",\"token\":\"" + UUID.randomUUID() + "\"}}").getBytes("UTF-8");
         exchange.sendResponseHeaders(found && bind.group(2).isEmpty() ? 401 : 200, body.length);
         exchange.getResponseBody().write(body);
         exchange.close();
      });
      server.start();
      return server;
   }
}
