// Stand-in for the maker's resource server (not reachable from here): answers the tag resource
// lists that stark.common.api.StkResApi asks for, from the data file /standin/res_tags.json on the
// class path, plus a tiny page for each entry and a generated PNG for any /thumb/<name>.png.
// Paths in the data file that start with "/" are answered as urls on this server.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ResServer {

    private static final String LIST_PATH = "/api/tag/getTagResourceList/";

    /** Starts a server on 127.0.0.1 at port (0: any free port); getAddress() tells the port. */
    public static HttpServer start(int port) throws Exception {
        final JsonObject tags;
        try (InputStreamReader reader = new InputStreamReader(
                ResServer.class.getResourceAsStream("/standin/res_tags.json"), StandardCharsets.UTF_8)) {
            tags = new Gson().fromJson(reader, JsonObject.class);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) {
                try {
                    answer(ex, tags);
                } catch (Exception e) {
                    reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange ex, JsonObject tags) throws Exception {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        if (path.startsWith(LIST_PATH) && tags.has(path.substring(LIST_PATH.length()))) {
            JsonArray all = tags.getAsJsonArray(path.substring(LIST_PATH.length()));
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            int page = Math.max(1, Integer.parseInt(getOr(query, "page", "1")));
            int size = Math.max(1, Integer.parseInt(getOr(query, "pageSize", String.valueOf(Math.max(1, all.size())))));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                list.add(absolute(all.get(i), base));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            JsonObject root = new JsonObject();
            root.addProperty("code", 0);
            root.addProperty("msg", "ok");
            root.add("data", data);
            reply(ex, 200, "application/json; charset=utf-8", root.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/thumb/") && path.endsWith(".png")) {
            reply(ex, 200, "image/png", thumb(path));
            return;
        }
        for (Map.Entry<String, JsonElement> tag : tags.entrySet()) {
            for (JsonElement e : tag.getValue().getAsJsonArray()) {
                JsonObject entry = e.getAsJsonObject();
                if (path.equals(entry.get("url").getAsString())) {
                    String name = entry.get("name").getAsString().replace("&", "&amp;").replace("<", "&lt;");
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                            + "</title></head><body><h1>" + name + "</h1></body></html>";
                    reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
        }
        reply(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    /** A copy of e whose strings starting with "/" are made urls on base. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) copy.add(absolute(item, base));
            return copy;
        }
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                copy.add(m.getKey(), absolute(m.getValue(), base));
            }
            return copy;
        }
        return e;
    }

    /** A 160x90 PNG in a colour taken from the path. */
    private static byte[] thumb(String path) throws Exception {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static String getOr(Map<String, String> map, String key, String fallback) {
        return map.containsKey(key) ? map.get(key) : fallback;
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }
}
