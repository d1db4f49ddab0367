/*
 * Stand-in for the app's backend (API, JSON-config and web hosts), which can't be had: a small HTTP
 * server on 127.0.0.1 for the start example and the tests. It answers each path with the body of
 * the file the run gave for that path (dataDir + path, or dataDir + path + ".json"; the query is
 * ignored), otherwise with the app's success envelope holding no data, and logs every request.
 * ServerConfig points the app at it when the system property app.backend holds its base URL.
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendStandIn {

    /** What the app's calls get when the run gave nothing for the path: success (ack 0), no data. */
    public static final String EMPTY_SUCCESS =
            "{\"responseStatus\":{\"ack\":0,\"errorcode\":0,\"errormessage\":\"\",\"errors\":[]}}";

    /** One request as the server got it. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final String wToken;

        Request(String method, String path, String query, String body, String wToken) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.wToken = wToken;
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private PrintStream log = System.out;

    private BackendStandIn(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts on the given port of 127.0.0.1 (0: any free port); dataDir may be null. */
    public static BackendStandIn start(File dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendStandIn standIn = new BackendStandIn(server, dataDir);
        server.createContext("/", standIn::handle);
        server.start();
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Request> requests() {
        return requests;
    }

    public void setLog(PrintStream log) {
        this.log = log;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                body, exchange.getRequestHeaders().getFirst("wToken"));
        requests.add(request);
        File file = dataFile(path);
        byte[] answer = file != null ? Files.readAllBytes(file.toPath()) : EMPTY_SUCCESS.getBytes(StandardCharsets.UTF_8);
        if (log != null) {
            log.println("[backend] " + request.method + " " + path + (body.isEmpty() ? "" : " " + abbreviate(body))
                    + " -> " + (file != null ? file.getName() : "empty success"));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private File dataFile(String path) throws IOException {
        if (dataDir == null || path.contains("..")) {
            return null;
        }
        String relative = path.replaceAll("^/+|/+$", "");
        if (relative.isEmpty()) {
            return null;
        }
        for (File candidate : new File[] {new File(dataDir, relative), new File(dataDir, relative + ".json")}) {
            if (candidate.isFile()) {
                return candidate;
            }
        }
        return null;
    }

    private static String abbreviate(String text) {
        String line = text.replaceAll("\\s+", " ");
        return line.length() > 200 ? line.substring(0, 200) + "..." : line;
    }
}
