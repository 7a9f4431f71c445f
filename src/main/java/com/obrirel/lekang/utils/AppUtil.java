/*
 * Compares a server-supplied AppVersionInfo against the fixed current version 1.0.1 and, when the
 * server version is newer, downloads the APK through the appupdate DownloadManager. checkUpdateApk
 * acts on the result and optionally toasts version_tip when there is no update, while hasUpdateApk
 * returns the same answer as a boolean. updateApk ties the download to the current top activity.
 * do_WX_MINI_PLAY separately opens a WeChat mini program payment page.
 */
package com.obrirel.lekang.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.utils.ActivityManager;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.AppVersionInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppUtil {
    // 检查新版本
    public static void checkUpdateApk(AppVersionInfo appVersionInfo, boolean isShowNewVersionTip) {
        // A null info always toasts, whatever isShowNewVersionTip is, while an empty version
        // number toasts only when the tip is requested.
        if (appVersionInfo == null) {
            ToastUtils.show(R.string.version_tip);
            return;
        }
        String versionNumber = appVersionInfo.getVersionNumber();
        if (TextUtils.isEmpty(versionNumber)) {
            if (isShowNewVersionTip) {
                ToastUtils.show(R.string.version_tip);
            }
            return;
        }

        //判断是否有新的版本（与当前版本 1.0.1 逐段比较）
        try {
            // A version like 1.0 throws on the third part after two equal parts, and the empty
            // catch then suppresses every dialog and toast; 1.1 still updates because the loop
            // exits at the second part.
            String[] newParts = versionNumber.split("\\.");
            String[] curParts = "1.0.1".split("\\.");
            boolean isUpdate = false;
            // Major, minor and patch are compared in order, stopping at the first difference:
            // 1.0.2 against 1.0.1 is equal at 1 and 0, then 1 < 2 means an update; 0.9.9 stops at
            // 1 > 0 with no update.
            for (int i = 0; i < 3; i++) {
                int cur = Integer.parseInt(curParts[i]);
                int latest = Integer.parseInt(newParts[i]);
                if (cur > latest) {
                    break;
                }
                if (cur < latest) {
                    isUpdate = true;
                    break;
                }
            }

            if (isUpdate) {
                String remark = appVersionInfo.getRemark();
                // An empty remark falls back to a default two-line changelog.
                updateApk(appVersionInfo.getApkUrl(), versionNumber,
                        TextUtils.isEmpty(appVersionInfo.getRemark()) ? "1、修复已知BUG\n2、美化界面" : remark,
                        appVersionInfo.isMustUpdate());

            }

            if (!isUpdate && isShowNewVersionTip) {
                ToastUtils.show(R.string.version_tip);
            }
        } catch (Exception e) {
        }
    }

    // 有新版本更新
    public static boolean hasUpdateApk(AppVersionInfo appVersionInfo) {
        if (appVersionInfo == null) return false;
        String versionNumber = appVersionInfo.getVersionNumber();
        if (TextUtils.isEmpty(versionNumber)) return false;

        //判断是否有新的版本（与当前版本 1.0.1 逐段比较）
        try {
            String[] newParts = versionNumber.split("\\.");
            String[] curParts = "1.0.1".split("\\.");
            // Same comparison as checkUpdateApk, but a parse error or a short version with equal
            // leading parts yields false.
            for (int i = 0; i < 3; i++) {
                int cur = Integer.parseInt(curParts[i]);
                int latest = Integer.parseInt(newParts[i]);
                if (cur > latest) {
                    return false;
                }
                if (cur < latest) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    // apk升级
    private static void updateApk(String url, String version, String description, boolean force) {
        Activity mContext = ActivityManager.getInstance().getTopActivity();
        UpdateConfiguration configuration = new UpdateConfiguration()
                //不输出日志
                .setEnableLog(false)
                //下载完成后跳转系统安装页面
                .setJumpInstallPage(true)
                //显示通知栏进度
                .setShowNotification(true)
                //是否强制升级
                .setForcedUpgrade(force);

        // The APK file name embeds the server version, and the authority must match a FileProvider
        // declared by the app so the downloaded file can be handed to the installer.
        DownloadManager.getInstance(mContext)
                .setApkName(String.format("lekangchunxian%s.apk", version))
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(Integer.MAX_VALUE)
                .setApkVersionName(version)
                .setAuthorities(mContext.getPackageName() + ".fileProvider")
                .setApkDescription(description)
                .download();
    }

    public static void do_WX_MINI_PLAY(Context mContext, String orderNumber, String token, String payId) {
        // Each value is wrapped in single quotes and inserted without encoding into the mini
        // program's pay page path.
        String forword = "pages/pay/pay?userOrderNo='" + orderNumber + "'&token='" + token + "'&payId='" + payId + "'";  //全路径
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = forword;
        req.miniprogramType = 1; //测试版本
        api.sendReq(req);
    }
}
