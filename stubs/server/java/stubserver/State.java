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

    /** A file kept by file/uploadFiles: its bytes and type, served at its link. */
    record UploadedFile(byte[] bytes, String contentType) {}

    final JsonObject seed;
    final List<JsonObject> categories, products;
    final Map<String, JsonObject> productByNo = new HashMap<>(), skuByNo = new HashMap<>(), productBySku = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>(), refreshes = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, List<CartLine>> carts = new HashMap<>();
    final Map<String, List<Address>> addresses = new HashMap<>();
    final Set<String> dialogShown = new HashSet<>();
    // messages, uploaded files and feedback (changed by requests)
    final List<JsonObject> messages;
    final Map<String, UploadedFile> files = new LinkedHashMap<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, List<Coupon>> coupons = new HashMap<>();
    private int nextId = 1;

    private State(JsonObject seed) {
        this.seed = seed;
        categories = objects(seed.getAsJsonArray("categories"));
        products = objects(seed.getAsJsonArray("products"));
        messages = objects(seed.getAsJsonArray("messages").deepCopy());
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
            for (JsonObject c : objects(u.getAsJsonArray("coupons"))) giveCoupon(user, str(c, "templateNo"), c.get("status").getAsInt());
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

    List<JsonObject> markets() { return objects(seed.getAsJsonArray("markets")); }

    JsonObject market(String marketNo) {
        return markets().stream()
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

    // ---------------------------------------------------------------- 我的: app versions, account removal, WeChat

    final Map<String, String[]> wechatCodes = new HashMap<>(); // code -> {appId, openid}, used once
    final Map<String, String> wechatTokens = new HashMap<>(); // access_token -> openid

    /** The version offered for an app type; its url is a path on this server. */
    JsonObject appVersion(String type) { return seed.getAsJsonObject("appVersions").getAsJsonObject(type); }

    void publishAppVersion(String type, String version, int isForce) {
        JsonObject v = appVersion(type);
        v.addProperty("version", version);
        v.addProperty("isForce", isForce);
        v.addProperty("url", "files/lekangchunxian" + version + ".apk");
    }

    /** Removes the user with its sessions and cart. */
    void deleteUser(User u) {
        users.remove(u.userNo);
        sessions.values().removeIf(s -> s.userNo.equals(u.userNo));
        refreshes.values().removeIf(s -> s.userNo.equals(u.userNo));
        carts.remove(u.userNo);
    }

    /** The WeChat account with this openid (seed "wechatUsers"). */
    JsonObject wechatUser(String openid) {
        return objects(seed.getAsJsonArray("wechatUsers")).stream()
                .filter(w -> str(w, "openid").equals(openid)).findFirst().orElse(null);
    }

    String wechatAuthorize(String appId, String openid) {
        if (wechatUser(openid) == null) throw new IllegalArgumentException("no WeChat account " + openid);
        String code = UUID.randomUUID().toString().replace("-", "");
        wechatCodes.put(code, new String[]{appId, openid});
        return code;
    }

    // ---------------------------------------------------------------- orders and coupons

    /** Minutes an order may stay unpaid; after that it is closed (cancelled) when next read. */
    static final long PAY_WINDOW = 15 * 60_000L;
    static final String[] STATUS_NAMES = {"待付款", "分拣中", "配送中", "已取消", "已完成", "售后中", "售后完成"};

    /** One order line: a snapshot of the SKU as bought. */
    static final class OrderLine {
        String productNo, skuNo, productName, skuName, imgUrl, unit;
        int count;
        double price;
    }

    /**
     * An order. status is MyOrderDetail's: 0 unpaid, 1 sorting, 2 delivering, 3 cancelled, 4 completed,
     * 5 after-sale in progress, 6 after-sale done. The address is a snapshot taken at submit.
     */
    static final class Order {
        String orderNo, userNo, ruleId, arrival, couponNo = "", payType, remark = "", createTime;
        String receiver, mobile, marketNo, marketName, marketAddress, stallNo;
        final List<OrderLine> lines = new ArrayList<>();
        int status, invoiceState; // invoiceState: 0 none, 1 issuing, 2 issued, 3 reversed
        String invoiceNo = "", postSaleNo = "";
        JsonObject postman = new JsonObject(); // the seed's postman, from delivering on
        double amount, discountAmount, postageAmount, payAmount; // goods, coupon discount, postage, to pay
        long createdAt;
        boolean paid, hidden, evaluated;
        int productCount() { return lines.stream().mapToInt(l -> l.count).sum(); }
    }

    /** A coupon a user holds: status 0 unused, 1 used (on orderNo), 2 expired. */
    static final class Coupon {
        String couponNo, userNo, templateNo, orderNo = "";
        long validStart, validEnd;
        int status;
    }

    /** An order line of count of the SKU at its price now. */
    OrderLine orderLine(String skuNo, int count) {
        JsonObject sku = skuByNo.get(skuNo), p = productBySku.get(skuNo);
        OrderLine l = new OrderLine();
        l.productNo = str(p, "productNo");
        l.skuNo = skuNo;
        l.productName = str(p, "productName");
        l.skuName = str(sku, "skuName");
        l.imgUrl = str(sku, "imgUrl").isEmpty() ? str(p, "productImg") : str(sku, "imgUrl");
        l.unit = str(p, "unit");
        l.count = count;
        l.price = num(sku, "price");
        return l;
    }

    /** Takes the address snapshot (receiver, market, booth) into the order. */
    void shipTo(Order o, Address a) {
        JsonObject market = market(a.marketNo);
        o.receiver = a.receiver;
        o.mobile = a.mobile;
        o.marketNo = a.marketNo;
        o.marketName = str(market, "name");
        o.marketAddress = str(market, "address");
        o.stallNo = a.stallNo;
    }

    static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    /** The moment of a "yyyy-MM-dd HH:mm:ss" time, as time() writes it. */
    static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("time " + time, e);
        }
    }

    /** The user's orders, newest first; unpaid orders past the pay window are closed first. */
    List<Order> orders(User u) {
        List<Order> mine = orders.values().stream().filter(o -> o.userNo.equals(u.userNo)).collect(Collectors.toList());
        mine.forEach(this::closeIfOverdue);
        java.util.Collections.reverse(mine);
        return mine;
    }

    Order order(User u, String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || !o.userNo.equals(u.userNo)) throw new StubServer.Fail(1, "订单不存在");
        closeIfOverdue(o);
        return o;
    }

    /** The user's order, if its buttons (showButtons) hold this one; else the refusal. */
    Order offering(User u, String orderNo, int button, String refusal) {
        Order o = order(u, orderNo);
        if (!buttons(o).contains(button)) throw new StubServer.Fail(1, refusal);
        return o;
    }

    /** Milliseconds left to pay an unpaid order (0 once overdue or not unpaid). */
    static long payTimeLeft(Order o) {
        return o.status == 0 ? Math.max(0, o.createdAt + PAY_WINDOW - System.currentTimeMillis()) : 0;
    }

    void closeIfOverdue(Order o) {
        if (o.status == 0 && payTimeLeft(o) == 0) cancel(o);
    }

    /** Cancels an order; its coupon goes back to the user unused. */
    void cancel(Order o) {
        o.status = 3;
        coupons(users.get(o.userNo)).stream().filter(c -> c.orderNo.equals(o.orderNo)).forEach(c -> { c.status = 0; c.orderNo = ""; });
    }

    /** The buttons of MyOrder/MyOrderDetail.showButtons for the order's state. */
    static List<Integer> buttons(Order o) {
        List<Integer> b = new ArrayList<>();
        switch (o.status) {
            case 0: b.add(0); b.add(1); break;
            case 1: b.add(1); b.add(2); break;
            case 2: b.add(7); break;
            case 3: b.add(3); b.add(4); break;
            case 4:
                b.add(3);
                if (o.postSaleNo.isEmpty()) b.add(5);
                if (o.invoiceState == 0) b.add(8);
                if (!o.evaluated) b.add(9);
                break;
            case 5: b.add(6); b.add(7); break;
            default: b.add(3); b.add(7); b.add(4);
        }
        return b;
    }

    /** The delivery days (today, tomorrow, the day after) with the seed's slots not yet begun; a slot id is "day_slot". */
    JsonArray deliveryRules() {
        JsonArray days = new JsonArray(), slots = seed.getAsJsonObject("delivery").getAsJsonArray("slots");
        String[] names = {"今天", "明天", "后天"};
        long now = System.currentTimeMillis();
        for (int d = 0; d < names.length; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("name", names[d]);
            day.addProperty("intervalDay", d);
            JsonArray children = new JsonArray();
            for (int i = 0; i < slots.size(); i++) {
                if (arrival(d + "_" + i, now) == null) continue;
                JsonObject c = new JsonObject();
                c.addProperty("id", d + "_" + i);
                c.addProperty("name", slots.get(i).getAsString());
                children.add(c);
            }
            day.add("children", children);
            if (children.size() > 0) days.add(day);
        }
        return days;
    }

    /** The arrival time of a slot id, counted from the given moment ("yyyy-MM-dd slot"), or null if unknown or begun by then. */
    String arrival(String ruleId, long from) {
        JsonArray slots = seed.getAsJsonObject("delivery").getAsJsonArray("slots");
        String[] p = ruleId == null ? new String[0] : ruleId.split("_");
        try {
            int day = Integer.parseInt(p[0]), slot = Integer.parseInt(p[1]);
            if (day < 0 || day > 2 || slot < 0 || slot >= slots.size()) return null;
            String arrival = time(from + day * 24 * 3600_000L).substring(0, 10) + " " + slots.get(slot).getAsString();
            return arrival.substring(0, 16).compareTo(time(from)) > 0 ? arrival : null; // its start "yyyy-MM-dd HH:mm" still ahead
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Postage: the lines' delivery prices, plus the seed's fee unless the goods reach its free-delivery amount. */
    double postage(List<OrderLine> lines) {
        double goods = lines.stream().mapToDouble(l -> l.price * l.count).sum();
        double perItem = lines.stream().mapToDouble(l -> num(productByNo.get(l.productNo), "deliveryPrice") * l.count).sum();
        return perItem + (goods >= freeDeliveryFrom() ? 0 : deliveryFee());
    }

    double deliveryFee() { return num(seed.getAsJsonObject("delivery"), "fee"); }

    double freeDeliveryFrom() { return num(seed.getAsJsonObject("delivery"), "freeFrom"); }

    List<Coupon> coupons(User u) {
        List<Coupon> mine = coupons.computeIfAbsent(u.userNo, k -> new ArrayList<>());
        long now = System.currentTimeMillis();
        mine.stream().filter(c -> c.status == 0 && c.validEnd < now).forEach(c -> c.status = 2);
        return mine;
    }

    JsonObject couponTemplate(String templateNo) {
        return objects(seed.getAsJsonArray("couponTemplates")).stream()
                .filter(t -> str(t, "templateNo").equals(templateNo)).findFirst().orElse(null);
    }

    /** Gives the user a coupon of the template, valid from now for its validDays (an expired one ended yesterday). */
    Coupon giveCoupon(User u, String templateNo, int status) {
        Coupon c = new Coupon();
        c.couponNo = newId("CP");
        c.userNo = u.userNo;
        c.templateNo = templateNo;
        c.status = status;
        long day = 24 * 3600_000L, days = (long) num(couponTemplate(templateNo), "validDays");
        c.validStart = status == 2 ? System.currentTimeMillis() - (days + 1) * day : System.currentTimeMillis();
        c.validEnd = c.validStart + days * day;
        coupons.computeIfAbsent(u.userNo, k -> new ArrayList<>()).add(c);
        return c;
    }

    /** The template's threshold ("满X可用", its allowAmount in the seed) is met by the goods amount. */
    boolean couponFits(Coupon c, double goods) {
        return c.status == 0 && goods >= num(couponTemplate(c.templateNo), "allowAmount");
    }

    /** What the coupon takes off the goods amount: its amount, or the discount (e.g. 8.5 = 15% off). */
    double couponDiscount(Coupon c, double goods) {
        JsonObject t = couponTemplate(c.templateNo);
        double off = num(t, "type") == 0 ? num(t, "discountAmount")
                : goods * (1 - Double.parseDouble(str(t, "discountNumDisplay")) / 10);
        return Math.round(Math.min(goods, off) * 100) / 100.0;
    }

    /** A Coupon answer; with goods >= 0 (an order being confirmed) hasUse and allowAmount are for that order. */
    JsonObject couponJson(Coupon c, double goods) {
        JsonObject t = couponTemplate(c.templateNo), o = new JsonObject();
        o.addProperty("couponNo", c.couponNo);
        for (String k : new String[]{"title", "description", "typeName", "discountNumDisplay"}) o.addProperty(k, str(t, k));
        o.addProperty("type", (int) num(t, "type"));
        o.addProperty("discountAmount", num(t, "discountAmount"));
        boolean fits = goods >= 0 && couponFits(c, goods);
        o.addProperty("allowAmount", fits ? couponDiscount(c, goods) : 0);
        o.addProperty("hasUse", fits);
        o.addProperty("isHasUse", fits);
        o.addProperty("validStartTime", time(c.validStart).substring(0, 10));
        o.addProperty("validEndTime", time(c.validEnd).substring(0, 10));
        o.addProperty("status", c.status);
        return o;
    }

    static JsonObject lineJson(OrderLine l) {
        JsonObject o = new JsonObject();
        o.addProperty("productNo", l.productNo);
        o.addProperty("productName", l.productName);
        o.addProperty("skuNo", l.skuNo);
        o.addProperty("skuName", l.skuName);
        o.addProperty("imgUrl", l.imgUrl);
        o.addProperty("count", l.count);
        o.addProperty("price", l.price);
        o.addProperty("productUnit", l.unit);
        o.addProperty("subtotal", Math.round(l.price * l.count * 100) / 100.0);
        return o;
    }

    /** MyOrder's state: its enum (0 to pay, 1 sorting, 2 delivering, 4 completed, 7 after-sale, 8 cancelled, 10 after-sale done). */
    static int listState(Order o) {
        return new int[]{0, 1, 2, 8, 4, 7, 10}[o.status];
    }

    /** An order answer with the keys of MyOrder, Invoice and MyOrderDetail (B.5). */
    JsonObject orderJson(Order o) {
        JsonObject j = new JsonObject();
        JsonArray items = new JsonArray();
        o.lines.forEach(l -> items.add(lineJson(l)));
        j.addProperty("orderNo", o.orderNo);
        j.addProperty("orderNumber", o.orderNo);
        j.addProperty("createTime", o.createTime);
        j.addProperty("orderTime", o.createTime);
        j.addProperty("status", o.status);
        j.addProperty("myOrderState", listState(o));
        j.addProperty("statusName", STATUS_NAMES[o.status]);
        j.addProperty("orderStateName", STATUS_NAMES[o.status]);
        j.addProperty("statusTitle", STATUS_NAMES[o.status]);
        j.addProperty("statusMessage", new String[]{"请在15分钟内完成支付，超时订单将自动取消", "商家正在为您分拣商品",
                "配送员正在为您配送", "订单已取消", "订单已送达，感谢您的购买", "售后处理中", "售后已处理完成"}[o.status]);
        j.add("itemList", items);
        j.add("products", items);
        j.add("list", items);
        j.add("showButtons", StubServer.GSON.toJsonTree(buttons(o)));
        j.addProperty("remainingTime", payTimeLeft(o));
        j.addProperty("countTime", payTimeLeft(o));
        j.addProperty("amount", o.amount);
        j.addProperty("discountAmount", o.discountAmount);
        j.addProperty("postageAmount", o.postageAmount);
        j.addProperty("payAmount", o.payAmount);
        j.addProperty("paymentPrice", o.payAmount);
        j.addProperty("productCount", o.productCount());
        j.addProperty("createUserNo", o.userNo);
        j.addProperty("description", o.remark);
        j.addProperty("receiver", o.receiver);
        j.addProperty("mobile", o.mobile);
        j.addProperty("marketName", o.marketName);
        j.addProperty("detailAddress", o.marketAddress);
        j.addProperty("stallNo", o.stallNo);
        j.addProperty("estimatedArrivalTime", o.arrival);
        j.addProperty("paymentType", "WECHAT_PAY".equals(o.payType) ? "微信支付" : "支付宝支付");
        j.addProperty("couponNo", o.couponNo);
        j.addProperty("invoiceState", o.invoiceState);
        j.addProperty("invoiceNo", o.invoiceNo);
        j.addProperty("opened", o.invoiceState == 2);
        j.addProperty("postSaleNo", o.postSaleNo);
        for (String k : new String[]{"postmanName", "postmanMobile", "postmanImgUrl"}) j.addProperty(k, str(o.postman, k));
        return j;
    }

    // ---------------------------------------------------------------- order flows (order/flow) and the back office

    /** The steps of each order after its submission, oldest first, as MyOrderStatus entries. */
    final Map<String, List<JsonObject>> orderFlows = new HashMap<>();

    static JsonObject flowEntry(String time, String title, String content, String imgUrls) {
        JsonObject e = new JsonObject();
        e.addProperty("title", title);
        e.addProperty("createTime", time);
        e.addProperty("content", content);
        e.addProperty("imgUrls", imgUrls);
        e.addProperty("postSaleNo", "");
        return e;
    }

    /** Records a step of the order at the given moment; answers the entry. */
    JsonObject flow(Order o, long at, String title, String content, String imgUrls) {
        JsonObject e = flowEntry(time(at), title, content, imgUrls);
        orderFlows.computeIfAbsent(o.orderNo, k -> new ArrayList<>()).add(e);
        return e;
    }

    /** The payment of an unpaid order is in: it goes to sorting. */
    void pay(Order o, long at) {
        o.paid = true;
        o.status = 1;
        flow(o, at, "支付成功", "商家正在为您分拣商品", "");
    }

    /** The back office moves a paid order on: sorting to delivering with the seed's postman, then to completed with the delivery photo. */
    void advance(String orderNo, long at) {
        Order o = orders.get(orderNo);
        if (o == null || (o.status != 1 && o.status != 2)) throw new IllegalStateException("订单不在配送中: " + orderNo);
        if (o.status == 1) {
            flow(o, at, "配送中", "商品已分拣完成，配送员正在为您送货", "");
            o.postman = seed.getAsJsonObject("postman");
        } else flow(o, at, "已送达", "商品已送达您的摊位，感谢您的购买", str(seed, "deliveryPhoto"));
        o.status = o.status == 1 ? 2 : 4;
    }

    // ---------------------------------------------------------------- stalls, invitation codes, push registration ids

    final Map<String, List<String>> stalls = new HashMap<>();
    final Map<String, String> invitationCodes = new HashMap<>(), registrationIds = new HashMap<>();

    /** The SKU numbers in the user's stall, in the order they were added. */
    List<String> stall(User u) { return stalls.computeIfAbsent(u.userNo, k -> new ArrayList<>()); }

    /** The user's invitation code, made on first request. */
    String invitationCode(User u) {
        return invitationCodes.computeIfAbsent(u.userNo, k -> UUID.randomUUID().toString().substring(0, 8).toUpperCase());
    }

    // ---------------------------------------------------------------- after-sales and product reviews

    static final String[] POST_SALE_STATUS_NAMES = {"处理中", "已完成", "已取消"};

    /** An after-sale of an order: status 0 processing (cancellable), 1 done, 2 cancelled. */
    static final class PostSale {
        String postSaleNo, userNo, orderNo, reason, imgUrls, createTime;
        int type, status;
    }

    /** A product review: of an order (orderNo) by a user, or from the seed; replyContent is the shop's answer. */
    static final class Comment {
        String orderNo = "", userName, avatar, content, imgUrls = "", replyContent = "", createTime;
        final List<String> productNos = new ArrayList<>();
        int starMark, praiseType;
    }

    final List<PostSale> postSales = new ArrayList<>();
    private List<Comment> comments;

    /** The reviews, newest first: those of the seed ("productComments") and those added since. */
    List<Comment> comments() {
        if (comments == null) {
            comments = new ArrayList<>();
            for (JsonObject j : objects(seed.getAsJsonArray("productComments"))) {
                Comment c = StubServer.GSON.fromJson(j, Comment.class);
                c.productNos.add(str(j, "productNo"));
                comments.add(c);
            }
        }
        return comments;
    }

    JsonObject postSaleJson(PostSale p) {
        Order o = orders.get(p.orderNo);
        JsonObject j = new JsonObject();
        j.addProperty("postSaleNo", p.postSaleNo);
        j.addProperty("orderNo", p.orderNo);
        j.addProperty("type", p.type);
        j.addProperty("reason", p.reason);
        j.addProperty("imgUrls", p.imgUrls);
        j.addProperty("status", p.status);
        j.addProperty("statusName", POST_SALE_STATUS_NAMES[p.status]);
        j.addProperty("createTime", p.createTime);
        j.addProperty("amount", o.payAmount);
        JsonArray items = new JsonArray();
        o.lines.forEach(l -> items.add(lineJson(l)));
        j.add("orderItemList", items);
        return j;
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

    /** The seed's completed orders (to the user's default address, the next morning, through the back office's steps) and their invoices. */
    private void loadInvoices() {
        for (JsonObject c : objects(seed.getAsJsonArray("completedOrders"))) {
            Order o = new Order();
            o.orderNo = str(c, "orderNo");
            o.userNo = str(c, "userNo");
            o.createTime = str(c, "createTime");
            o.createdAt = millis(o.createTime);
            o.ruleId = "1_0";
            o.arrival = arrival(o.ruleId, o.createdAt);
            o.payType = "ALIPAY";
            shipTo(o, defaultAddress(users.get(o.userNo)));
            for (JsonObject l : objects(c.getAsJsonArray("lines"))) o.lines.add(orderLine(str(l, "skuNo"), l.get("count").getAsInt()));
            o.amount = Math.round(o.lines.stream().mapToDouble(l -> l.price * l.count).sum() * 100) / 100.0;
            o.postageAmount = postage(o.lines);
            o.payAmount = Math.round((o.amount + o.postageAmount) * 100) / 100.0;
            orders.put(o.orderNo, o);
            long slot = millis(o.arrival.substring(0, 16) + ":00");
            pay(o, o.createdAt + 60_000);
            advance(o.orderNo, slot);
            advance(o.orderNo, slot + 3600_000);
        }
        for (JsonObject i : objects(seed.getAsJsonArray("invoices"))) {
            Invoice invoice = StubServer.GSON.fromJson(i, Invoice.class);
            Order o = orders.get(invoice.requestNo);
            invoice.amount = o.payAmount;
            invoices.put(invoice.invoiceNo, invoice);
            o.invoiceNo = invoice.invoiceNo;
            o.invoiceState = invoice.status == 2 ? 2 : 1;
        }
    }

    Invoice invoice(User u, String invoiceNo) {
        Invoice i = invoices.get(invoiceNo);
        if (i == null || !i.userNo.equals(u.userNo)) throw new StubServer.Fail(1, "发票不存在");
        return i;
    }

    /** What the invoice form's submission does: an invoice for a completed order, being made (status 1) from now. */
    Invoice requestInvoice(String orderNo, String title, String taxNo, String email) {
        Order o = orders.get(orderNo);
        if (o == null || o.status != 4) throw new StubServer.Fail(1, "订单未完成,不能开票");
        if (o.invoiceState != 0) throw new StubServer.Fail(1, "该订单已申请开票");
        Invoice i = new Invoice();
        i.invoiceNo = newId("INV");
        i.userNo = o.userNo;
        i.requestNo = orderNo;
        i.userName = title;
        i.userTaxpayerNum = taxNo;
        i.userEmail = email;
        i.amount = o.payAmount;
        i.invoiceType = "ELEC_INVOICE";
        i.createTime = time(System.currentTimeMillis());
        i.itemType = 1;
        i.status = 1;
        invoices.put(i.invoiceNo, i);
        o.invoiceNo = i.invoiceNo;
        o.invoiceState = 1;
        return i;
    }
}
