// Part of the replacement backend that stands in for the shop's server: product search.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** search/*: hot words from the seed; matches among the products on sale by name or title. */
final class SearchArea {
    private final State st;

    SearchArea(StubServer s) {
        st = s.state;
        s.get("search/hot-word", false, r -> st.seed.get("hotWords"));
        s.get("search/search-condition", false, this::search);
    }

    /** type 1 综合 (seed order), 2 销量, 3 价格 (lowest SKU price); way DESC or ASC for 2 and 3. */
    private Object search(StubServer.Req r) {
        String word = r.need("keyWord");
        List<JsonObject> found = st.products.stream().filter(State::onSale)
                .filter(p -> State.str(p, "productName").contains(word) || State.str(p, "productTitle").contains(word))
                .map(st::productList).collect(Collectors.toList());
        int type = r.intParam("type", 1);
        if (type == 2 || type == 3) {
            Comparator<JsonObject> order = Comparator.comparingDouble(type == 2
                    ? p -> State.num(st.product(State.str(p, "productNo")), "sales")
                    : p -> State.num(p, "productPriceMin"));
            found.sort("ASC".equals(r.param("way")) ? order : order.reversed());
        }
        return StubServer.page(found, r);
    }
}
