// Part of the replacement backend that stands in for the shop's server: in-memory state seeded from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/** Catalogue (read from the seed) and users, sessions, SMS codes and carts (changed by requests). */
final class State {
    static final long TOKEN_TTL = 2 * 3600_000L, REFRESH_TTL = 30 * 24 * 3600_000L;

    static final class User {
        String userNo, mobile, nickName, headImgUrl, openId = "", stallNo = "";
        int sex;
    }

    static final class Session {
        String token, refreshToken, userNo;
        long expiresAt, refreshExpiresAt;
    }

    static final class Address {
        String id, receiver, mobile, marketNo, stallNo;
        int sex, isDefault; // isDefault: 0 default, 1 not
    }

    static final class CartLine {
        String id, skuNo;
        int count, selected; // selected: 0 chosen, 1 not
    }

    final JsonObject seed;
    final List<JsonObject> categories, products;
    final Map<String, JsonObject> productByNo = new HashMap<>(), skuByNo = new HashMap<>(), productBySku = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>(), refreshes = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, List<CartLine>> carts = new HashMap<>();
    final Map<String, List<Address>> addresses = new HashMap<>();
    final Set<String> dialogShown = new HashSet<>();
    private int nextId = 1;

    private State(JsonObject seed) {
        this.seed = seed;
        categories = objects(seed.getAsJsonArray("categories"));
        products = objects(seed.getAsJsonArray("products"));
        for (JsonObject p : products) {
            productByNo.put(str(p, "productNo"), p);
            for (JsonObject sku : skus(p)) {
                skuByNo.put(str(sku, "skuNo"), sku);
                productBySku.put(str(sku, "skuNo"), p);
            }
        }
        for (JsonObject u : objects(seed.getAsJsonArray("users"))) {
            User user = StubServer.GSON.fromJson(u, User.class);
            users.put(user.userNo, user);
            for (JsonObject l : objects(u.getAsJsonArray("cart"))) addToCart(user, str(l, "skuNo"), l.get("count").getAsInt());
            for (JsonObject a : objects(u.getAsJsonArray("addresses"))) {
                Address address = StubServer.GSON.fromJson(a, Address.class);
                address.id = newId("A");
                addresses(user).add(address);
            }
        }
        loadInvoices();
    }

    static State load(Path seedFile) {
        try {
            return new State(JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException("seed file " + seedFile.toAbsolutePath(), e);
        }
    }

    static List<JsonObject> objects(JsonArray a) {
        return a == null ? new ArrayList<>() : StreamSupport.stream(a.spliterator(), false)
                .map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static double num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    String newId(String prefix) { return prefix + (nextId++); }

    // ---------------------------------------------------------------- users and tokens

    /** The user of an access token; token errors as the app expects them. */
    User authenticate(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw new StubServer.Fail(StubServer.TOKEN_MISSING, "当前登录信息已失效,请重新登录");
        if (s.expiresAt < System.currentTimeMillis()) throw new StubServer.Fail(StubServer.TOKEN_EXPIRED, "登录已过期");
        return users.get(s.userNo);
    }

    /** The user with this mobile number, registered now when the number is new. */
    User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        User u = new User();
        u.userNo = newId("U");
        u.mobile = mobile;
        u.nickName = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        JsonArray heads = seed.getAsJsonArray("headImgUrls");
        u.headImgUrl = heads.size() > 0 ? heads.get(0).getAsString() : "";
        users.put(u.userNo, u);
        return u;
    }

    /** Opens a session for the user: the User answer with fresh token and refreshToken. */
    JsonObject login(User u) {
        Session s = new Session();
        s.userNo = u.userNo;
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.refreshToken = UUID.randomUUID().toString().replace("-", "");
        s.expiresAt = System.currentTimeMillis() + TOKEN_TTL;
        s.refreshExpiresAt = System.currentTimeMillis() + REFRESH_TTL;
        sessions.put(s.token, s);
        refreshes.put(s.refreshToken, s);
        return userJson(u, s);
    }

    JsonObject userJson(User u, Session s) {
        JsonObject o = StubServer.GSON.toJsonTree(u).getAsJsonObject();
        if (s != null) {
            o.addProperty("token", s.token);
            o.addProperty("refreshToken", s.refreshToken);
        }
        return o;
    }

    // ---------------------------------------------------------------- catalogue

    JsonObject product(String productNo) {
        JsonObject p = productByNo.get(productNo);
        if (p == null) throw new StubServer.Fail(1, "商品不存在");
        return p;
    }

    /** The categories under pid ("1" for the top level). */
    Stream<JsonObject> subCategories(String pid) {
        return categories.stream().filter(c -> str(c, "pid").equals(pid));
    }

    JsonObject category(String id) {
        return categories.stream().filter(c -> str(c, "id").equals(id)).findFirst().orElse(null);
    }

    static boolean onSale(JsonObject p) { return num(p, "status") == 0; }

    List<JsonObject> skus(JsonObject p) { return objects(p.getAsJsonArray("skus")); }

    /** A ProductList item: shown price is the lowest SKU price, struck price the default SKU's old price. */
    JsonObject productList(JsonObject p) {
        JsonObject def = skus(p).get(0), o = new JsonObject();
        o.addProperty("productNo", str(p, "productNo"));
        o.addProperty("productName", str(p, "productName"));
        o.addProperty("productTitle", str(p, "productTitle"));
        o.addProperty("productImg", str(p, "productImg"));
        o.addProperty("productPrice", num(def, "deprecatedPrice"));
        o.addProperty("productPriceMin", skus(p).stream().mapToDouble(s -> num(s, "price")).min().orElse(0));
        o.addProperty("defaultSkuNo", str(def, "skuNo"));
        o.addProperty("defaultSkuName", str(def, "skuName"));
        JsonObject sub = category(str(p, "categoryId"));
        o.addProperty("categoryName", sub == null ? "" : str(sub, "name"));
        return o;
    }

    // ---------------------------------------------------------------- carts

    List<CartLine> cart(User u) { return carts.computeIfAbsent(u.userNo, k -> new ArrayList<>()); }

    CartLine line(User u, String skuNo) {
        return cart(u).stream().filter(l -> l.skuNo.equals(skuNo)).findFirst().orElse(null);
    }

    /** A SKU that can go into a cart: known and its product on sale. */
    JsonObject sellableSku(String skuNo) {
        JsonObject sku = skuByNo.get(skuNo);
        if (sku == null) throw new StubServer.Fail(1, "商品规格不存在");
        if (!onSale(productBySku.get(skuNo))) throw new StubServer.Fail(1, "商品已下架");
        return sku;
    }

    void addToCart(User u, String skuNo, int count) {
        CartLine l = line(u, skuNo);
        if (l == null) {
            l = new CartLine();
            l.id = newId("C");
            l.skuNo = skuNo;
            cart(u).add(l);
        }
        l.count += count;
    }

    // ---------------------------------------------------------------- addresses and markets

    List<Address> addresses(User u) { return addresses.computeIfAbsent(u.userNo, k -> new ArrayList<>()); }

    /** The user's default address (isDefault 0), or null. */
    Address defaultAddress(User u) {
        return addresses(u).stream().filter(a -> a.isDefault == 0).findFirst().orElse(null);
    }

    JsonObject market(String marketNo) {
        return objects(seed.getAsJsonArray("markets")).stream()
                .filter(m -> str(m, "marketNo").equals(marketNo)).findFirst().orElse(null);
    }

    /** An Address answer: the stored fields with the market's name and address, valid while the market exists. */
    JsonObject addressJson(Address a) {
        JsonObject o = StubServer.GSON.toJsonTree(a).getAsJsonObject(), m = market(a.marketNo);
        o.addProperty("marketName", m == null ? "" : str(m, "name"));
        o.addProperty("address", m == null ? "" : str(m, "address"));
        o.addProperty("valid", m != null);
        return o;
    }

    // ---------------------------------------------------------------- invoices

    /** An invoice made for an order (requestNo): status 1 being made, 2 made, 9 failed; invoicePcUrl as the server names it. */
    static final class Invoice {
        String invoiceNo, userNo, requestNo, userName, userTaxpayerNum, userEmail, invoiceType, createTime;
        String invoicePcUrl = "", invoicePdf = "";
        double amount;
        int itemType, status, isRedFlush;
    }

    final Map<String, Invoice> invoices = new LinkedHashMap<>();
    /** The e-mail requests, each {invoiceNo, address}, in the order they came. */
    final List<String[]> sentEmails = new ArrayList<>();

    private void loadInvoices() {
        for (JsonObject i : objects(seed.getAsJsonArray("invoices"))) {
            Invoice invoice = StubServer.GSON.fromJson(i, Invoice.class);
            invoices.put(invoice.invoiceNo, invoice);
        }
    }

    Invoice invoice(User u, String invoiceNo) {
        Invoice i = invoices.get(invoiceNo);
        if (i == null || !i.userNo.equals(u.userNo)) throw new StubServer.Fail(1, "发票不存在");
        return i;
    }
}
