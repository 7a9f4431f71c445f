/*
 * Sets up process-wide services when the app process starts, after BaseApplication's own setup. It
 * then watches activity lifecycles to announce foreground and background switches. The switch
 * tracker counts started activities, and its broadcasts go only to this app's package.
 */
package com.obrirel.lekang.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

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
        // 前后台切换：MainActivity 收到这些广播后转为 EventBus 事件（支付返回、PuppetActivity 等待前台）
        registerActivityLifecycleCallbacks(new AppSwitchCallbacks());
    }

    /**
     * 进程切到前台/后台发 app_switch_foreground / app_switch_backstage；Activity 恢复/停止发 app_switch_Resumed / app_switch_Stop。
     */
    private class AppSwitchCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Number of activities between onStart and onStop across the app; 0 means nothing is
         * visible.
         */
        private int startedCount;

        private void send(String action) {
            // setPackage limits delivery to receivers inside this app. Example:
            // send("app_switch_Stop") broadcasts the action com.obrirel.lekang.app_switch_Stop.
            sendBroadcast(new Intent("com.obrirel.lekang." + action).setPackage(getPackageName()));
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment: the check sees the old count, so foreground is sent only on the
            // change from 0 to 1.
            if (startedCount++ == 0) send("app_switch_foreground");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            send("app_switch_Resumed");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            send("app_switch_Stop");
            // Stop is sent for every activity; backstage follows only when the count drops from 1
            // to 0. When moving between activities, the next one starts before the previous one
            // stops, so the count stays above 0 and no background event is sent.
            if (--startedCount == 0) send("app_switch_backstage");
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
