// Stand-in for azhon AppUpdate 2.x (not served by the registry): log switched by UpdateConfiguration.setEnableLog.
package com.azhon.appupdate.utils;

import android.util.Log;

public final class LogUtil {
    private static boolean enabled = true;

    private LogUtil() {
    }

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
