// Stand-in for the music catalogue API and its track and artwork hosts, which can't be reached
// here: a small HTTP server on 127.0.0.1 serving the tracks of catalogue.json as the API does
// (charts by likes, search by title or artist, the audio of each track, its artwork).
package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CatalogueServer {
    private final HttpServer server;
    private final List<JSONObject> tracks = new ArrayList<>();

    /** Starts serving on 127.0.0.1 at port (0 for any free port). */
    public CatalogueServer(int port) throws IOException, JSONException {
        JSONArray data = new JSONArray(new String(resource("catalogue.json"), StandardCharsets.UTF_8));
        for (int i = 0; i < data.length(); i++) {
            tracks.add(data.getJSONObject(i));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        CatalogueServer server = new CatalogueServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Catalogue stand-in at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            if (path.equals("/soundcloud/get.php")) {
                JSONObject track = track(params.get("id"));
                send(exchange, track == null ? 404 : 200, "audio/wav", track == null ? new byte[0] : audio(track));
            } else if (path.startsWith("/artwork/")) {
                JSONObject track = track(path.substring("/artwork/".length()).replace(".png", ""));
                // Every known track gets the same artwork.png here, not artwork of its own.
                send(exchange, track == null ? 404 : 200, "image/png", track == null ? new byte[0] : resource("artwork.png"));
            } else if (!params.containsKey("client_id") || params.get("client_id").isEmpty()) {
                send(exchange, 401, "application/json", "{\"error\":\"client_id required\"}".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/charts")) {
                String genre = params.getOrDefault("genre", "");
                genre = genre.substring(genre.lastIndexOf(':') + 1);
                List<JSONObject> chart = new ArrayList<>();
                for (JSONObject track : tracks) {
                    if (genre.equals("all-music") || genre.equalsIgnoreCase(track.getString("genre"))) {
                        chart.add(track);
                    }
                }
                // Here a chart is only sorted by likes and the kind parameter is ignored, whereas
                // SoundCloud's charts distinguish top and trending.
                chart.sort((a, b) -> b.optInt("likes") - a.optInt("likes"));
                sendCollection(exchange, chart, params, base, true);
            } else if (path.equals("/search/tracks")) {
                String query = params.getOrDefault("q", "").toLowerCase(Locale.ROOT);
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject track : tracks) {
                    if (track.getString("title").toLowerCase(Locale.ROOT).contains(query)
                            || track.optString("artist").toLowerCase(Locale.ROOT).contains(query)) {
                        found.add(track);
                    }
                }
                sendCollection(exchange, found, params, base, false);
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (JSONException | RuntimeException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** {"collection":[...]} cut to the limit, each track wrapped under "track" for the charts. */
    private void sendCollection(HttpExchange exchange, List<JSONObject> list, Map<String, String> params,
                                String base, boolean wrap) throws IOException, JSONException {
        int limit = Integer.parseInt(params.getOrDefault("limit", "50"));
        JSONArray collection = new JSONArray();
        // Only the first limit tracks are sent: any offset is ignored and no next_href is given,
        // unlike SoundCloud's paged collections.
        for (JSONObject track : list.subList(0, Math.min(limit, list.size()))) {
            JSONObject api = apiTrack(track, base);
            collection.put(wrap ? new JSONObject().put("track", api) : api);
        }
        send(exchange, 200, "application/json",
                new JSONObject().put("collection", collection).toString().getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject apiTrack(JSONObject track, String base) throws JSONException {
        int id = track.getInt("id");
        JSONObject api = new JSONObject()
                .put("id", id)
                .put("title", track.getString("title"))
                .put("genre", track.getString("genre"))
                .put("duration", track.getLong("duration"))
                .put("likes_count", track.getInt("likes"))
                .put("artwork_url", base + "/artwork/" + id + ".png");
        if (track.has("artist")) {
            api.put("publisher_metadata", new JSONObject().put("artist", track.getString("artist")));
        }
        JSONArray transcodings = new JSONArray()
                .put(new JSONObject().put("url", base + "/media/" + id + "/stream/hls"));
        if (track.optBoolean("progressive", true)) {
            transcodings.put(new JSONObject().put("url", base + "/media/" + id + "/stream/progressive"));
        }
        return api.put("media", new JSONObject().put("transcodings", transcodings));
    }

    private JSONObject track(String id) throws JSONException {
        for (JSONObject track : tracks) {
            if (String.valueOf(track.getInt("id")).equals(id)) {
                return track;
            }
        }
        return null;
    }

    /** The track's duration of 100 Hz 8-bit mono audio as a WAV file, a sawtooth whose step is its id. */
    private static byte[] audio(JSONObject track) throws JSONException {
        int rate = 100;
        int samples = (int) (track.getLong("duration") * rate / 1000);
        int id = track.getInt("id");
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        wav.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 36 + samples, 4);
        wav.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 16, 4);
        writeInt(wav, 1, 2);
        writeInt(wav, 1, 2);
        writeInt(wav, rate, 4);
        writeInt(wav, rate, 4);
        writeInt(wav, 1, 2);
        writeInt(wav, 8, 2);
        wav.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, samples, 4);
        for (int i = 0; i < samples; i++) {
            wav.write(i * id);
        }
        return wav.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >>> (8 * i));
        }
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = CatalogueServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
