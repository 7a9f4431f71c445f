// Stand-in for azhon AppUpdate 2.x (not served by the registry): offers a newer APK, downloads it over HTTP and opens the installer.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.FileUtil;
import com.azhon.appupdate.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * download() shows the update dialog when apkVersionCode is above the installed version code. Its
 * button downloads apkUrl into the app's external cache dir (cache dir without external storage)
 * as apkName, with progress in a notification, then opens the installer through the FileProvider
 * named by setAuthorities.
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFICATION_ID = 1011;
    private static DownloadManager instance;
    private Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode;
    private String apkVersionName;
    private String authorities;
    private String apkDescription;

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        instance.context = context;
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void download() {
        LogUtil.enable(configuration.isEnableLog());
        if (apkVersionCode <= installedVersionCode()) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        boolean forced = configuration.isForcedUpgrade();
        // A plain AlertDialog stands in for AppUpdate's own styled update dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(apkDescription)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", (dialog, which) -> start());
        if (!forced) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void start() {
        Context app = context.getApplicationContext();
        File dir = app.getExternalCacheDir();
        if (dir == null) {
            dir = app.getCacheDir();
        }
        File apk = FileUtil.createFile(dir.getPath(), apkName);
        String url = apkUrl;
        OnDownloadListener listener = new UiListener(app, configuration, smallIcon, authorities);
        // The download runs on a plain thread here, rather than in the DownloadService that
        // AppUpdate starts for it.
        new Thread(() -> fetch(url, apk, listener), "AppUpdate").start();
    }

    private static void fetch(String url, File apk, OnDownloadListener listener) {
        listener.start();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            int max = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int progress = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    progress += len;
                    listener.downloading(max, progress);
                }
            }
            connection.disconnect();
            listener.done(apk);
        } catch (Exception e) {
            listener.error(e);
        }
    }

    /** Runs the download's callbacks on the main thread: notification, then the installer. */
    private static class UiListener implements OnDownloadListener {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Context context;
        private final UpdateConfiguration configuration;
        private final int smallIcon;
        private final String authorities;
        private final NotificationManagerCompat manager;
        private int lastPercent = -1;

        UiListener(Context context, UpdateConfiguration configuration, int smallIcon, String authorities) {
            this.context = context;
            this.configuration = configuration;
            this.smallIcon = smallIcon;
            this.authorities = authorities;
            manager = NotificationManagerCompat.from(context);
            if (configuration.isShowNotification()) {
                manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                        NotificationManagerCompat.IMPORTANCE_LOW).setName("应用更新").build());
            }
        }

        /** A progress below 0 shows no progress bar; a max of 0 or less an indeterminate one. */
        private void showNotification(String text, int max, int progress) {
            if (!configuration.isShowNotification()) {
                return;
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(smallIcon)
                    .setContentTitle(text);
            if (progress >= 0) {
                builder.setProgress(Math.max(max, 0), progress, max <= 0);
            }
            manager.notify(NOTIFICATION_ID, builder.build());
        }

        @Override
        public void start() {
            handler.post(() -> showNotification("正在下载新版本", 0, 0));
        }

        @Override
        public void downloading(int max, int progress) {
            int percent = max > 0 ? (int) (progress * 100L / max) : -1;
            if (percent != lastPercent) {
                lastPercent = percent;
                handler.post(() -> showNotification("正在下载新版本", max, progress));
            }
        }

        @Override
        public void done(File apk) {
            handler.post(() -> {
                manager.cancel(NOTIFICATION_ID);
                LogUtil.d(TAG, "downloaded " + apk);
                if (configuration.isJumpInstallPage()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(FileProvider.getUriForFile(context, authorities, apk),
                                    "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                }
            });
        }

        /**
         * Nothing in this stub calls cancel, as a started download can't be stopped; AppUpdate
         * calls it when a download is cancelled.
         */
        @Override
        public void cancel() {
            handler.post(() -> manager.cancel(NOTIFICATION_ID));
        }

        @Override
        public void error(Exception e) {
            handler.post(() -> {
                LogUtil.d(TAG, "download failed: " + e);
                showNotification("新版本下载失败", 0, -1);
            });
        }
    }
}
