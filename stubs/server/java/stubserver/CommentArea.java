// Part of the replacement backend that stands in for the shop's server: product reviews.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/** product-comment/*: a product's reviews (GoodsEstimate), and the review of an order whose buttons offer it. */
final class CommentArea {
    private final State st;

    CommentArea(StubServer s) {
        st = s.state;
        s.get("product-comment/page", false, r -> {
            String productNo = r.need("productNo");
            List<JsonObject> list = st.comments().stream().filter(c -> c.productNos.contains(productNo))
                    .map(CommentArea::estimate).collect(Collectors.toList());
            return StubServer.page(list, r);
        });
        s.post("product-comment/add", true, this::add);
    }

    static JsonObject estimate(State.Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("createAvatar", c.avatar);
        o.addProperty("createUserName", c.userName);
        o.addProperty("starMark", c.starMark);
        o.addProperty("praiseType", c.praiseType);
        o.addProperty("createTime", c.createTime);
        o.addProperty("content", c.content);
        o.addProperty("replyContent", c.replyContent);
        o.addProperty("imgUrls", c.imgUrls);
        o.addProperty("orderNo", c.orderNo);
        return o;
    }

    /** The review counts for every product of the order; the order is then evaluated. */
    private Object add(StubServer.Req r) {
        State.Order o = st.offering(r.user, r.need("orderNo"), 9, "该订单不能评价");
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) throw new StubServer.Fail(1, "请填写评价内容");
        int star = r.intParam("starMark", 5), praise = r.intParam("praiseType", 3);
        if (star < 1 || star > 5 || praise < 1 || praise > 3) throw new StubServer.Fail(1, "评分有误");
        State.Comment c = new State.Comment();
        c.orderNo = o.orderNo;
        c.userName = r.user.nickName;
        c.avatar = r.user.headImgUrl;
        c.content = content;
        c.starMark = star;
        c.praiseType = praise;
        c.imgUrls = r.param("imgUrls") == null ? "" : r.param("imgUrls");
        c.createTime = State.time(System.currentTimeMillis());
        o.lines.stream().map(l -> l.productNo).distinct().forEach(c.productNos::add);
        st.comments().add(0, c);
        o.evaluated = true;
        return null;
    }
}
