// Stand-in for AMap's location client (its service can't be reached here): the position comes from the Java system property "amap.location".
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * startLocation reports one fix to the listener on the main thread, as the SDK does: with
 * "amap.location" set to "latitude,longitude" a GPS fix there; without it (or unreadable) error 13
 * (no Wi-Fi, cell or GPS); without the location permission error 12.
 */
public class AMapLocationClient {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored, unlike AMap, which applies its mode and once-only setting to later
     * locating.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        AMapLocation location = locate();
        HANDLER.post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }

    public void onDestroy() {
        listener = null;
    }

    private AMapLocation locate() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        String[] position = System.getProperty("amap.location", "").split(",");
        try {
            if (position.length == 2) {
                return new AMapLocation(Double.parseDouble(position[0].trim()), Double.parseDouble(position[1].trim()));
            }
        } catch (NumberFormatException ignored) {
            // reported below as no fix
        }
        return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败，未获得WIFI列表和基站信息，且GPS当前不可用");
    }
}
