// Part of the replacement backend that stands in for the shop's server: the signed-in user's orders and their payment.
package stubserver;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/** order/*: confirm prices the chosen cart lines, submit makes the order from them, pay_result asks the payment provider. */
final class OrderArea {
    /** The MyOrderDetail statuses each orderStatus filter of the order list shows. */
    private static final Map<String, Set<Integer>> FILTERS = Map.of(
            "0", Set.of(0), "1", Set.of(1, 2), "4", Set.of(4));

    private final State st;

    OrderArea(StubServer s) {
        st = s.state;
        s.post("order/confirm", true, this::confirm);
        s.post("order/submit", true, this::submit);
        s.post("order/repay", true, r -> {
            State.Order o = st.order(r.user, r.need("orderNo"));
            if (o.status != 0) throw new StubServer.Fail(1, o.status == 3 ? "订单已超时" : "订单无需支付");
            o.payType = payType(r);
            return submitted(o);
        });
        s.get("order/pay_result", true, r -> {
            State.Order o = st.order(r.user, r.need("orderNo"));
            if (o.status == 0 && PayTask.paid(o.orderNo)) st.pay(o, System.currentTimeMillis());
            return null;
        });
        s.get("order/page", true, this::page);
        s.get("order/get", true, r -> st.orderJson(st.order(r.user, r.need("orderNo"))));
        s.post("order/orderCount", true, r -> {
            List<State.Order> mine = st.orders(r.user);
            JsonObject o = new JsonObject();
            o.addProperty("toBePayCount", mine.stream().filter(x -> x.status == 0).count());
            o.addProperty("receivingCount", mine.stream().filter(x -> x.status == 1 || x.status == 2).count());
            o.addProperty("postSaleCount", mine.stream().filter(x -> x.status == 5).count());
            o.addProperty("finishedCount", mine.stream().filter(x -> x.status == 4).count());
            return o;
        });
    }

    /** The visible orders, by orderStatus (none: all) or, for the invoice list, the completed ones by invoiceState. */
    private Object page(StubServer.Req r) {
        String status = r.param("orderStatus"), invoice = r.param("invoiceState");
        List<JsonObject> list = st.orders(r.user).stream().filter(o -> !o.hidden)
                .filter(o -> invoice != null ? o.status == 4 && String.valueOf(o.invoiceState).equals(invoice.trim())
                        : status == null || status.isEmpty() || FILTERS.getOrDefault(status, Set.of()).contains(o.status))
                .map(st::orderJson).collect(Collectors.toList());
        return StubServer.page(list, r);
    }

    /** The lines of itemList ({cartId, skuNo, count}) as order lines, each SKU on sale and in the cart. */
    private List<State.OrderLine> lines(StubServer.Req r) {
        if (r.json == null || !r.json.has("itemList") || r.json.getAsJsonArray("itemList").size() == 0)
            throw new StubServer.Fail(1, "请选择商品");
        List<State.OrderLine> lines = new ArrayList<>();
        for (JsonElement e : r.json.getAsJsonArray("itemList")) {
            JsonObject item = e.getAsJsonObject();
            String skuNo = State.str(item, "skuNo");
            st.sellableSku(skuNo);
            if (st.line(r.user, skuNo) == null) throw new StubServer.Fail(1, "商品已不在购物车中");
            lines.add(st.orderLine(skuNo, Math.max(1, item.has("count") ? item.get("count").getAsInt() : 1)));
        }
        return lines;
    }

    private static double goods(List<State.OrderLine> lines) {
        return Math.round(lines.stream().mapToDouble(l -> l.price * l.count).sum() * 100) / 100.0;
    }

    /** ResponseOrderConfirm: the amounts, the delivery rules and the user's unused coupons (usable ones first). */
    private Object confirm(StubServer.Req r) {
        List<State.OrderLine> lines = lines(r);
        double goods = goods(lines), postage = st.postage(lines);
        List<State.Coupon> unused = st.coupons(r.user).stream().filter(c -> c.status == 0).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("productAmount", goods);
        o.addProperty("postage", postage);
        o.addProperty("deprecatedPostage", goods >= st.freeDeliveryFrom() ? st.deliveryFee() : 0);
        o.addProperty("totalAmount", Math.round((goods + postage) * 100) / 100.0);
        o.addProperty("activeCouponCount", unused.stream().filter(c -> st.couponFits(c, goods)).count());
        o.add("couponList", StubServer.GSON.toJsonTree(unused.stream()
                .sorted((a, b) -> Boolean.compare(st.couponFits(b, goods), st.couponFits(a, goods)))
                .map(c -> st.couponJson(c, goods)).collect(Collectors.toList())));
        o.add("rules", st.deliveryRules());
        return o;
    }

    /** Makes an unpaid order from the lines (they leave the cart), with slot, address snapshot, remark and coupon. */
    private Object submit(StubServer.Req r) {
        List<State.OrderLine> lines = lines(r);
        State.Order o = new State.Order();
        o.createdAt = System.currentTimeMillis();
        o.orderNo = "LK" + State.time(o.createdAt).replaceAll("\\D", "") + st.newId("");
        o.ruleId = r.need("ruleId");
        o.arrival = st.arrival(o.ruleId, o.createdAt);
        if (o.arrival == null) throw new StubServer.Fail(1, "配送时间不可用");
        String addressId = r.need("userAddressId");
        State.Address a = st.addresses(r.user).stream().filter(x -> x.id.equals(addressId)).findFirst()
                .orElseThrow(() -> new StubServer.Fail(1, "请先添加收货地址"));
        if (st.market(a.marketNo) == null) throw new StubServer.Fail(1, "收货地址已失效");
        o.payType = payType(r);
        o.amount = goods(lines);
        o.postageAmount = st.postage(lines);
        String couponNo = r.param("couponNo");
        if (couponNo != null && !couponNo.isEmpty()) {
            State.Coupon c = st.coupons(r.user).stream().filter(x -> x.couponNo.equals(couponNo)).findFirst()
                    .orElseThrow(() -> new StubServer.Fail(1, "优惠券不存在"));
            if (!st.couponFits(c, o.amount)) throw new StubServer.Fail(1, "优惠券不可用");
            o.discountAmount = st.couponDiscount(c, o.amount);
            o.couponNo = couponNo;
            c.status = 1;
            c.orderNo = o.orderNo;
        }
        o.payAmount = Math.round((o.amount + o.postageAmount - o.discountAmount) * 100) / 100.0;
        o.userNo = r.user.userNo;
        o.createTime = State.time(o.createdAt);
        o.remark = r.param("remark") == null ? "" : r.param("remark");
        st.shipTo(o, a);
        o.lines.addAll(lines);
        Set<String> bought = lines.stream().map(l -> l.skuNo).collect(Collectors.toCollection(HashSet::new));
        st.cart(r.user).removeIf(l -> bought.contains(l.skuNo));
        st.orders.put(o.orderNo, o);
        r.message = "下单成功";
        return submitted(o);
    }

    private static String payType(StubServer.Req r) {
        String t = r.need("payType");
        if (!Arrays.asList("ALIPAY", "WECHAT_PAY").contains(t)) throw new StubServer.Fail(1, "不支持的支付方式");
        return t;
    }

    /** ResponseOrderSubmit: the order number and the pay parameters of its pay type (its number as out_trade_no / prepay id). */
    private static JsonObject submitted(State.Order o) {
        JsonObject pay = new JsonObject(), answer = new JsonObject();
        if ("ALIPAY".equals(o.payType)) {
            // Unlike the order string that Alipay's app payment expects, which is signed with sign
            // and sign_type and puts out_trade_no, total_amount and subject inside biz_content,
            // this one carries no signature and puts those fields at its top level.
            pay.addProperty("appParam", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + o.orderNo
                    + "&total_amount=" + String.format("%.2f", o.payAmount) + "&subject=" + "乐康订单");
        } else {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            pay.addProperty("appid", "wx_lekang");
            pay.addProperty("partnerid", "1900000000");
            pay.addProperty("prepayid", "wx" + o.orderNo);
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", nonce);
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is the upper-case hex of Java's String.hashCode of order number plus
            // nonce, unlike WeChat Pay, whose app payment sign is computed over the request
            // parameters with the merchant's key.
            pay.addProperty("sign", Integer.toHexString((o.orderNo + nonce).hashCode()).toUpperCase());
        }
        answer.addProperty("orderNo", o.orderNo);
        answer.add("payInfo", pay);
        return answer;
    }
}
