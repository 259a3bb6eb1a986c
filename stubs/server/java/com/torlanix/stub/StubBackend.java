package com.torlanix.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stands in for the shop's servers (web API, API2, e-coupon, CMS, CDN, app CDN, tracking and the GraphQL
 * hosts /pythia/graphql and /pythia-cdn/graphql), which can't be had. One HTTPS server per JVM on 127.0.0.1,
 * with a certificate made at start that this JVM is told to trust. Every host of the app points here (system
 * property {@value #HOST_PROPERTY}), so requests are told apart by path only. Answers are computed from the
 * shop data file (shop.json) and the request; state (cart, coupons taken, sign-in) lives in {@link StubState}.
 *
 * <p>Each area adds its handlers in its own file with a static {@code register(StubBackend)} method, listed
 * once in {@link #AREAS}.
 */
public final class StubBackend {

    /** The app's settings read this to point every host at the stand-in. */
    public static final String HOST_PROPERTY = "torlanix.host";

    /** The handler files; an area adds its own line. */
    private static final List<Consumer<StubBackend>> AREAS = List.of(
            GraphQlEndpoint::register,
            Pictures::register,
            StartupRest::register,
            LoginRest::register,
            CouponRest::register,
            CartRest::register,
            CheckoutRest::register,
            SalePageRest::register,
            SearchRest::register,
            MemberRest::register,
            TrackRest::register);

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static StubBackend instance;

    public final String host;
    public final ShopData data;
    public final StubState state = new StubState();

    private final Map<String, Route> exact = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Route> byName = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Route> prefixes = new LinkedHashMap<>();

    /** A handler for one path. */
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    private StubBackend(String host) {
        this.host = host;
        this.data = ShopData.load(host);
    }

    /**
     * Starts the stand-in once per JVM (later calls return the same host), makes this JVM trust its
     * certificate, sets {@value #HOST_PROPERTY} and returns it ("127.0.0.1:port").
     */
    public static synchronized String start() {
        if (instance != null) {
            return instance.host;
        }
        try {
            HeldCertificate certificate = new HeldCertificate.Builder()
                    .commonName("127.0.0.1")
                    .addSubjectAlternativeName("127.0.0.1")
                    .addSubjectAlternativeName("localhost")
                    .build();
            HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                    .heldCertificate(certificate)
                    .build();
            trust(certificate);
            // TLS's named groups are set up now, with the JDK's EC provider: a Robolectric test installs Conscrypt
            // first in the JVM later, and Conscrypt can't set them up (binary-field curves).
            serverCertificates.sslContext().createSSLEngine();

            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(serverCertificates.sslContext()));
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "stub-backend");
                thread.setDaemon(true);
                return thread;
            }));
            String host = "127.0.0.1:" + server.getAddress().getPort();
            StubBackend backend = new StubBackend(host);
            for (Consumer<StubBackend> area : AREAS) {
                area.accept(backend);
            }
            server.createContext("/", backend::serve);
            server.start();
            instance = backend;
            System.setProperty(HOST_PROPERTY, host);
            return host;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in back end failed to start", e);
        }
    }

    /** The running stand-in (started if need be). */
    public static synchronized StubBackend get() {
        start();
        return instance;
    }

    /** Base URL of the stand-in, e.g. https://127.0.0.1:port */
    public String baseUrl() {
        return "https://" + host;
    }

    /**
     * Registers a handler for a path (any method, case-insensitive). A request whose full path is not
     * registered falls back to its last path segment, so /WebAPI/X/GetCount and /api/GetCount both reach
     * a handler registered as .../GetCount.
     */
    public void route(String path, Route route) {
        String clean = trimSlashes(path);
        exact.put(clean, route);
        byName.put(clean.substring(clean.lastIndexOf('/') + 1), route);
    }

    /** Registers a handler for every path under a prefix (case-insensitive). */
    public void routePrefix(String prefix, Route route) {
        prefixes.put(trimSlashes(prefix).toLowerCase(Locale.ROOT) + "/", route);
    }

    /** The JVM trusts the made certificate: default SSLContext, HttpsURLConnection and a trust store file. */
    private static void trust(HeldCertificate certificate) throws Exception {
        HandshakeCertificates client = new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate())
                .addPlatformTrustedCertificates()
                .build();
        SSLContext.setDefault(client.sslContext());
        HttpsURLConnection.setDefaultSSLSocketFactory(client.sslSocketFactory());

        // OkHttp builds its trust manager from the default TrustManagerFactory, which reads the trust store.
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        int index = 0;
        for (X509Certificate issuer : client.trustManager().getAcceptedIssuers()) {
            store.setCertificateEntry("ca" + index++, issuer);
        }
        File file = File.createTempFile("stub-backend-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            String path = trimSlashes(request.path);
            Route route = exact.get(path);
            for (Map.Entry<String, Route> prefix : prefixes.entrySet()) {
                if (route == null && path.toLowerCase(Locale.ROOT).startsWith(prefix.getKey())) {
                    route = prefix.getValue();
                }
            }
            if (route == null) {
                route = byName.get(path.substring(path.lastIndexOf('/') + 1));
            }
            reply = route == null ? Reply.status(404, "no stand-in for " + request.path) : route.handle(request);
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static String trimSlashes(String path) {
        String clean = path;
        while (clean.startsWith("/")) {
            clean = clean.substring(1);
        }
        while (clean.endsWith("/")) {
            clean = clean.substring(0, clean.length() - 1);
        }
        return clean;
    }

    /** One request: method, path, query and form parameters (names case-insensitive), body, cookies. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final Map<String, String> cookies = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) {
                parseForm(body);
            }
            List<String> cookieHeaders = exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>());
            for (String header : cookieHeaders) {
                for (String pair : header.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** The body as a JSON object (empty when there is none). */
        public JsonObject json() {
            if (body.isBlank()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /** A parameter from the query string, a form body or a JSON body (names case-insensitive). */
        public String param(String name) {
            String value = params.get(name);
            if (value == null && body.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> entry : json().entrySet()) {
                    if (entry.getKey().equalsIgnoreCase(name) && entry.getValue().isJsonPrimitive()) {
                        return entry.getValue().getAsString();
                    }
                }
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** One answer. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply status(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        /** The web API's envelope: {"ReturnCode":..,"Message":..,"Data":..}. */
        public static Reply envelope(String returnCode, String message, Object data) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("ReturnCode", returnCode);
            map.put("Message", message);
            map.put("Data", data);
            return json(map);
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
