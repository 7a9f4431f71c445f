/*
 * Holds the WeChat user profile. Only openid has a getter; the other fields travel when the whole
 * object is serialized to JSON.
 */
package com.obrirel.module_user.bean;

import java.util.List;

/**
 * 微信 /sns/userinfo 的返回，整体以 JSON 转交给服务端绑定
 */
public class WechatUserInfoResult {

    private String openid;
    private String nickname;
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private List<String> privilege;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    @Override
    public String toString() {
        // Lists every field, including nickname and avatar, and is what WeChatUtil's debug log
        // prints.
        return "WechatUserInfoResult{" +
                "openid='" + openid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", privilege=" + privilege +
                ", unionid='" + unionid + '\'' +
                '}';
    }
}
