/*
 * Receives JPush tag, alias and mobile-number operation results as one process-wide object and
 * only logs each JPushMessage; the context argument is not used. The lazy instance uses
 * double-checked locking so concurrent first callers still get exactly one object.
 */
package com.obrirel.lekang.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.dalsalix.base.utils.Logger;

/**
 * 极光推送 标签/别名/手机号 操作结果的处理，由 JGReceiver 转交；App 目前不发起这些操作，结果只记日志
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    /**
     * volatile makes the fully built object visible to threads that read it outside the lock in
     * getInstance.
     */
    private static volatile TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (instance == null) {
                    instance = new TagAliasOperatorHelper();
                }
            }
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.i(TAG, "action - onTagOperatorResult: " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.i(TAG, "action - onCheckTagOperatorResult: " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.i(TAG, "action - onAliasOperatorResult: " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.i(TAG, "action - onMobileNumberOperatorResult: " + jPushMessage);
    }
}
