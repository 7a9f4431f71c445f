/*
 * Declares the two WeChat OAuth GET calls: one trades a code for an access token, and one reads
 * user info with that token, each taking its query parameters from a map.
 */
package com.obrirel.module_user.api;

import com.obrirel.module_user.bean.WechatAccessTokenResult;
import com.obrirel.module_user.bean.WechatUserInfoResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The leading slash makes Retrofit resolve these paths from the host root of the base URL,
 * dropping any path the base URL has.
 */
public interface WechatApi {

    /**
     * 通过code获取access_token
     */
    @GET("/sns/oauth2/access_token")
    Observable<WechatAccessTokenResult> getAccessTokenByCode(@QueryMap Map<String, String> mapParams);

    /**
     * 拉取用户信息
     */
    @GET("/sns/userinfo")
    Observable<WechatUserInfoResult> getUserInfoByAccessToken(@QueryMap Map<String, String> mapParams);


}
