// Stand-in for the app's backend (the hosts HttpReporter talks to): a loopback HTTP server that answers from
// what it receives. POST /settings stores the settings it is given; any other path (attribution, config, poll,
// check) gets a new id and timestamp plus the stored settings; POST /events stores the uploaded batch.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendServer {

    private static final Map<Integer, BackendServer> RUNNING = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private final List<JSONArray> batches = new ArrayList<>();
    private JSONObject settings = new JSONObject();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    // Starts a server on the loopback port (0 picks a free one) and returns the bound port.
    public static int start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        int bound = backend.server.getAddress().getPort();
        RUNNING.put(bound, backend);
        return bound;
    }

    // Base URL for HttpReporter's "app.backend.hosts" property.
    public static String url(int port) {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/";
    }

    public static void stop(int port) {
        BackendServer backend = RUNNING.remove(port);
        if (backend != null) {
            backend.server.stop(0);
        }
    }

    // "METHOD path body" of every request received, in order.
    public static List<String> requests(int port) {
        BackendServer backend = RUNNING.get(port);
        synchronized (backend) {
            return new ArrayList<>(backend.requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String answer;
        int status = 200;
        try {
            synchronized (this) {
                requests.add(exchange.getRequestMethod() + " " + path + " " + body);
                if (path.endsWith("/events")) {
                    JSONArray batch = new JSONArray(body);
                    batches.add(batch);
                    answer = envelope(new JSONObject().put("count", batch.length()).put("batches", batches.size()));
                } else if (path.endsWith("/settings")) {
                    settings = new JSONObject(body);
                    answer = envelope(settings);
                } else {
                    answer = envelope(attribution(body));
                }
            }
        } catch (JSONException e) {
            status = 400;
            answer = "{\"code\":-1,\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject attribution(String body) throws JSONException {
        JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
        String source = request.optString("source");
        JSONObject info = new JSONObject()
                .put("source", source)
                .put("organic", source.isEmpty() ? 1 : 0)
                .put("advertising_id", request.optString("advertising_id"));
        return new JSONObject()
                .put("id", UUID.randomUUID().toString())
                .put("timestamp", System.currentTimeMillis())
                .put("info", info)
                .put("settings", settings);
    }

    private static String envelope(JSONObject data) throws JSONException {
        return new JSONObject().put("code", 0).put("data", data).toString();
    }
}
