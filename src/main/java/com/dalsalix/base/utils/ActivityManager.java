/*
 * Keeps a list of live activities in creation order, fed by the lifecycle callbacks that
 * BaseApplication registers. It answers top-activity, lookup-by-name and finish-all-but-main
 * queries from that list. Only creation and destruction change the list; the other callbacks are
 * empty.
 */
package com.dalsalix.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈：由Application的生命周期回调维护，最后创建的在栈顶
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ActivityManager instance = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return instance;
    }

    /**
     * 栈顶Activity，栈为空时返回null
     */
    public Activity getTopActivity() {
        // The top is the last created activity still alive, which need not be the one in the
        // foreground.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 关闭除主页外的所有Activity
     */
    public void popActivityOnlyMain(String mainSimpleName) {
        // Iterates over a copy, so entries removed by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Comparing simple names keeps every instance of the main class, and also any class in
            // another package with the same simple name.
            if (!activity.getClass().getSimpleName().equals(mainSimpleName)) {
                activity.finish();
            }
        }
    }

    /**
     * 按完整类名查找，不存在时返回null
     */
    public Activity findActivityByName(String className) {
        for (Activity activity : activities) {
            // When several instances exist, the earliest created one is returned.
            if (activity.getClass().getName().equals(className)) {
                return activity;
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }
}
