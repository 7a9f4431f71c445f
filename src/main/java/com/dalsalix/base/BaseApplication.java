/*
 * Application base that publishes itself in a static field and registers the shared
 * ActivityManager, so every activity's creation and destruction is tracked.
 */
package com.dalsalix.base;

import android.app.Application;

import com.dalsalix.base.utils.ActivityManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 基础Application：保存全局Context与微信API，并登记Activity栈
 */
public class BaseApplication extends Application {

    public static Application sApplication;

    /**
     * 微信API，由App创建并注册
     */
    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity is created, so it is non-null once onCreate has run.
        sApplication = this;
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
    }
}
