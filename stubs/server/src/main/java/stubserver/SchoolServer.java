// Stand-in for the school's REST server, which can't be had: a small working replacement on the
// JDK's HTTP server. Data comes from seed.json; answers are computed from it and writes are kept.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves "api/<name>" by the public handler method of that name, and any other path as a file: first the
 * uploads, then the files shipped under resources/files.
 */
public class SchoolServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Store store;
    private final Map<String, Object[]> routes = new HashMap<>();

    public SchoolServer(int port) throws IOException {
        store = new Store();
        for (Object handler : new Object[]{new Auth(store), new School(store), new Records(store),
                new Attendance(store), new Timetables(store), new Fees(store), new Learning(store), new Messages(store)}) {
            for (Method method : handler.getClass().getMethods()) {
                if (method.getParameterCount() == 1 && method.getParameterTypes()[0] == Request.class) {
                    routes.put(method.getName(), new Object[]{handler, method});
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static SchoolServer start(int port) throws IOException {
        return new SchoolServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/")) {
                Object[] route = routes.get(path.substring(5));
                if (route == null) {
                    send(exchange, 404, "text/plain", ("no such call " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Object answer = ((Method) route[1]).invoke(route[0], new Request(exchange, store));
                send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file = store.readFile(path.substring(1));
                if (file == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = Files.probeContentType(Path.of(path));
                    send(exchange, 200, type == null ? "application/octet-stream" : type, file);
                }
            }
        } catch (InvocationTargetException | IllegalAccessException | RuntimeException e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            cause.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(cause).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    /** Runs the server until the process ends: java stubserver.SchoolServer [port]. */
    public static void main(String[] args) throws IOException {
        SchoolServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("School server on " + server.url());
    }
}
