// Stand-in for the backends the modules call and that can't be had here (phrase, ringtone, wallpaper,
// call-screen APIs ...): a small HTTP server on this machine (JDK's com.sun.net.httpserver) that serves
// the files under a data folder, the request path naming the file. A module whose API needs more than
// files registers its own handler for a path prefix.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;

public class StubServer {
    private final HttpServer server;
    private final File root;

    /** Serves {@code root} on 127.0.0.1 at {@code port} (0: any free port). */
    public StubServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serveFile);
    }

    /** Answers the requests under {@code prefix} with {@code handler} instead of a file. */
    public StubServer handle(String prefix, HttpHandler handler) {
        server.createContext(prefix, handler);
        return this;
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to point a module's setting at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public File root() {
        return root;
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        if (!file.getPath().startsWith(root.getPath()) || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes());
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (file.getName().endsWith(".json")) {
            type = "application/json";
        }
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
