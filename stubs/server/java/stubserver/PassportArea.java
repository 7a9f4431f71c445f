// Part of the replacement backend that stands in for the shop's server: sign-in (passport/*) and the user's profile (user/*).
package stubserver;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/** SMS and one-click sign-in, token refresh, profile. */
final class PassportArea {
    private final State st;

    PassportArea(StubServer s) {
        st = s.state;
        s.post("passport/send-sms-code", false, this::sendSmsCode);
        s.post("passport/login-by-sms", false, this::loginBySms);
        s.post("passport/login-by-token", false, this::loginByToken);
        s.post("passport/refresh-token", false, this::refreshToken);
        s.get("user/info", true, r -> st.userJson(r.user, st.sessions.get(r.token)));
        s.post("user/update", true, this::update);
        s.get("user/headImgUrls", true, r -> st.seed.get("headImgUrls"));
    }

    /** Makes a 6-digit code for the number; the SMS gateway's part is the log line. */
    private Object sendSmsCode(StubServer.Req r) {
        String mobile = r.need("mobile");
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        st.smsCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        r.message = "验证码已发送";
        return null;
    }

    private Object loginBySms(StubServer.Req r) {
        String mobile = r.need("mobile");
        if (!r.need("code").equals(st.smsCodes.get(mobile))) throw new StubServer.Fail(1, "验证码错误");
        st.smsCodes.remove(mobile);
        r.message = "登录成功";
        return st.login(st.userByMobile(mobile));
    }

    /** The one-click sign-in service hands out "jverify:" + the device's phone number. */
    private Object loginByToken(StubServer.Req r) {
        String token = r.need("loginToken");
        if (!token.startsWith("jverify:") || token.length() == 8) throw new StubServer.Fail(1, "一键登录失败,请使用验证码登录");
        r.message = "登录成功";
        return st.login(st.userByMobile(token.substring(8)));
    }

    /** A new access token for a live refresh token, which stays valid, so that refreshes made at once all succeed. */
    private Object refreshToken(StubServer.Req r) {
        State.Session old = st.refreshes.get(r.need("refreshToken"));
        if (old == null || old.refreshExpiresAt < System.currentTimeMillis())
            throw new StubServer.Fail(StubServer.REFRESH_EXPIRED, "当前登录信息已失效,请重新登录");
        State.Session s = new State.Session();
        s.userNo = old.userNo;
        s.refreshToken = old.refreshToken;
        s.refreshExpiresAt = old.refreshExpiresAt;
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.expiresAt = System.currentTimeMillis() + State.TOKEN_TTL;
        st.sessions.put(s.token, s);
        return st.userJson(st.users.get(s.userNo), s);
    }

    private Object update(StubServer.Req r) {
        String head = r.param("headImgUrl"), name = r.param("nickName"), birthday = r.param("birthday");
        if (head != null && !head.isEmpty()) r.user.headImgUrl = head;
        if (name != null && !name.isEmpty()) r.user.nickName = name;
        if (birthday != null && !birthday.isEmpty()) r.user.stallNo = birthday; // the app reads the birthday as stallNo
        r.user.sex = r.intParam("sex", r.user.sex);
        r.message = "修改成功";
        return null;
    }
}
