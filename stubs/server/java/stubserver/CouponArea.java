// Part of the replacement backend that stands in for the shop's server: the signed-in user's coupons.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/** coupon/*: the user's coupons by status (0 unused, 1 used, 2 expired) and their counts. */
final class CouponArea {
    private final State st;

    CouponArea(StubServer s) {
        st = s.state;
        s.get("coupon/page", true, r -> {
            int status = r.intParam("status", 0);
            return StubServer.page(st.coupons(r.user).stream().filter(c -> c.status == status)
                    .map(c -> st.couponJson(c, -1)).collect(Collectors.toList()), r);
        });
        s.post("coupon/couponCount", true, r -> {
            List<State.Coupon> mine = st.coupons(r.user);
            JsonObject o = new JsonObject();
            o.addProperty("unusedCount", mine.stream().filter(c -> c.status == 0).count());
            o.addProperty("usedCount", mine.stream().filter(c -> c.status == 1).count());
            o.addProperty("expiredCount", mine.stream().filter(c -> c.status == 2).count());
            return o;
        });
    }
}
