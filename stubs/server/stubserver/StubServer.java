// Stand-in for the app's HTTP server (gone): the calls of app.api.WarrantyService, on loopback.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Answers POST /warranty, POST /filter, POST /contact (form-encoded) and GET /device?uuid=...:
 * 400 with a message when a required field is missing or blank or the email is malformed,
 * otherwise keeps the fields in memory (see {@link #received(String)}) and answers 200 "OK".
 * Start by hand: java -cp target/test-classes stubserver.StubServer [port]   (default 8089)
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8089;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Map<String, String[]> CALLS = new HashMap<>();

    static {
        // path -> HTTP method, then the required fields (filterType, the region, may be blank)
        CALLS.put("/warranty", new String[]{"POST", "uuid", "firstName", "lastName", "email",
                "address1", "city", "state", "zip", "product", "store", "date"});
        CALLS.put("/filter", new String[]{"POST", "uuid", "filterLabel", "product", "email",
                "dateInstalled", "filterLife"});
        CALLS.put("/contact", new String[]{"POST", "name", "email", "message"});
        CALLS.put("/device", new String[]{"GET", "uuid"});
    }

    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String path : CALLS.keySet()) {
            received.put(path, Collections.synchronizedList(new ArrayList<>()));
            server.createContext(path, this::handle);
        }
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The fields of every accepted call to path ("/warranty", ...), oldest first. */
    public List<Map<String, String>> received(String path) {
        return received.get(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] call = CALLS.get(path);
        if (call == null) {
            answer(exchange, 404, "not found");
            return;
        }
        if (!call[0].equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "method not allowed");
            return;
        }
        String form = call[0].equals("GET") ? exchange.getRequestURI().getRawQuery()
                : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = decode(form);
        for (int i = 1; i < call.length; i++) {
            String value = fields.get(call[i]);
            if (value == null || value.trim().isEmpty()) {
                answer(exchange, 400, "missing field: " + call[i]);
                return;
            }
        }
        if (fields.containsKey("email") && !EMAIL.matcher(fields.get("email")).matches()) {
            answer(exchange, 400, "malformed email: " + fields.get("email"));
            return;
        }
        received.get(path).add(fields);
        answer(exchange, 200, "OK");
    }

    private static Map<String, String> decode(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return fields;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StubServer(port).start();
        System.out.println("Stub server listening on http://127.0.0.1:" + port + "/");
    }
}
