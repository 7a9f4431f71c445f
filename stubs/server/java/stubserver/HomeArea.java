// Part of the replacement backend that stands in for the shop's server: home page and its popup.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.stream.Collectors;

/** home-page/* and the recommend popup (system/recommend). */
final class HomeArea {
    private final StubServer server;
    private final State st;

    HomeArea(StubServer s) {
        server = s;
        st = s.state;
        s.get("home-page/home-data", false, r -> homeData());
        s.get("home-page/recommend", false, this::recommend);
        s.get("system/recommend", false, this::recommendDialog);
    }

    private Object homeData() {
        JsonObject o = new JsonObject();
        o.add("bannerList", st.seed.get("banners"));
        o.add("tagLineList", st.seed.get("tagLines"));
        o.add("categoryList", StubServer.GSON.toJsonTree(st.subCategories("1")
                .map(ProductArea::parentType).collect(Collectors.toList())));
        return o;
    }

    /** Products on sale, best sellers first; with groupId only the products of that group. */
    private Object recommend(StubServer.Req r) {
        String group = r.param("groupId");
        return StubServer.page(st.products.stream().filter(State::onSale)
                .filter(p -> group == null || p.has("groups") && p.getAsJsonArray("groups").contains(new JsonPrimitive(group)))
                .sorted(Comparator.comparingDouble((JsonObject p) -> -State.num(p, "sales")))
                .map(st::productList).collect(Collectors.toList()), r);
    }

    /** The popup once per session (per token, or once for a signed-out app); after that no data. */
    private Object recommendDialog(StubServer.Req r) {
        if (!st.dialogShown.add(r.token == null ? "" : r.token)) return null;
        JsonObject d = st.seed.getAsJsonObject("homeDialog").deepCopy();
        d.addProperty("imgUrl", server.baseUrl() + State.str(d, "imgUrl")); // a picture of the image host (ImageArea)
        d.add("templateList", st.seed.get("couponTemplates"));
        return d;
    }
}
