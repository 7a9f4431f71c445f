/*
 * Holds the openid and access token from the WeChat token exchange, which WeChatUtil passes on to
 * the user-info request.
 */
package com.obrirel.module_user.bean;

/**
 * 微信 /sns/oauth2/access_token 的返回
 */
public class WechatAccessTokenResult {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
