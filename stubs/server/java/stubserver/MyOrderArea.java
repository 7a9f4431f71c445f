// Part of the replacement backend that stands in for the shop's server: what the user does with an order after checkout.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** order/cancel, hide, buyAgain, send_rule, modify_send_rule and flow; each allowed where the order's buttons offer it. */
final class MyOrderArea {
    private final State st;

    MyOrderArea(StubServer s) {
        st = s.state;
        s.post("order/cancel", true, r -> {
            State.Order o = st.offering(r.user, r.need("orderNo"), 1, "订单无法取消");
            boolean paid = o.status != 0;
            st.cancel(o);
            st.flow(o, System.currentTimeMillis(), "订单已取消", paid ? "您已取消订单，已付金额将原路退回" : "您已取消订单", "");
            return null;
        });
        s.post("order/hide", true, r -> {
            st.offering(r.user, r.need("orderNo"), 4, "订单无法删除").hidden = true;
            return null;
        });
        s.post("order/buyAgain", true, r -> {
            State.Order o = st.offering(r.user, r.need("orderNo"), 3, "订单无法再次购买");
            int added = 0;
            for (State.OrderLine l : o.lines) {
                JsonObject p = st.productBySku.get(l.skuNo);
                if (p == null || !State.onSale(p)) continue;
                st.addToCart(r.user, l.skuNo, l.count);
                added++;
            }
            if (added == 0) throw new StubServer.Fail(1, "商品已下架");
            return null;
        });
        s.get("order/send_rule", true, r -> st.deliveryRules());
        s.post("order/modify_send_rule", true, r -> {
            State.Order o = st.offering(r.user, r.need("orderNo"), 2, "订单无法修改配送时间");
            String ruleId = r.need("ruleId"), arrival = st.arrival(ruleId, System.currentTimeMillis());
            if (arrival == null) throw new StubServer.Fail(1, "配送时间不可用");
            o.ruleId = ruleId;
            o.arrival = arrival;
            st.flow(o, System.currentTimeMillis(), "配送时间已修改", "预计送达时间：" + arrival, "");
            return null;
        });
        s.get("order/flow", true, r -> flow(st.order(r.user, r.need("orderNo"))));
    }

    /** The order's MyOrderStatus entries, newest first: its submission, the recorded steps and an overdue close. */
    private List<JsonObject> flow(State.Order o) {
        List<JsonObject> entries = new ArrayList<>();
        entries.add(State.flowEntry(o.createTime, "订单已提交", "订单号：" + o.orderNo + "，请尽快完成支付", ""));
        entries.addAll(st.orderFlows.getOrDefault(o.orderNo, List.of()));
        if (o.status == 3 && entries.stream().noneMatch(e -> State.str(e, "title").equals("订单已取消")))
            entries.add(State.flowEntry(State.time(o.createdAt + State.PAY_WINDOW), "订单已取消", "超时未支付，订单已自动取消", ""));
        Collections.reverse(entries);
        return entries;
    }
}
