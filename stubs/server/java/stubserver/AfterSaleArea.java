// Part of the replacement backend that stands in for the shop's server: after-sales of the signed-in user's orders.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * post-sale/*: the types (seed "postSaleTypes"), the user's after-sales by status ("0" processing, "1" closed: done
 * or cancelled), add on an order whose buttons offer it (completed, none yet) and cancel while processing; both are
 * steps of the order's flow carrying the after-sale's number.
 */
final class AfterSaleArea {
    private final State st;

    AfterSaleArea(StubServer s) {
        st = s.state;
        s.get("post-sale/getType", true, r -> st.seed.getAsJsonArray("postSaleTypes"));
        s.get("post-sale/page", true, r -> {
            String status = r.param("status");
            List<JsonObject> list = st.postSales.stream().filter(p -> p.userNo.equals(r.user.userNo))
                    .filter(p -> status == null || status.isEmpty() || (status.equals("0") ? p.status == 0 : p.status != 0))
                    .sorted((a, b) -> b.createTime.compareTo(a.createTime))
                    .map(st::postSaleJson).collect(Collectors.toList());
            return StubServer.page(list, r);
        });
        s.post("post-sale/add", true, this::add);
        s.get("post-sale/cancel", true, r -> {
            String no = r.need("postSaleNo");
            State.PostSale p = st.postSales.stream().filter(x -> x.postSaleNo.equals(no) && x.userNo.equals(r.user.userNo))
                    .findFirst().orElseThrow(() -> new StubServer.Fail(1, "售后单不存在"));
            if (p.status != 0) throw new StubServer.Fail(1, "售后单已处理，不能取消");
            p.status = 2;
            State.Order o = st.orders.get(p.orderNo);
            o.status = 4;
            o.postSaleNo = "";
            st.flow(o, System.currentTimeMillis(), "售后已取消", "您已取消售后申请", "").addProperty("postSaleNo", p.postSaleNo);
            return null;
        });
    }

    private Object add(StubServer.Req r) {
        State.Order o = st.offering(r.user, r.need("orderNo"), 5, "该订单不能申请售后");
        int type = r.intParam("type", -1);
        boolean known = State.objects(st.seed.getAsJsonArray("postSaleTypes")).stream().anyMatch(t -> t.get("value").getAsInt() == type);
        if (!known) throw new StubServer.Fail(1, "请选择售后类型");
        String reason = r.param("reason");
        if (reason == null || reason.trim().isEmpty()) throw new StubServer.Fail(1, "请填写原因");
        State.PostSale p = new State.PostSale();
        p.postSaleNo = "PS" + State.time(System.currentTimeMillis()).replaceAll("\\D", "") + st.newId("");
        p.userNo = r.user.userNo;
        p.orderNo = o.orderNo;
        p.type = type;
        p.reason = reason.trim();
        p.imgUrls = r.param("imgUrls") == null ? "" : r.param("imgUrls");
        p.createTime = State.time(System.currentTimeMillis());
        st.postSales.add(p);
        o.status = 5;
        o.postSaleNo = p.postSaleNo;
        st.flow(o, System.currentTimeMillis(), "申请售后", p.reason, p.imgUrls).addProperty("postSaleNo", p.postSaleNo);
        return null;
    }
}
