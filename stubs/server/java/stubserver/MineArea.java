// Part of the replacement backend that stands in for the shop's server: the 我的 tab's account and system calls.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** system/version with the APK it names (served under files/), the hotline, account removal, binding WeChat. */
final class MineArea {
    private final StubServer server;
    private final State st;

    MineArea(StubServer s) {
        server = s;
        st = s.state;
        s.get("system/version", false, this::version);
        s.get("system/customer_phone", false, r -> st.seed.get("customerPhone").getAsString());
        s.bare("files/", this::file);
        s.post("passport/delete", true, this::delete);
        s.post("user/bindWechat", true, this::bindWechat);
    }

    /** The version record, its url made absolute on this server. */
    private Object version(StubServer.Req r) {
        JsonObject v = st.appVersion(r.need("type"));
        if (v == null) return null;
        v = v.deepCopy();
        v.addProperty("url", server.baseUrl() + State.str(v, "url"));
        return v;
    }

    /** The APK a version record names; other names are not here. */
    private Object file(StubServer.Req r) {
        for (String type : st.seed.getAsJsonObject("appVersions").keySet()) {
            JsonObject v = st.appVersion(type);
            if (State.str(v, "url").equals(r.path))
                return ("lekangchunxian " + State.str(v, "version") + " (type " + type + ")").getBytes(StandardCharsets.UTF_8);
        }
        throw new StubServer.Fail(404, "no file " + r.path);
    }

    private Object delete(StubServer.Req r) {
        st.deleteUser(r.user);
        r.message = "注销成功";
        return null;
    }

    /** Binds the WeChat account the app read from WeChat: its openid, nickname, avatar and sex go to the user. */
    private Object bindWechat(StubServer.Req r) {
        String openid = r.need("openid");
        for (State.User u : st.users.values())
            if (openid.equals(u.openId) && u != r.user) throw new StubServer.Fail(1, "该微信已绑定其他账号");
        r.user.openId = openid;
        String name = r.param("nickname"), head = r.param("headimgurl");
        if (name != null && !name.isEmpty()) r.user.nickName = name;
        if (head != null && !head.isEmpty()) r.user.headImgUrl = head;
        r.user.sex = r.intParam("sex", r.user.sex);
        r.message = "绑定成功";
        return null;
    }
}
