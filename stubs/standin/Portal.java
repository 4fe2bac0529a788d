// Stand-in for the app's portal (APIUrls.PLAYLIST_BASE_URL), which is its licence server.
// It is a stand-in that always refuses: whatever MAC it is sent, the device is not activated,
// its trial has ended, and it has no playlists.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.ZoneOffset;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Portal {
    private final HttpServer server;

    private Portal(HttpServer server) {
        this.server = server;
    }

    public static Portal start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/playlist_information", Portal::playlistInformation);
        server.start();
        return new Portal(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private static void playlistInformation(HttpExchange ex) throws IOException {
        String mac = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8)).getAsJsonObject().get("mac_address").getAsString();
        String answer = XtreamPanel.o("mac_address", mac, "device_key", String.format("%06d", Math.floorMod(mac.hashCode(), 1000000)),
                "app_status", "Expired", "is_trial", 1, "expire_date", LocalDate.now(ZoneOffset.UTC).minusDays(1).toString(),
                "playlists", new JsonArray()).toString();
        XtreamPanel.send(ex, 200, "application/json", answer.getBytes(UTF_8));
    }
}
