/*
 * Runs the WeChat OAuth exchange for an authorization code, chaining the token request and the
 * user-info request so that the second starts only with the first's result. Both run on the IO
 * scheduler and the outcome is delivered on the main thread. Success posts the user info as JSON
 * on EventBus; a failure in either step only logs and shows a toast.
 */
package com.obrirel.module_user.util;

import com.hjq.toast.ToastUtils;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.GsonUtils;
import com.dalsalix.base.utils.Logger;
import com.obrirel.module_user.api.WechatApi;
import com.obrirel.module_user.api.WechatService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信授权：用授权 code 换 access_token，再拉取微信用户信息，
 * 结果以 MasterEvent("selectWeChatOpenid", 用户信息JSON) 发出
 */
public class WeChatUtil {

    private static final String TAG = "WeChatUtil";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static void wechatLogin(String code) {
        WechatApi wechatApi = WechatService.getInstance().getApi();
        Map<String, String> tokenParams = new HashMap<>();
        tokenParams.put("appid", APP_ID);
        tokenParams.put("secret", APP_SECRET);
        tokenParams.put("code", code);
        // authorization_code is the grant type the OAuth code exchange expects.
        tokenParams.put("grant_type", "authorization_code");
        wechatApi.getAccessTokenByCode(tokenParams)
                .flatMap(tokenResult -> {
                    Map<String, String> userInfoParams = new HashMap<>();
                    userInfoParams.put("access_token", tokenResult.getAccess_token());
                    userInfoParams.put("openid", tokenResult.getOpenid());
                    return wechatApi.getUserInfoByAccessToken(userInfoParams);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoResult -> {
                    Logger.d(TAG, "微信用户信息：" + userInfoResult);
                    // Posted only after both requests succeed.
                    EventBus.getDefault().post(new MasterEvent<>("selectWeChatOpenid", GsonUtils.toJson(userInfoResult)));
                }, throwable -> {
                    Logger.e(TAG, "微信授权失败：" + throwable.getMessage());
                    ToastUtils.show("微信授权失败");
                });
    }
}
