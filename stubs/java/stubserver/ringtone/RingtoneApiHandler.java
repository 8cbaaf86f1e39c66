// Stand-in for the ringtone server's list API (com.evnelia.api.RingtoneApi): answers the lists under
// <root>/ringtone/api/ from their JSON files, making each server path in them ("/ringtone/audio/...")
// an absolute address on this server, as the real API hands out absolute file addresses. The audio
// files themselves are served by StubServer's file handler.
package stubserver.ringtone;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

public class RingtoneApiHandler implements HttpHandler {
    public static final String PREFIX = "/ringtone/api/";

    private final File root;

    public RingtoneApiHandler(File root) {
        this.root = root;
    }

    /** A stub server over {@code dataRoot} (stubs/data) with this handler on {@link #PREFIX}. */
    public static StubServer start(File dataRoot) throws IOException {
        StubServer server = new StubServer(dataRoot, 0);
        return server.handle(PREFIX, new RingtoneApiHandler(server.root())).start();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        if (!file.getPath().startsWith(root.getPath()) || !file.isFile()) {
            StubServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
            .replace("\"/", "\"" + host + "/");
        StubServer.send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }
}
