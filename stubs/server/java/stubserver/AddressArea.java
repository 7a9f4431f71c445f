// Part of the replacement backend that stands in for the shop's server: the signed-in user's delivery addresses.
package stubserver;

import java.util.List;
import java.util.stream.Collectors;

/** user-address/*: a user's addresses (a farmer market and a booth); at most one is the default (isDefault 0). */
final class AddressArea {
    private final State st;

    AddressArea(StubServer s) {
        st = s.state;
        s.get("user-address/list", true, r -> st.addresses(r.user).stream().map(st::addressJson).collect(Collectors.toList()));
        s.get("user-address/get-default", true, r -> {
            State.Address a = st.defaultAddress(r.user);
            return a == null ? null : st.addressJson(a);
        });
        s.post("user-address/create", true, r -> {
            State.Address a = new State.Address();
            a.id = st.newId("A");
            fill(a, r);
            st.addresses(r.user).add(a);
            r.message = "保存成功";
            return st.addressJson(a);
        });
        s.post("user-address/update", true, r -> {
            fill(address(r, r.need("id")), r);
            r.message = "保存成功";
            return null;
        });
        s.post("user-address/delete", true, r -> {
            st.addresses(r.user).remove(address(r, r.need("userAddressId")));
            r.message = "删除成功";
            return null;
        });
    }

    private State.Address address(StubServer.Req r, String id) {
        return st.addresses(r.user).stream().filter(a -> a.id.equals(id)).findFirst()
                .orElseThrow(() -> new StubServer.Fail(1, "地址不存在"));
    }

    /** Takes the PostAddress fields; a new default address makes the others non-default. */
    private void fill(State.Address a, StubServer.Req r) {
        a.receiver = r.need("receiver");
        a.mobile = r.need("mobile");
        a.marketNo = r.need("marketNo");
        if (st.market(a.marketNo) == null) throw new StubServer.Fail(1, "农贸市场不存在");
        a.stallNo = r.param("stallNo") == null ? "" : r.param("stallNo");
        a.sex = r.intParam("sex", 1);
        a.isDefault = r.intParam("isDefault", 1);
        List<State.Address> all = st.addresses(r.user);
        if (a.isDefault == 0) all.forEach(o -> o.isDefault = o == a ? 0 : 1);
    }
}
