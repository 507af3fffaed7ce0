// Stand-in for the app's school server (CommonAPI.BASE_URL ".../school-plus/"), which cannot be had:
// a small JVM HTTP server over an in-memory store seeded from seed.json.
package com.cydeto.schoolyard.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The school server stand-in. {@link #start(int)} binds 127.0.0.1 (port 0 = any free port) and
 * answers the Kotlin version's endpoints under /school-plus/ with the {"code","msg","data"}
 * envelope. Besides them: GET /school-plus/files/... serves the files it holds (book zips, audio,
 * pictures, the update apk) and GET /__outbox/{phone} gives the latest SMS code sent to a phone as
 * plain text (each code is also logged as "SMS phone code" on stdout).
 */
public final class SchoolServer {

    /** The path the Kotlin version's relative URLs resolve under. */
    public static final String ROOT = "/school-plus/";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();

    private SchoolServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        });
        AccountApi.register(router, ROOT);
        StudyApi.register(router, ROOT);
        TimetableApi.register(router, ROOT);
        NimApi.register(router, ROOT);
        CampusApi.register(router);
        JavaCoreApi.register(router, store);
        JavaSignApi.register(router, store);
        JavaExamApi.register(router, store);
        JavaClassApi.register(router, store);
        JavaPersonalApi.register(router, store);
        router.get(ROOT + "files/{a}/{b}", this::file);
        router.get(ROOT + "files/{a}/{b}/{c}", this::file);
        router.get("/__outbox/{phone}", r -> {
            String code = store.outbox.get(r.var("phone"));
            return code == null ? Reply.text(404, "") : Reply.text(200, code);
        });
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with a fresh store from the seed on 127.0.0.1:port (0 = any free port). */
    public static SchoolServer start(int port) {
        try {
            HttpServer http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            return new SchoolServer(http, Store.load());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/school-plus/", the value for the app's base-URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    /** The state, for tests that look at what the server now holds. */
    public Store store() {
        return store;
    }

    /** The latest SMS code sent to the phone, or null (same as GET /__outbox/{phone}). */
    public String latestSms(String phone) {
        return store.latestSms(phone);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private Object file(Request r) {
        String rel = r.path.substring((ROOT + "files/").length());
        byte[] b = store.file(rel);
        return b == null ? Reply.text(404, "not found") : Reply.bytes(Media.contentType(rel), b);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getRawPath();
            String decodedPath = ex.getRequestURI().getPath();
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String body = new String(raw, StandardCharsets.UTF_8);
            Router.Found found = router.find(method, decodedPath);
            if (found.route == null) {
                reply = found.methodMismatch ? Reply.envelope(405, "不支持的请求方法: " + method, null)
                        : new Reply(404, "application/json; charset=utf-8",
                        ("{\"code\":404,\"msg\":\"接口不存在: " + path + "\"}").getBytes(StandardCharsets.UTF_8));
            } else {
                String host = ex.getRequestHeaders().getFirst("Host");
                String origin = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
                Request req = new Request(method, decodedPath, ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders(), body, found.vars, store, origin);
                req.raw = raw;
                reply = handle(found.route.handler, req);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.fail(500, "服务器内部错误: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Runs a handler under the store's lock; ApiError becomes a refused envelope. */
    private Reply handle(Router.Handler h, Request req) {
        synchronized (store) {
            try {
                Object out = h.handle(req);
                return out instanceof Reply ? (Reply) out : Reply.ok(out);
            } catch (ApiError e) {
                return Reply.fail(e.code, e.getMessage());
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the server on the port given as the first argument (default 8090). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        SchoolServer s = start(port);
        System.out.println(s.baseUrl());
        System.out.println("SMS codes: http://127.0.0.1:" + s.port() + "/__outbox/<phone>");
    }
}
