// Part of the replacement backend that stands in for the shop's server: the user's stall, invitation code and push registration id.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/** user-stall/*: the SKUs a user shows in the stall, one per product; user/getInvitationCode, user/registrationId. */
final class StallArea {
    private final State st;

    StallArea(StubServer s) {
        st = s.state;
        s.get("user-stall/list", true, r -> st.stall(r.user).stream().map(this::myStall).collect(Collectors.toList()));
        s.get("user-stall/add", true, r -> {
            String skuNo = r.need("skuNo");
            st.sellableSku(skuNo);
            if (inStall(r, st.productBySku.get(skuNo)) != null) throw new StubServer.Fail(1, "该商品已在摊位中");
            st.stall(r.user).add(skuNo);
            r.message = "已加入摊位";
            return null;
        });
        s.get("user-stall/delete", true, r -> {
            if (!st.stall(r.user).remove(r.need("skuNo"))) throw new StubServer.Fail(1, "摊位中没有该商品");
            r.message = "删除成功";
            return null;
        });
        s.get("user-stall/update", true, r -> {
            List<String> stall = st.stall(r.user);
            int i = stall.indexOf(r.need("oleSkuNo"));
            if (i < 0) throw new StubServer.Fail(1, "摊位中没有该商品");
            String newSku = r.need("newSkuNo");
            st.sellableSku(newSku);
            if (st.productBySku.get(newSku) != st.productBySku.get(stall.get(i))) throw new StubServer.Fail(1, "不是该商品的规格");
            stall.set(i, newSku);
            return null;
        });
        s.get("user/getInvitationCode", true, r -> st.invitationCode(r.user));
        s.post("user/registrationId", true, r -> {
            st.registrationIds.put(r.user.userNo, r.need("registrationId"));
            return null;
        });
    }

    /** The stall's SKU of this product, or null. */
    private String inStall(StubServer.Req r, JsonObject product) {
        return st.stall(r.user).stream().filter(sku -> st.productBySku.get(sku) == product).findFirst().orElse(null);
    }

    /** A MyStall answer; loseEfficacy while the product is off sale. */
    private JsonObject myStall(String skuNo) {
        JsonObject sku = st.skuByNo.get(skuNo), p = st.productBySku.get(skuNo), o = new JsonObject();
        o.addProperty("productNo", State.str(p, "productNo"));
        o.addProperty("name", State.str(p, "productName"));
        o.addProperty("productImg", State.str(sku, "imgUrl").isEmpty() ? State.str(p, "productImg") : State.str(sku, "imgUrl"));
        o.addProperty("skuNo", skuNo);
        o.addProperty("skuName", State.str(sku, "skuName"));
        o.addProperty("skuInfo", State.str(sku, "attrs"));
        o.addProperty("price", State.num(sku, "price"));
        o.addProperty("loseEfficacy", !State.onSale(p));
        return o;
    }
}
