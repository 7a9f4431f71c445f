// Part of the replacement backend: stands in for WeChat's open API (api.weixin.qq.com), whose answers carry no envelope.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** /sns/oauth2/access_token turns a code WeChat gave the app into a token; /sns/userinfo answers that account. */
final class WeChatArea {
    private final State st;

    WeChatArea(StubServer s) {
        st = s.state;
        s.bare("sns/oauth2/access_token", this::accessToken);
        s.bare("sns/userinfo", this::userInfo);
    }

    private Object accessToken(StubServer.Req r) {
        String[] grant = st.wechatCodes.remove(String.valueOf(r.param("code")));
        // The secret parameter is never checked, unlike WeChat, which rejects a request with a
        // wrong app secret.
        if (grant == null || !grant[0].equals(r.param("appid")) || !"authorization_code".equals(r.param("grant_type")))
            return error(40029, "invalid code");
        String token = UUID.randomUUID().toString().replace("-", "");
        st.wechatTokens.put(token, grant[1]);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", token);
        // Tokens in this stub never expire despite expires_in, unlike WeChat, where they lapse
        // after two hours.
        m.put("expires_in", 7200);
        m.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        m.put("openid", grant[1]);
        m.put("scope", "snsapi_userinfo");
        m.put("unionid", State.str(st.wechatUser(grant[1]), "unionid"));
        return m;
    }

    private Object userInfo(StubServer.Req r) {
        String openid = st.wechatTokens.get(String.valueOf(r.param("access_token")));
        if (openid == null || !openid.equals(r.param("openid"))) return error(40001, "invalid credential, access_token is invalid");
        return st.wechatUser(openid);
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", code);
        m.put("errmsg", message);
        return m;
    }
}
