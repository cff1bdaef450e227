/*
 * Server replacement (a stand-in for the app's backend, which is not available): a plain HTTP
 * server on the loopback address that answers the app's requests from its own stored data.
 * The app requests <baseUrl>NAME for each endpoint constant NAME (BaseNetWorkAllApi); the route
 * table maps NAME to a handler, and every reply is JSON {"code", "msg", "data"}. Each area of the
 * app registers its handlers in the constructor below (StartRoutes, then LoginRoutes, ...).
 *
 * Settings: the class path resource server.properties (port, default 8686; data, an optional file
 * that keeps the stored data), overridden by the system properties jinyun.server.port and
 * jinyun.server.data. Start it with main, or in a test with new AppServer().start(0).
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppServer {
    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private boolean log;

    /** The stored data as the settings say: the data file if one is set, else the seed. */
    public AppServer() {
        this(defaultStore());
    }

    public AppServer(Store store) {
        this.store = store;
        StartRoutes.register(this);
        UserRoutes.register(this);
        LoginRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        MjMainRoutes.register(this);
        PostRoutes.register(this);
        PeopleRoutes.register(this);
        SettingsRoutes.register(this);
        ArticleRoutes.register(this);
        CircleRoutes.register(this);
        CallRoutes.register(this);
        GreetingRoutes.register(this);
        ImRoutes.register(this);
        PayRoutes.register(this);
        MatchRoutes.register(this);
        VideoWallRoutes.register(this);
        ReportRoutes.register(this);
        TaskRoutes.register(this);
        GroupRoutes.register(this);
        SayHiRoutes.register(this);
    }

    /** Maps an endpoint NAME to its handler; a later call for the same NAME replaces it. */
    public AppServer route(String name, Handler handler) {
        routes.put(name, handler);
        return this;
    }

    public Store getStore() {
        return store;
    }

    /** Listens on 127.0.0.1:port (0 = any free port). Requests are handled one at a time. */
    public synchronized AppServer start(int port) throws IOException {
        if (http != null) throw new IllegalStateException("already started at " + getUrl());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "appserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public synchronized int getPort() {
        if (http == null) throw new IllegalStateException("not started");
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8686/": the base URL the app joins endpoint names to. */
    public String getUrl() {
        return "http://" + address() + "/";
    }

    private String address() {
        return InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    /** Prints one line a request to stderr. */
    public AppServer logRequests(boolean on) {
        log = on;
        return this;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Reply reply;
        String name = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            Handler handler = routes.get(name);
            if (handler == null) {
                status = 404;
                reply = Reply.error(404, "unknown endpoint " + name);
            } else {
                Request request = new Request(exchange.getRequestMethod(), name,
                        exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), body,
                        store, address());
                reply = handler.handle(request);
            }
        } catch (Exception e) {
            status = 500;
            reply = Reply.error(500, "server error in " + name + ": " + e);
            e.printStackTrace();
        }
        byte[] out = reply.body != null ? reply.body : Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        if (log) {
            System.err.println("appserver: " + exchange.getRequestMethod() + " " + name + " -> "
                    + status + " code " + reply.code);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.body != null ? reply.contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- settings ---------------------------------------------------------------------------

    /** server.properties from the class path, with the jinyun.server.* system properties over it. */
    static Properties settings() {
        Properties p = new Properties();
        try (InputStream in = AppServer.class.getResourceAsStream("/server.properties")) {
            if (in != null) p.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String key : new String[]{"port", "data"}) {
            String value = System.getProperty("jinyun.server." + key);
            if (value != null) p.setProperty(key, value);
        }
        return p;
    }

    static int configuredPort() {
        return Integer.parseInt(settings().getProperty("port", "8686").trim());
    }

    static Store defaultStore() {
        String data = settings().getProperty("data", "").trim();
        return data.isEmpty() ? Store.seeded() : Store.load(Paths.get(data));
    }

    /** Runs the server on the configured port until the process is stopped. */
    public static void main(String[] args) throws Exception {
        AppServer server = new AppServer().logRequests(true).start(configuredPort());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("appserver: listening at " + server.getUrl());
        Thread.currentThread().join();
    }
}
