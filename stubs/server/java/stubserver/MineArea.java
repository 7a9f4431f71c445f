// Part of the replacement backend that stands in for the shop's server: the 我的 tab's account and system calls.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** system/version with the APK it names (kept with the uploaded files), the hotline, account removal, binding WeChat. */
final class MineArea {
    private final StubServer server;
    private final State st;

    MineArea(StubServer s) {
        server = s;
        st = s.state;
        s.get("system/version", false, this::version);
        s.get("system/customer_phone", false, r -> st.seed.get("customerPhone").getAsString());
        s.post("passport/delete", true, this::delete);
        s.post("user/bindWechat", true, this::bindWechat);
    }

    /** The version record, its url made absolute on this server, where the APK it names is served (files/). */
    private Object version(StubServer.Req r) {
        String type = r.need("type");
        JsonObject v = st.appVersion(type);
        if (v == null) return null;
        v = v.deepCopy();
        st.files.putIfAbsent(State.str(v, "url").substring("files/".length()), new State.UploadedFile(
                ("lekangchunxian " + State.str(v, "version") + " (type " + type + ")").getBytes(StandardCharsets.UTF_8),
                "application/vnd.android.package-archive"));
        v.addProperty("url", server.baseUrl() + State.str(v, "url"));
        return v;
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
