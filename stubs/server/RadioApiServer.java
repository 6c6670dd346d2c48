// Stand-in for the radio API server, serving stubs/radio-api.json: see README.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import static java.nio.charset.StandardCharsets.UTF_8;

public class RadioApiServer {
    public static String apiKey = "local-test-key";

    public static int start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int port = server.getAddress().getPort();
        String text = new String(Files.readAllBytes(Paths.get("stubs/radio-api.json")), UTF_8);
        JsonObject data = new JsonParser().parse(text.replace("{base}", "http://127.0.0.1:" + port + "/")).getAsJsonObject();
        server.createContext("/", ex -> handle(ex, data));
        server.start();
        return port;
    }

    private static void handle(HttpExchange ex, JsonObject data) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) query.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        boolean keyOk = apiKey.equals(ex.getRequestHeaders().getFirst("X-API-KEY")) || apiKey.equals(query.get("X-API-KEY"));
        JsonElement result = keyOk ? route(ex.getRequestURI().getPath(), query, data) : null;
        int status = !keyOk ? 401 : result == null ? 404 : 200;
        String body = !keyOk ? "{\"error\":\"bad key\"}" : result == null ? "{\"error\":\"not found\"}" : result.toString();
        byte[] bytes = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Returns null for 404.
    private static JsonElement route(String path, Map<String, String> query, JsonObject data) {
        switch (path) {
            case "/index.php/endpoint/categories/get":
                return data.get("categories");
            case "/index.php/endpoint/radios/get":
                String category = query.get("category");
                JsonArray radios = new JsonArray();
                for (JsonElement r : data.getAsJsonArray("radios"))
                    if (category == null || category.equals(r.getAsJsonObject().get("category").getAsString())) radios.add(r);
                return radios;
            case "/index.php/endpoint/radios/details":
                for (JsonElement r : data.getAsJsonArray("radios"))
                    if (r.getAsJsonObject().get("id").getAsString().equals(query.get("id"))) return r;
        }
        return null;
    }
}
