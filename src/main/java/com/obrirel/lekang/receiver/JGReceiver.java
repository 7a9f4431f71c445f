/*
 * Receives JPush callbacks and turns them into app actions. Custom messages and registration IDs
 * are rebroadcast under the com.obrirel.lekang.JG_message action. A tapped notification opens
 * either PuppetActivity or the launcher activity, depending on whether the process and
 * MainActivity are alive. Both tap paths copy the title, alert and extras under the same cn.jpush
 * keys, but in different layouts, so each target screen must read its own. Tag, alias and
 * mobile-number results go to TagAliasOperatorHelper's shared instance, and the remaining
 * callbacks only log.
 */
package com.obrirel.lekang.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dalsalix.base.utils.ActivityManager;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.Utils;
import com.obrirel.lekang.MainActivity;
import com.obrirel.lekang.activity.PuppetActivity;

public class JGReceiver extends JPushMessageReceiver {

    private static final String TAG = "JGReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.e(TAG, "自定义消息：[onMessage] " + customMessage);

        // Only the custom message text is carried onward, and setPackage limits delivery to
        // receivers inside this app.
        Intent intent = new Intent("com.obrirel.lekang.JG_message");
        intent.putExtra("message", customMessage.message);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Logger.e(TAG, "[onNotifyMessageOpened] " + message);

        // The warm path needs both a live process and a MainActivity still tracked by
        // ActivityManager; if either is missing, the app is started fresh through its launcher
        // intent.
        if (Utils.isAppAlive(context)
                && ActivityManager.getInstance().findActivityByName(MainActivity.class.getName()) != null) {
            // 应用进程存活且 MainActivity 存在
            Logger.e(TAG, "onNotifyMessageOpened --- the app process is [alive]");
            Intent intent = new Intent(context, PuppetActivity.class);
            // CMD names this callback as the source of the start request.
            intent.putExtra("CMD", "JGReceiver-onNotifyMessageOpened");
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            bundle.putString("cn.jpush.android.EXTRA", message.notificationExtras);
            intent.putExtras(bundle);
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver context is not an activity,
            // and CLEAR_TOP closes activities above an existing PuppetActivity instead of stacking
            // a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            Logger.e(TAG, "onNotifyMessageOpened --- the app process is [dead]");
            // 启动&激活APP，并把通知内容带给启动页
            Intent launchIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(Utils.getApp().getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            bundle.putString("cn.jpush.android.EXTRA", message.notificationExtras);
            // Unlike the warm path, where the three values are flat extras, here they are nested
            // under one extra, so the launch screen must read them with
            // getBundleExtra("JG_PUSH_EXTRA_BUNDLE").
            launchIntent.putExtra("JG_PUSH_EXTRA_BUNDLE", bundle);
            context.startActivity(launchIntent);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Logger.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        Logger.d(TAG, "intent.getExtras():" + intent.getExtras());
        // A button without this extra ends handling here; the branches below only log which of
        // my_extra1, my_extra2 or my_extra3 matched.
        if (nActionExtra == null) {
            Logger.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra.equals("my_extra1")) {
            Logger.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Logger.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Logger.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Logger.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * 接收到推送下来的通知
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Arrival is only logged and nothing is shown or stored; the tap itself is handled in
        // onNotifyMessageOpened.
        Logger.e(TAG, "[onNotifyMessageArrived] " + message);
        Logger.e(TAG, "[onNotifyMessageArrived] AppAlive=" + Utils.isAppAlive(context));
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Logger.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Logger.e(TAG, "[onRegister] " + registrationId);

        Intent intent = new Intent("com.obrirel.lekang.JG_message");
        intent.putExtra("registrationId", registrationId);
        // This uses the same action as custom messages, so listeners tell the two apart by whether
        // the extra is named registrationId or message.
        context.sendBroadcast(intent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Logger.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Each operator-result callback hands the result to TagAliasOperatorHelper's singleton
        // first and only then lets the base receiver run.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Logger.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
