// Stand-in for the shop's backend server, written from the app's calls: the HTTP side (JDK HttpServer on loopback).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Serves /api/** (the app's Retrofit base is baseUrl() + "api/"), the web pages, the payment form and /static/**. */
public final class ShopServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private volatile Shop shop;
    private final String base;

    private ShopServer(HttpServer http, ExecutorService pool, Shop shop, String base) {
        this.http = http;
        this.pool = pool;
        this.shop = shop;
        this.base = base;
    }

    /** Starts on the given loopback port; 0 picks a free one. */
    public static ShopServer start(int port) throws IOException {
        InetAddress lo = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(lo, port), 0);
        String host = lo instanceof Inet6Address ? "[" + lo.getHostAddress() + "]" : lo.getHostAddress();
        String base = "http://" + host + ":" + http.getAddress().getPort() + "/";
        Shop shop = new Shop(base);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        ShopServer server = new ShopServer(http, pool, shop, base);
        http.createContext("/", ex -> serve(server.shop, ex));
        http.start();
        return server;
    }

    /** Starts over from the seed, so that each test case meets the same data. */
    public void reset() {
        shop = new Shop(base);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code send_code handed out for this phone (any spelling of the number), or null. */
    public String lastSmsCode(String phone) {
        synchronized (shop) {
            return shop.sms.get(Shop.phone(phone));
        }
    }

    public static void main(String[] args) throws Exception {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop stand-in listening on " + s.baseUrl() + " (API at " + s.baseUrl() + "api/)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- transport

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        final Map<String, String> query;
        final Map<String, String> path = new HashMap<>();
        final Headers headers;
        final byte[] body;
        private JsonObject json;

        Req(String method, Map<String, String> query, Headers headers, byte[] body) {
            this.method = method;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** Query value; empty counts as absent ("empty strings mean no filter"). */
        String q(String k) {
            String v = query.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        String p(String k) {
            return path.get(k);
        }

        int pi(String k) {
            try {
                return Integer.parseInt(path.get(k));
            } catch (NumberFormatException e) {
                throw new Fail(404, "NOT_FOUND", "Nije pronađeno");
            }
        }

        JsonObject json() {
            if (json == null) {
                String t = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    JsonElement e = t.isEmpty() ? null : JsonParser.parseString(t);
                    json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(400, "BAD_REQUEST", "Neispravan zahtjev");
                }
            }
            return json;
        }

        /** Every Bearer value sent (the old client appends its own Authorization header). */
        List<String> tokens() {
            List<String> auth = headers.get("Authorization");
            return auth == null ? List.of() : auth.stream().filter(v -> v.startsWith("Bearer "))
                    .map(v -> v.substring(7).trim()).toList();
        }
    }

    /** A failure the app reads as ResponseError {internal, response}. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A finished reply. */
    record Out(int status, String type, byte[] body, String location) {
        static Out json(int status, JsonElement e) {
            return new Out(status, "application/json; charset=utf-8", J.GSON.toJson(e).getBytes(StandardCharsets.UTF_8), null);
        }

        static Out html(String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + title + "</title></head><body style=\"font-family:sans-serif;padding:16px\">" + body + "</body></html>";
            return new Out(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
        }

        static Out redirect(String to) {
            return new Out(302, "text/plain", new byte[0], to);
        }
    }

    private static void serve(Shop shop, HttpExchange ex) throws IOException {
        Out out;
        try (ex) {
            String raw = ex.getRequestURI().getRawPath();
            Req r = new Req(ex.getRequestMethod().toUpperCase(), form(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), ex.getRequestBody().readAllBytes());
            try {
                synchronized (shop) {
                    if (raw.startsWith("/api/")) out = Out.json(200, shop.api(r, raw.substring(5)));
                    else if (raw.startsWith("/static/")) out = new Out(200, "image/png", PNG, null);
                    else out = shop.web(r, raw);
                }
            } catch (Fail f) {
                out = Out.json(f.status, J.o("internal", f.code, "response", f.getMessage(), "error", f.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = Out.json(500, J.o("internal", "SERVER_ERROR", "response", "Server error", "error", "Server error"));
            }
            if (out == null) out = Out.json(404, J.o("internal", "NOT_FOUND", "response", "Nije pronađeno"));
            if (out.location() != null) ex.getResponseHeaders().set("Location", out.location());
            ex.getResponseHeaders().set("Content-Type", out.type());
            boolean empty = out.body().length == 0 || r.method.equals("HEAD");
            ex.sendResponseHeaders(out.status(), empty ? -1 : out.body().length);
            if (!empty) try (OutputStream os = ex.getResponseBody()) {
                os.write(out.body());
            }
        }
    }

    /** Parses a query string or a form-urlencoded body. */
    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** A 16x16 solid-colour PNG, built once. */
    static final byte[] PNG = png(16, 0xE9, 0x1E, 0x63);

    private static byte[] png(int size, int r, int g, int b) {
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, p = 0; y < size; y++) {
            raw[p++] = 0;
            for (int x = 0; x < size; x++) {
                raw[p++] = (byte) r;
                raw[p++] = (byte) g;
                raw[p++] = (byte) b;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[4096];
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(o, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream o, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        o.writeBytes(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        o.writeBytes(t);
        o.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        o.writeBytes(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
