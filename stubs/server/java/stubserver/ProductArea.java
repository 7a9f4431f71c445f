// Part of the replacement backend that stands in for the shop's server: categories, products and SKUs.
package stubserver;

import com.google.gson.JsonObject;

import java.util.stream.Collectors;

/** product-category/*, product-spu/*, product-sku/*. */
final class ProductArea {
    private final State st;

    ProductArea(StubServer s) {
        st = s.state;
        s.get("product-category/list", false, r -> st.subCategories(r.need("pid"))
                .map(ProductArea::parentType).collect(Collectors.toList()));
        s.get("product-category/spu-list", false, this::spuList);
        s.get("product-spu/get-detail", false, this::detail);
        s.get("product-spu/similar-list", false, this::similar);
        s.get("product-sku/list", false, r -> st.skus(st.product(r.need("productNo"))).stream().map(ProductArea::sku).collect(Collectors.toList()));
    }

    static JsonObject parentType(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", State.str(c, "id"));
        o.addProperty("name", State.str(c, "name"));
        o.addProperty("imgUrl", State.str(c, "imgUrl"));
        return o;
    }

    static JsonObject sku(JsonObject s) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"skuNo", "skuName", "imgUrl", "attrs"}) o.addProperty(k, State.str(s, k));
        o.addProperty("price", State.num(s, "price"));
        o.addProperty("deprecatedPrice", State.num(s, "deprecatedPrice"));
        return o;
    }

    /** The sub-categories of a category, each with its products on sale. */
    private Object spuList(StubServer.Req r) {
        return st.subCategories(r.need("categoryId")).map(c -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", State.str(c, "id"));
            o.addProperty("name", State.str(c, "name"));
            o.add("spuList", StubServer.GSON.toJsonTree(st.products.stream().filter(State::onSale)
                    .filter(p -> State.str(p, "categoryId").equals(State.str(c, "id")))
                    .map(st::productList).collect(Collectors.toList())));
            return o;
        }).collect(Collectors.toList());
    }

    private Object detail(StubServer.Req r) {
        JsonObject p = st.product(r.need("productNo")), o = new JsonObject();
        o.addProperty("productNo", State.str(p, "productNo"));
        o.addProperty("productName", State.str(p, "productName"));
        o.addProperty("mainImgUrl", State.str(p, "productImg"));
        o.addProperty("defaultSkuNo", State.str(st.skus(p).get(0), "skuNo"));
        return o;
    }

    /** Other products on sale under the same top category. */
    private Object similar(StubServer.Req r) {
        JsonObject p = st.product(r.need("productNo"));
        String top = topOf(p);
        return st.products.stream().filter(q -> q != p && State.onSale(q) && topOf(q).equals(top))
                .map(st::productList).collect(Collectors.toList());
    }

    private String topOf(JsonObject p) {
        JsonObject sub = st.category(State.str(p, "categoryId"));
        return sub == null ? "" : State.str(sub, "pid");
    }
}
