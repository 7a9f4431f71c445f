/*
 * Builds a runtime permission request from permission group names, then either reports success at
 * once or registers a one-shot launcher on the top Activity's ActivityResultRegistry and launches
 * the system dialog. Calls go permission(...), then callback(...), then request(); the callback
 * gets exactly one of onGranted or onDenied. Each launch uses a fresh registry key from a
 * process-wide counter, so overlapping requests do not collide.
 */
package com.dalsalix.base.utils.permission;

import android.Manifest;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.dalsalix.base.utils.ActivityManager;
import com.dalsalix.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按权限组申请运行时权限：全部已授予时直接回调onGranted，否则在栈顶Activity上申请
 */
public class PermissionUtils {

    /**
     * Gives each registration a unique key, e.g. PermissionUtils#1, then PermissionUtils#2.
     */
    private static final AtomicInteger REQUEST_KEY = new AtomicInteger();

    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Maps each group to concrete permissions; unknown groups add nothing. If the list ends up
     * empty, isGranted returns true and request calls onGranted at once.
     */
    private PermissionUtils(String... permissionGroups) {
        for (String group : permissionGroups) {
            switch (group) {
                case Manifest.permission_group.STORAGE:
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    break;
                case Manifest.permission_group.CAMERA:
                    permissions.add(Manifest.permission.CAMERA);
                    break;
                case Manifest.permission_group.LOCATION:
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    break;
                case Manifest.permission_group.CONTACTS:
                    permissions.add(Manifest.permission.READ_CONTACTS);
                    break;
            }
        }
    }

    public static PermissionUtils permission(String... permissionGroups) {
        return new PermissionUtils(permissionGroups);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        // When everything is already held, no Activity is touched and no dialog is shown.
        if (isGranted(permissions)) {
            callback.onGranted();
            return;
        }
        // The top Activity from the project's ActivityManager must be a ComponentActivity, or the
        // cast throws.
        ComponentActivity activity = (ComponentActivity) ActivityManager.getInstance().getTopActivity();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Registering directly on the registry with an explicit key is not tied to a lifecycle, so
        // it works after the Activity has started, but the entry must be unregistered by hand.
        launcher[0] = activity.getActivityResultRegistry().register("PermissionUtils#" + REQUEST_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // Unregistering before dispatch removes the registry entry on both the
                        // granted and the denied path.
                        launcher[0].unregister();
                        // An empty result means the request was cancelled.
                        if (!result.isEmpty() && !result.containsValue(false)) {
                            // Every requested permission must be granted; e.g. fine location
                            // granted but coarse denied calls onDenied.
                            callback.onGranted();
                        } else {
                            callback.onDenied();
                        }
                    }
                });
        launcher[0].launch(permissions.toArray(new String[0]));
    }

    private static boolean isGranted(List<String> permissions) {
        for (String permission : permissions) {
            // 0 is PackageManager.PERMISSION_GRANTED; checking against the application context
            // means no Activity is needed here.
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != 0) {
                return false;
            }
        }
        return true;
    }
}
