package com.obrirel.lekang.application;

import com.hjq.toast.ToastUtils;
import com.dalsalix.base.BaseApplication;
import com.dalsalix.network.ApiBase;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * App 的 Application：在 BaseApplication（全局 Context、Activity 栈）之上初始化吐司、网络请求头和微信 API。
 * 极光推送与一键登录在 MainActivity 中初始化。
 */
public class LekangApplication extends BaseApplication {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        // 请求头（token）按当前登录用户生成，登录状态变化时由 MainActivity 重新设置
        ApiBase.setNetworkRequestInfo(new NetworkRequestInfo());
        // 微信：授权登录、分享共用
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID);
        api.registerApp(WECHAT_APP_ID);
    }
}
