// Stand-in for an Xtream Codes panel (player_api.php and the live/movie/series stream URLs).
// It is a stand-in, not a panel: every answer is computed from a catalogue JSON file
// (stubs/standin/catalogue.json) and the request; a stream is a short generated WAV tone.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;

public class XtreamPanel {
    private static final Pattern STREAM = Pattern.compile("/(live|movie|series)/([^/]+)/([^/]+)/(\\d+)\\.\\w+");
    private static final DateTimeFormatter EPG_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private final HttpServer server;
    private final JsonObject cat;

    private XtreamPanel(HttpServer server, JsonObject cat) {
        this.server = server;
        this.cat = cat;
    }

    public static XtreamPanel start(int port, Path catalogue) throws IOException {
        JsonObject cat = JsonParser.parseString(Files.readString(catalogue)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        XtreamPanel panel = new XtreamPanel(server, cat);
        server.createContext("/", panel::handle);
        server.start();
        return panel;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String domain() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        XtreamPanel panel = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                Path.of(args.length > 1 ? args[1] : "stubs/standin/catalogue.json"));
        System.out.println(panel.domain());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Matcher m = STREAM.matcher(path);
        if (path.equals("/player_api.php")) {
            send(ex, 200, "application/json", api(query(ex.getRequestURI().getRawQuery())).toString().getBytes(UTF_8));
        } else if (!m.matches()) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        } else if (user(m.group(2), m.group(3)) == null) {
            send(ex, 401, "text/plain", "bad credentials".getBytes(UTF_8));
        } else if ((m.group(1).equals("series") ? episode(m.group(4)) : find(m.group(1).equals("live") ? "live" : "vod", m.group(4))) == null) {
            send(ex, 404, "text/plain", "no such stream".getBytes(UTF_8));
        } else {
            // Whatever extension the URL names (.ts, .m3u8, .mp4 and so on), this stub sends the
            // same WAV body, while a real panel serves the stream in the container that was asked
            // for.
            send(ex, 200, "audio/wav", wav(Long.parseLong(m.group(4))));
        }
    }

    private JsonElement api(Map<String, String> q) {
        JsonObject user = user(q.get("username"), q.get("password"));
        if (user == null) return o("user_info", o("auth", 0));
        String category = q.get("category_id");
        switch (q.getOrDefault("action", "")) {
            case "":
                JsonObject info = o("auth", 1);
                user.entrySet().stream().filter(e -> !e.getKey().equals("password")).forEach(e -> info.add(e.getKey(), e.getValue()));
                // This stub answers the account call with user_info alone, whereas a real panel's
                // player_api.php also returns a server_info object next to it.
                return o("user_info", info);
            case "get_live_categories": return categories("live");
            case "get_vod_categories": return categories("vod");
            case "get_series_categories": return categories("series");
            case "get_live_streams": return streams("live", category);
            case "get_vod_streams": return streams("vod", category);
            case "get_series": return streams("series", category);
            case "get_vod_info": return vodInfo(q.get("vod_id"));
            case "get_series_info": return seriesInfo(q.get("series_id"));
            case "get_short_epg": return shortEpg(q.get("stream_id"), Integer.parseInt(q.getOrDefault("limit", "4")));
            default: return new JsonArray();
        }
    }

    private JsonObject user(String username, String password) {
        for (JsonElement u : cat.getAsJsonArray("users"))
            if (str(u.getAsJsonObject(), "username").equals(username) && str(u.getAsJsonObject(), "password").equals(password))
                return u.getAsJsonObject();
        return null;
    }

    private JsonArray categories(String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement c : cat.getAsJsonArray(kind))
            out.add(o("category_id", str(c.getAsJsonObject(), "category_id"), "category_name", str(c.getAsJsonObject(), "category_name"), "parent_id", 0));
        return out;
    }

    private JsonArray streams(String kind, String category) {
        JsonArray out = new JsonArray();
        int num = 0;
        for (JsonElement ce : cat.getAsJsonArray(kind)) {
            JsonObject c = ce.getAsJsonObject();
            for (JsonElement s : c.getAsJsonArray(items(kind))) {
                num++;
                if (category == null || category.equals(str(c, "category_id")))
                    out.add(item(kind, c, s.getAsJsonObject(), num));
            }
        }
        return out;
    }

    private JsonObject item(String kind, JsonObject c, JsonObject s, int num) {
        String adult = str(c, "category_name").toLowerCase().matches(".*(adult|xxx).*") ? "1" : "0";
        // Here stream_icon is always empty, archive is always off, and added is derived from the
        // stream id (1700000000 + id) rather than being the time the stream was added, as a real
        // panel reports it.
        if (kind.equals("live"))
            return o("num", num, "name", s.get("name"), "stream_type", "live", "stream_id", s.get("stream_id"), "stream_icon", "",
                    "epg_channel_id", s.get("epg_channel_id"), "added", String.valueOf(1700000000L + s.get("stream_id").getAsLong()),
                    "is_adult", adult, "category_id", c.get("category_id"), "custom_sid", "", "tv_archive", 0, "direct_source", "", "tv_archive_duration", 0);
        if (kind.equals("vod"))
            return o("num", num, "name", s.get("name"), "stream_type", "movie", "stream_id", s.get("stream_id"), "stream_icon", "",
                    "rating", s.get("rating"), "rating_5based", fiveBased(s), "added", s.get("added"), "is_adult", adult,
                    "category_id", c.get("category_id"), "container_extension", s.get("container_extension"), "custom_sid", "", "direct_source", "");
        return o("num", num, "name", s.get("name"), "series_id", s.get("series_id"), "cover", "", "plot", s.get("plot"), "cast", s.get("cast"),
                "director", s.get("director"), "genre", s.get("genre"), "releaseDate", s.get("releaseDate"), "last_modified", s.get("last_modified"),
                "rating", s.get("rating"), "rating_5based", fiveBased(s), "backdrop_path", new JsonArray(), "youtube_trailer", "",
                "episode_run_time", s.get("episode_run_time"), "category_id", c.get("category_id"));
    }

    private JsonObject vodInfo(String id) {
        JsonObject[] f = find("vod", id);
        if (f == null) return new JsonObject();
        JsonObject s = f[1];
        JsonArray categoryIds = new JsonArray();
        categoryIds.add(f[0].get("category_id").getAsInt());
        JsonObject info = o("name", s.get("name"), "o_name", s.get("name"), "cover_big", "", "movie_image", "", "backdrop_path", new JsonArray(),
                "youtube_trailer", "", "director", s.get("director"), "cast", "", "plot", s.get("plot"), "genre", s.get("genre"),
                "releasedate", s.get("releasedate"), "duration_secs", s.get("duration_secs"), "duration", hms(s.get("duration_secs").getAsInt()),
                "rating", s.get("rating"));
        JsonObject data = o("stream_id", s.get("stream_id"), "name", s.get("name"), "added", s.get("added"), "category_id", f[0].get("category_id"),
                "category_ids", categoryIds, "container_extension", s.get("container_extension"), "custom_sid", "", "direct_source", "");
        return o("info", info, "movie_data", data);
    }

    private JsonObject seriesInfo(String id) {
        JsonObject[] f = find("series", id);
        if (f == null) return new JsonObject();
        JsonObject s = f[1], info = item("series", f[0], s, 0), episodes = new JsonObject();
        info.remove("num");
        info.remove("series_id");
        JsonArray seasons = new JsonArray();
        for (JsonElement se : s.getAsJsonArray("seasons")) {
            int n = se.getAsJsonObject().get("season_number").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonElement e : se.getAsJsonObject().getAsJsonArray("episodes")) {
                JsonObject ep = e.getAsJsonObject();
                list.add(o("id", ep.get("id"), "episode_num", list.size() + 1, "title", ep.get("title"), "container_extension", ep.get("container_extension"),
                        "info", o("movie_image", "", "plot", "", "releasedate", s.get("releaseDate"), "rating", s.get("rating"), "name", ep.get("title"),
                                "duration_secs", ep.get("duration_secs"), "duration", hms(ep.get("duration_secs").getAsInt())),
                        "custom_sid", "", "added", s.get("last_modified"), "season", n, "direct_source", ""));
            }
            seasons.add(o("air_date", s.get("releaseDate"), "episode_count", list.size(), "id", s.get("series_id").getAsInt() * 10 + n,
                    "name", "Season " + n, "overview", "", "season_number", n, "cover", "", "cover_big", ""));
            episodes.add(String.valueOf(n), list);
        }
        return o("info", info, "seasons", seasons, "episodes", episodes);
    }

    // The schedule of a channel starts at 00:00 UTC and repeats over the day; listings run from the programme on now.
    private JsonObject shortEpg(String streamId, int limit) {
        JsonArray out = new JsonArray();
        JsonObject[] f = find("live", streamId);
        String channel = f == null ? "" : str(f[1], "epg_channel_id");
        JsonArray programmes = cat.getAsJsonObject("epg").getAsJsonArray(channel);
        long now = Instant.now().getEpochSecond(), day = now - now % 86400, t = day;
        for (int i = 0; programmes != null && out.size() < limit; i++) {
            if (t >= day + 86400) {
                day += 86400;
                i = 0;
            }
            JsonObject p = programmes.get(i % programmes.size()).getAsJsonObject();
            long end = Math.min(t + p.get("minutes").getAsLong() * 60, day + 86400);
            if (end > now)
                out.add(o("id", String.valueOf(t), "epg_id", "1", "title", b64(str(p, "title")), "lang", "en",
                        "start", EPG_TIME.format(Instant.ofEpochSecond(t)), "end", EPG_TIME.format(Instant.ofEpochSecond(end)),
                        "description", b64(str(p, "description")), "channel_id", channel,
                        "start_timestamp", String.valueOf(t), "stop_timestamp", String.valueOf(end), "stream_id", streamId));
            t = end;
        }
        return o("epg_listings", out);
    }

    private JsonObject[] find(String kind, String id) {
        for (JsonElement c : cat.getAsJsonArray(kind))
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray(items(kind)))
                if (str(s.getAsJsonObject(), kind.equals("series") ? "series_id" : "stream_id").equals(id))
                    return new JsonObject[]{c.getAsJsonObject(), s.getAsJsonObject()};
        return null;
    }

    private JsonObject episode(String id) {
        for (JsonElement c : cat.getAsJsonArray("series"))
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("series"))
                for (JsonElement se : s.getAsJsonObject().getAsJsonArray("seasons"))
                    for (JsonElement e : se.getAsJsonObject().getAsJsonArray("episodes"))
                        if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    // A 2.5 s sine tone, PCM 16-bit mono 8 kHz; its pitch depends on the stream id.
    private static byte[] wav(long id) {
        int rate = 8000, n = rate * 5 / 2;
        double freq = 220 + id % 24 * 20;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(US_ASCII)).putInt(36 + n * 2).put("WAVEfmt ".getBytes(US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes(US_ASCII)).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        return b.array();
    }

    private static String items(String kind) {
        return kind.equals("series") ? "series" : "streams";
    }

    private static double fiveBased(JsonObject s) {
        return Math.round(Double.parseDouble(str(s, "rating")) * 5) / 10.0;
    }

    private static String hms(int secs) {
        return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(UTF_8));
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), UTF_8), URLDecoder.decode(kv.substring(eq + 1), UTF_8));
            }
        return q;
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive((String) v));
        }
        return o;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
