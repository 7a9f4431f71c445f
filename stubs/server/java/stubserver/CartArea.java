// Part of the replacement backend that stands in for the shop's server: the signed-in user's cart.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** cart/*: lines per user keyed by SKU; selected 0 = chosen, 1 = not; status 1 = product off sale. */
final class CartArea {
    private final State st;

    CartArea(StubServer s) {
        st = s.state;
        s.get("cart/sum-quantity", true, r -> st.cart(r.user).stream().mapToInt(l -> l.count).sum());
        s.get("cart/get-detail", true, r -> {
            List<JsonObject> lines = st.cart(r.user).stream().map(this::cartProduct).collect(Collectors.toList());
            return StubServer.list(lines.size(), lines);
        });
        s.post("cart/add", true, r -> {
            String skuNo = r.need("skuNo");
            st.sellableSku(skuNo);
            st.addToCart(r.user, skuNo, r.intParam("count", 1));
            r.message = "加入购物车成功";
            return null;
        });
        s.post("cart/update-quantity", true, r -> {
            line(r, r.need("skuNo")).count = r.intParam("quantity", 1);
            return null;
        });
        s.post("cart/update-selected", true, r -> {
            int selected = r.intParam("selected", 0);
            for (String skuNo : skuNos(r)) line(r, skuNo).selected = selected;
            return null;
        });
        s.post("cart/update-sepc", true, this::changeSku);
        s.post("cart/delete", true, r -> {
            List<String> gone = skuNos(r);
            st.cart(r.user).removeIf(l -> gone.contains(l.skuNo));
            return null;
        });
    }

    private static List<String> skuNos(StubServer.Req r) {
        return Arrays.stream(r.need("skuNos").split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    private State.CartLine line(StubServer.Req r, String skuNo) {
        State.CartLine l = st.line(r.user, skuNo);
        if (l == null) throw new StubServer.Fail(1, "购物车中没有该商品");
        return l;
    }

    /** Moves a line to another SKU of the product; joins it with a line already holding that SKU. */
    private Object changeSku(StubServer.Req r) {
        State.CartLine l = line(r, r.need("oldSkuNo"));
        String newSku = r.need("newSkuNo");
        st.sellableSku(newSku);
        State.CartLine other = st.line(r.user, newSku);
        if (other == null) l.skuNo = newSku;
        else if (other != l) {
            other.count += l.count;
            st.cart(r.user).remove(l);
        }
        return null;
    }

    private JsonObject cartProduct(State.CartLine l) {
        JsonObject sku = st.skuByNo.get(l.skuNo), p = st.productBySku.get(l.skuNo), o = new JsonObject();
        o.addProperty("id", l.id);
        o.addProperty("productNo", State.str(p, "productNo"));
        o.addProperty("productName", State.str(p, "productName"));
        o.addProperty("imgUrl", State.str(sku, "imgUrl").isEmpty() ? State.str(p, "productImg") : State.str(sku, "imgUrl"));
        o.addProperty("deliveryPrice", State.num(p, "deliveryPrice"));
        o.addProperty("price", State.num(sku, "price"));
        o.addProperty("deprecatedPrice", State.num(sku, "deprecatedPrice"));
        o.addProperty("count", l.count);
        o.addProperty("unit", State.str(p, "unit"));
        o.addProperty("selected", l.selected);
        o.addProperty("status", State.onSale(p) ? 0 : 1);
        o.addProperty("skuName", State.str(sku, "skuName"));
        o.addProperty("skuNo", l.skuNo);
        o.addProperty("skuInfo", State.str(sku, "attrs"));
        return o;
    }
}
