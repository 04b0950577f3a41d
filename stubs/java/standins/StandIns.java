/*
 * Stand-ins of the outside servers that the app calls, which can't be had here (see README):
 * one JDK HttpServer on this machine at the port of the http.proxyPort property (5065 in the
 * build), which the app's server setting names too. The juhe and sohu requests keep their URLs
 * and reach it as their HTTP proxy; each path has its own stand-in.
 */
package standins;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class StandIns {
    static final Gson GSON = new Gson();

    /** Starts the stand-ins once; a second call (another test class loader) finds them running. */
    public static void start() throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort", 5065)), 0);
        } catch (BindException running) {
            return;
        }
        server.createContext("/user/", new AccountStandIn());
        server.createContext("/laohuangli/d", new AlmanacStandIn());
        server.createContext("/simpleWeather/query", new WeatherStandIn());
        server.createContext("/cityjson", new IpStandIn());
        server.createContext("/todayOnhistory/queryEvent.php", new HistoryStandIn());
        server.createContext("/joke/randJoke.php", new JokeStandIn());
        server.createContext("/toutiao/index", new NewsStandIn());
        server.start();
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        return params;
    }

    /** A juhe answer: result, or a null result with the reason of the error. */
    static void juhe(HttpExchange exchange, String reason, Object result) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("reason", reason);
        body.add("result", GSON.toJsonTree(result));
        body.addProperty("error_code", result == null ? 10001 : 0);
        send(exchange, body.toString());
    }

    static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A data file of stubs/data. */
    static JsonElement data(String name) throws IOException {
        return GSON.fromJson(Files.readString(Path.of("stubs", "data", name)), JsonElement.class);
    }
}
