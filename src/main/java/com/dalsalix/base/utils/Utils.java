/*
 * Shared helpers: the Application stored in BaseApplication.sApplication, dp/sp/px conversions
 * based on system display metrics, and checks on whether this app's process is running and whether
 * any location provider is on.
 */
package com.dalsalix.base.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;

import com.dalsalix.base.BaseApplication;

import java.util.List;

/**
 * 通用工具
 */
public class Utils {

    public static Application getApp() {
        return BaseApplication.sApplication;
    }

    public static int dp2px(float dpValue) {
        // Uses the system metrics rather than the app's, and adds 0.5 before truncation to round;
        // e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float pxValue) {
        return (int) (pxValue / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font scale, so sp sizes follow the system font
        // setting.
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * App进程是否存活
     */
    public static boolean isAppAlive(Context context) {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on a process name equal to the package name, so only the main process counts; a
        // null list gives false.
        List<android.app.ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (android.app.ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 定位服务(GPS或网络)是否打开
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
