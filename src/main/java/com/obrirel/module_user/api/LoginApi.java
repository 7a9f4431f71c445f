/*
 * Wraps the user service's login and profile endpoints in one lazily created shared client. Each
 * public method turns its arguments into a LoginInterface call. It then passes the resulting
 * Observable, with the caller's Observer, to ApiBase's ApiSubscribe, so results reach callers only
 * through that Observer. The Retrofit proxy is made once per instance, against the user base URL.
 */
package com.obrirel.module_user.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalsalix.base.bean.User;
import com.dalsalix.network.ApiBase;
import com.dalsalix.network.Domain;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.obrirel.module_user.bean.WechatUserInfoResult;

import io.reactivex.rxjava3.core.Observer;

import java.util.List;

public class LoginApi extends ApiBase {
    /**
     * Volatile, so a thread that reads a non-null value in the unlocked check also sees a fully
     * built object.
     */
    private static volatile LoginApi instance;
    public LoginInterface appApiInterface;

    public LoginApi() {
        super(Domain.BASE_URL_USER);
        this.appApiInterface = retrofit.create(LoginInterface.class);
    }

    public static LoginApi getInstance() {
        // This is double-checked locking: the outer check skips the lock once the instance exists,
        // and the inner one stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (LoginApi.class) {
                if (instance == null) {
                    instance = new LoginApi();
                }
            }
        }
        return instance;
    }


    /**
     * 释放单例实例
     */
    public static void clearInstance() {
        // The next getInstance call builds a fresh instance, while callers still holding the old
        // one keep using it.
        instance = null;
    }

    /**
     * 删除用户
     */
    public void deleteUser(Observer<BaseResponse> observer) {
        ApiSubscribe(appApiInterface.deleteUser(), observer);
    }

    /**
     * 获取头像列表
     */
    public void getHeadImgUrls(Observer<BaseDataResponse<List<String>>> observer) {
        ApiSubscribe(appApiInterface.getHeadImgUrls(), observer);
    }

    /**
     * 刷新token
     */
    public synchronized void refreshToken(String refreshToken, Observer<BaseDataResponse<User>> observer) {
        // Synchronized on this instance, so concurrent refresh calls build and submit their
        // requests one at a time; the body is a JSON object with the single key refreshToken.
        JsonObject params = new JsonObject();
        params.addProperty("refreshToken", refreshToken);
        ApiSubscribe(appApiInterface.refreshToken(createRequestBody(params)), observer);
    }

    /**
     * 一键登录
     *
     * @param jgToken  极光token
     * @param observer 观察者
     */
    public void loginByOneKey(String jgToken, Observer<BaseDataResponse<User>> observer) {
        ApiSubscribe(appApiInterface.loginByOnKey(jgToken), observer);
    }

    /**
     * 短信登录
     *
     * @param phone    手机号
     * @param code     验证码
     * @param scene    场景码
     * @param observer 观察者
     */
    public void loginBySMS(String phone, String code, int scene, Observer<BaseDataResponse<User>> observer) {
        JsonObject params = new JsonObject();
        params.addProperty("phone", phone);
        params.addProperty("code", code);
        params.addProperty("scene", scene);
        // LoginInterface sends these as the form fields mobile, code and scene.
        ApiSubscribe(appApiInterface.loginBySMS(phone, code, scene), observer);
    }

    /**
     * 发送短信验证码
     *
     * @param phone    手机号
     * @param scene    场景码
     * @param observer 观察者
     */
    public void sendSmsCode(String phone, int scene, Observer<BaseResponse> observer) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", phone);
        params.addProperty("scene", scene);
        ApiSubscribe(appApiInterface.sendSmsCode(phone, scene), observer);
    }

    /**
     * 获取用户信息
     *
     * @param observer 观察者
     */
    public void getUserInfo(Observer<BaseDataResponse<User>> observer) {
        ApiSubscribe(appApiInterface.getUserInfo(), observer);
    }

    /**
     * 更新用户信息
     */
    public void updateAvatar(String url, String name, String openId, int sex, String birthday, WechatUserInfoResult wechatUserInfoResult, Observer<BaseResponse> observer) {
        JsonObject params = new JsonObject();
        // Blank or null strings are left out, while sex is always sent, including 0. For example,
        // url "a.png", name "" and sex 1 give {"headImgUrl":"a.png","sex":1}.
        if (!TextUtils.isEmpty(url)) params.addProperty("headImgUrl", url);
        if (!TextUtils.isEmpty(name)) params.addProperty("nickName", name);
        if (!TextUtils.isEmpty(openId)) params.addProperty("openId", openId);
        if (!TextUtils.isEmpty(birthday)) params.addProperty("birthday", birthday);
        if (wechatUserInfoResult != null) {
            String json = new Gson().toJson(wechatUserInfoResult);
            // The WeChat info goes in as one JSON-encoded string value, not as a nested object.
            params.addProperty("weChatInfoReqVO", json);
        }
        params.addProperty("sex", sex);
        ApiSubscribe(appApiInterface.updateUserInfo(createRequestBody(params)), observer);
    }

    /**
     * 绑定微信
     */
    public void bindWechat(WechatUserInfoResult info, Observer<BaseResponse> observer) {
        // The whole info object, serialized by Gson, becomes the request body, so its field names
        // become the JSON keys.
        ApiSubscribe(appApiInterface.bindWechat(createRequestBody(new Gson().toJson(info))), observer);
    }

}
