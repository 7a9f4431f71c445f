// Stand-in for the JPush Android client (not served by the registry): registration id per install; pushes arrive as broadcasts (see JPushMessageReceiver).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    /** Action of every push-service broadcast; category and package are the app's package name. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /**
     * Kind of broadcast, one of: "register" (EXTRA_REGISTRATION_ID), "connected" (EXTRA_CONNECTION_CHANGE),
     * "message" (EXTRA_MSG_ID, EXTRA_TITLE, EXTRA_MESSAGE, EXTRA_EXTRA), "notification" (a push notification:
     * EXTRA_MSG_ID, EXTRA_NOTIFICATION_TITLE, EXTRA_ALERT, EXTRA_EXTRA; it is posted, and tapping or
     * dismissing it sends "notification_opened" / "notification_dismissed" with the same extras),
     * "notification_opened", "notification_dismissed", "multi_action" (the intent is passed on as is; the app reads
     * "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA").
     */
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String PREFS = "jpush";
    private static final String KEY_REGISTRATION_ID = "registrationId";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Makes the registration id on the first run and tells the app's receiver (onRegister). */
    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.contains(KEY_REGISTRATION_ID)) {
            return;
        }
        // The id here is a random UUID made on the device, unlike JPush, where the push server
        // issues the registration id.
        String registrationId = UUID.randomUUID().toString().replace("-", "");
        prefs.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        if (debugMode) {
            Log.d("JPush", "registered " + registrationId);
        }
        // init sends only this register event, and only on the first run; it never sends a
        // connected event, though JPush reports its connection state to onConnected.
        String packageName = context.getPackageName();
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).addCategory(packageName).setPackage(packageName)
                .putExtra(EXTRA_EVENT, "register").putExtra(EXTRA_REGISTRATION_ID, registrationId));
    }

    /** The registration id, or "" before init. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }
}
