// Stand-in for the shop-log web server that receives the mod's uploads. POST /upload_log takes a
// JSON array of entries, prints each as a line and answers how many it stored; it serves on
// 127.0.0.1 only.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ShopLogServer {
    /** Serves on 127.0.0.1 at the port (0: any free one) and prints each stored entry to out. */
    public static HttpServer start(int port, PrintStream out) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int status = 404;
            String answer = "Not found: " + path;
            if (path.equals("/upload_log") && exchange.getRequestMethod().equals("POST")) {
                try {
                    JsonArray entries = JsonParser.parseString(
                            new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
                    entries.forEach(out::println);
                    status = 200;
                    answer = "Stored " + entries.size() + " entries";
                } catch (JsonParseException | IllegalStateException e) {
                    status = 400;
                    answer = "The body is not a JSON array of entries: " + e.getMessage();
                }
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream response = exchange.getResponseBody()) {
                response.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), System.out);
        System.out.println("Shop-log server on http://127.0.0.1:" + server.getAddress().getPort() + "/upload_log");
    }
}
