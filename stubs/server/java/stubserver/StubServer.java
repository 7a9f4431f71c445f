// Part of the replacement backend that stands in for the shop's server: HTTP, envelope, routing and token check.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/** Serves the shop-api endpoints on 127.0.0.1; every answer is HTTP 200 with {code, message, data}. */
public class StubServer {
    static final int TOKEN_MISSING = 1001001001, TOKEN_EXPIRED = 1001001002, REFRESH_EXPIRED = 1001001006;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler { Object handle(Req r); }

    private record Route(boolean auth, Handler handler) {}

    /** A business error: answered with HTTP 200 and this code and message. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** One request: query, form and JSON body parameters, the caller's token and, on protected paths, the user. */
    static final class Req {
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        JsonObject json;
        byte[] body;
        String contentType;
        String token, message = "success";
        State.User user;

        String param(String name) {
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        String need(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) throw new Fail(1, "缺少参数" + name);
            return v;
        }

        int intParam(String name, int def) {
            String v = param(name);
            try { return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim()); }
            catch (NumberFormatException e) { throw new Fail(1, "参数" + name + "有误"); }
        }
    }

    final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, HttpHandler> rawPaths = new LinkedHashMap<>();
    /** GET routes outside shop-api answered as they are, without the envelope. */
    private final Map<String, Handler> bare = new HashMap<>();
    private final int wantedPort;
    private final Path files;
    private HttpServer http;
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastAnswerAt;

    public StubServer() { this(0); }

    public StubServer(int port) {
        wantedPort = port;
        Path seed = Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        state = State.load(seed);
        files = seed.resolveSibling("files");
        raw("/img/", ImageArea::serve);
        new PassportArea(this);
        new HomeArea(this);
        new ProductArea(this);
        new CartArea(this);
        new AddressArea(this);
        new SearchArea(this);
        new MessageArea(this);
        new FileArea(this);
        new FeedbackArea(this);
        new MineArea(this);
        new WeChatArea(this);
        new MarketArea(this);
        new OrderArea(this);
        new CouponArea(this);
        new MyOrderArea(this);
        new StallArea(this);
        new AfterSaleArea(this);
        new CommentArea(this);
        new InvoiceArea(this);
    }

    void get(String path, boolean auth, Handler h) { routes.put("GET shop-api/" + path, new Route(auth, h)); }

    void post(String path, boolean auth, Handler h) { routes.put("POST shop-api/" + path, new Route(auth, h)); }

    /** Answers GET requests under this path itself, outside the shop-api envelope. */
    void raw(String path, HttpHandler h) { rawPaths.put(path, h); }
    /** A GET path answered with the handler's value as JSON, with no envelope. */
    void bare(String path, Handler h) { bare.put(path, h); }

    /** A list answer {total, list} holding page pageNo (1-based) of pageSize items. */
    static Map<String, Object> page(List<?> all, Req r) {
        int size = Math.max(1, r.intParam("pageSize", 10)), no = Math.max(1, r.intParam("pageNo", 1));
        int from = Math.min(all.size(), (no - 1) * size);
        return list(all.size(), all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> list(int total, List<?> items) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", total);
        m.put("list", items);
        return m;
    }

    public StubServer start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", ex -> {
            inFlight.incrementAndGet();
            try {
                serve(ex);
            } finally {
                lastAnswerAt = System.currentTimeMillis();
                inFlight.decrementAndGet();
            }
        });
        rawPaths.forEach(http::createContext);
        http.start();
        return this;
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** True while no request is being answered and none was answered in the last millis milliseconds. */
    public boolean quietFor(long millis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastAnswerAt >= millis;
    }

    /** The SMS code last sent to this number and not yet used, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (state) { return state.smsCodes.get(mobile); }
    }

    /** The feedback received so far, each with userNo, content and imgUrls. */
    public JsonArray feedbacks() {
        synchronized (state) { return GSON.toJsonTree(state.feedbacks).getAsJsonArray(); }
    }

    /** The shop's back office moves a paid order on (sorting, delivering with the seed's postman, completed), as its flow then shows. */
    public void advanceOrder(String orderNo) {
        synchronized (state) { state.advance(orderNo, System.currentTimeMillis()); }
    }

    /** The push registration id the user with this mobile number last sent, or null. */
    public String registrationId(String mobile) {
        synchronized (state) {
            return state.users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst()
                    .map(u -> state.registrationIds.get(u.userNo)).orElse(null);
        }
    }

    /** Lets every access token issued so far run out now (refresh tokens stay valid). */
    public void expireTokens() {
        synchronized (state) { state.sessions.values().forEach(s -> s.expiresAt = 0); }
    }

    /** WeChat's part: a one-use OAuth code for the app appId, as WeChat gives it once its user agrees there. */
    public String wechatAuthorize(String appId, String openid) {
        synchronized (state) { return state.wechatAuthorize(appId, openid); }
    }

    /** Publishes the app version that system/version offers for this type (1: Android). */
    public void publishAppVersion(String type, String version, int isForce) {
        synchronized (state) { state.publishAppVersion(type, version, isForce); }
    }

    /** Lets every refresh token issued so far run out now too, so a refresh fails. */
    public void expireRefreshTokens() {
        synchronized (state) { state.sessions.values().forEach(s -> s.refreshExpiresAt = 0); }
    }

    /** Issues an invoice for the order as the shop's H5 invoice form does when submitted; its number. */
    public String issueInvoice(String orderNo, String title, String taxNo, String email) {
        synchronized (state) { return state.requestInvoice(orderNo, title, taxNo, email).invoiceNo; }
    }

    /** The shop's back office opens a market in this district (an area id of system/area/tree) at this point. */
    public void openMarket(String marketNo, String name, String district, double latitude, double longitude) {
        JsonObject market = new JsonObject();
        market.addProperty("marketNo", marketNo);
        market.addProperty("name", name);
        market.addProperty("address", name);
        market.addProperty("latitude", latitude);
        market.addProperty("longitude", longitude);
        market.addProperty("district", district);
        synchronized (state) { state.seed.getAsJsonArray("markets").add(market); }
    }

    /** The addresses this invoice was sent to by e-mail, in the order asked. */
    public List<String> invoiceEmails(String invoiceNo) {
        synchronized (state) {
            return state.sentEmails.stream().filter(e -> e[0].equals(invoiceNo)).map(e -> e[1]).collect(Collectors.toList());
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String p = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Handler plain = bare.get(p);
        if (plain != null && ex.getRequestMethod().equals("GET")) {
            serveBare(ex, plain);
            return;
        }
        JsonObject env = new JsonObject();
        try {
            Req r = read(ex);
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) throw new Fail(404, "接口不存在: " + ex.getRequestMethod() + " " + path);
            Object data;
            synchronized (state) {
                if (route.auth) r.user = state.authenticate(r.token);
                data = route.handler.handle(r);
            }
            env.addProperty("code", 0);
            env.addProperty("message", r.message);
            if (data != null) env.add("data", GSON.toJsonTree(data));
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            env.addProperty("code", 500);
            env.addProperty("message", "服务器错误: " + e);
        }
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private void serveBare(HttpExchange ex, Handler h) throws IOException {
        Object data;
        synchronized (state) { data = h.handle(read(ex)); }
        byte[] out = GSON.toJson(data).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** The files the server names by its own address (files/NAME), from the folder beside the seed. */
    void serveFile(HttpExchange ex) throws IOException {
        Path f = files.resolve(ex.getRequestURI().getPath().substring("/files/".length())).normalize();
        byte[] out = f.startsWith(files) && Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
        String type = out == null ? null : Files.probeContentType(f);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { if (out != null) os.write(out); }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("obrirel-token");
        decode(ex.getRequestURI().getRawQuery(), r.query);
        r.body = ex.getRequestBody().readAllBytes();
        String body = new String(r.body, StandardCharsets.UTF_8).trim();
        String type = r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && body.startsWith("{")) r.json = JsonParser.parseString(body).getAsJsonObject();
        else if (type.contains("x-www-form-urlencoded")) decode(body, r.form);
        return r;
    }

    private static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("Stub server running at " + s.baseUrl());
    }
}
