/*
 * Settings screen that wires every row to one click switch and shows two pieces of live state: the
 * local cache size and an update mark fetched quietly when the screen opens. Taps go through
 * onClick to a store listing, a cache wipe, three web pages, an explicit update check or a logout
 * broadcast. Clearing the cache needs a storage permission grant and a confirm dialog first. The
 * cache-size label also works as state: a wipe is skipped while it reads "0.00M", and the label is
 * recomputed two seconds after a wipe.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.permission.PermissionUtils;
import com.dalsalix.common.dialog.AlertIOSDialog;
import com.dalsalix.common.webview.WebViewNoCmdActivity;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.widget.LoadingDialog;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.obrirel.lekang.R;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.databinding.ActivitySystemSettingBinding;
import com.obrirel.lekang.entity.AppVersionInfo;
import com.obrirel.lekang.utils.AppUtil;
import com.obrirel.lekang.utils.CacheDataManager;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * The activity is its own click listener, so every clickable row is handled by the single switch
 * in onClick.
 */
public class SystemSettingActivity extends MvcActivity implements View.OnClickListener {

    private ActivitySystemSettingBinding binding;

    /**
     * Built once in onCreate. It is shown while the caches are cleared and dismissed by the
     * delayed runnable in that branch.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated through DataBindingUtil before any binding field below is
        // read, or they would all be null.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_system_setting);
        loadingDialog = new LoadingDialog(mContext);
        // Dark status-bar text and a white navigation bar with dark icons; fitsSystemWindows keeps
        // the title bar out from under the status bar.
        ImmersionBar.with(this).navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.tool_bar_color)
                .fitsSystemWindows(true).init();
        binding.includeTitle.ivBack.setOnClickListener(this);
        binding.includeTitle.tvTitle.setText("系统设置");
        binding.tvPj.setOnClickListener(this);
        binding.tvClearCache.setOnClickListener(this);
        binding.tvCacheSize.setOnClickListener(this);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.tvPrivacyAgreement.setOnClickListener(this);
        binding.tvAboutMe.setOnClickListener(this);
        binding.tvUpdate.setOnClickListener(this);
        // The shown version is the literal passed to format, not read from the package. Tapping
        // the row runs the full update check through getAppVersion(false).
        binding.tvUpdate.setText(String.format("当前版本%s", "1.0.1"));

        binding.tvLoginOut.setOnClickListener(this);
        // Logout is offered only while isLogin() reports a session; otherwise the row takes no
        // space.
        binding.tvLoginOut.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
        //计算缓存大小
        try {
            // The size is computed synchronously on the main thread. On failure the label keeps
            // its layout text and only a log line records why.
            binding.tvCacheSize.setText(CacheDataManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            Logger.e("SystemSettingActivity",e.getMessage());
        }
        // Passing true only toggles the update mark, so opening the screen never pops an update
        // prompt.
        getAppVersion(true);
    }

    /**
     * When markOnly is true, only the update mark is shown or hidden. When it is false, the version
     * info goes to AppUtil.checkUpdateApk. A null data payload and network errors both leave the
     * screen unchanged.
     */
    private void getAppVersion(boolean markOnly) {
        AppApi.getInstance().getAppVersion(new BaseHttpObserver<BaseDataResponse<AppVersionInfo>>(false) {
            @Override
            public void onSuccess(BaseDataResponse<AppVersionInfo> baseResponse) {
                AppVersionInfo versionInfo = baseResponse.data;
                if (versionInfo==null){
                    return;
                }
                if (markOnly){
                    boolean hasUpdateApk = AppUtil.hasUpdateApk(versionInfo);
                    binding.ivUpdateMark.setVisibility(hasUpdateApk?View.VISIBLE:View.GONE);
                }else{
                    AppUtil.checkUpdateApk(versionInfo,true);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

            }
        });
    }

    /**
     * Lint flags switch statements on resource ids because those ids may not be constants; the
     * annotation silences that check for this method.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pj:
                // Opens this package's store listing through the market: scheme. If no installed
                // app handles that scheme, nothing opens.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK starts the store listing in its own task rather than on top of this
                // one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.e("SystemSettingActivity", e.getMessage());
                }
                break;
            // The button and the size label share one path, so tapping either one starts the wipe.
            case R.id.tv_clear_cache://清除本地缓存
            case R.id.tv_cache_size:
                // This relies on the text format from CacheDataManager: "0.00M" returns at once,
                // while "3.25M" goes on to the permission request. return and break act the same
                // here because nothing follows the switch.
                if ("0.00M".equalsIgnoreCase(binding.tvCacheSize.getText().toString())){
                    return;
                }
                //存储读写权限
                PermissionUtils.permission("android.permission-group.STORAGE")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                // The confirm dialog is built only after the permission is
                                // granted; a denial falls through to the empty onDenied and
                                // nothing is cleared.
                                new AlertIOSDialog(mContext).builder().setMsg("确定清除本地缓存？")
                                        .setPositive(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // All three clears below run synchronously on the
                                                // main thread, after the loading dialog is shown.
                                                loadingDialog.show("清理中");
                                                //清理网页缓存
                                                WebViewCacheInterceptorInst.getInstance().clearCache();
                                                //清理本地缓存
                                                CacheDataManager.clearAllCache(mContext);
                                                //清理三方图片缓存
                                                PictureCacheManager.deleteAllCacheDirRefreshFile(mContext);
                                                // new Handler() binds to the current thread's
                                                // looper. The 2000 ms wait is fixed and does not
                                                // depend on how long the clears took.
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        loadingDialog.dismiss();
                                                        ToastUtils.show("清理缓存成功");
                                                        try {
                                                            // Re-reading the size keeps the label, and the
                                                            // "0.00M" check above, in line with what is now on
                                                            // disk.
                                                            binding.tvCacheSize.setText(CacheDataManager.getTotalCacheSize(mContext));
                                                        } catch (Exception e) {
                                                            Log.e("SystemSettingActivity",e.getMessage());
                                                        }}
                                                }, 2000);
                                            }
                                        }).show();
                            }

                            @Override
                            public void onDenied() {

                            }
                        }).request();
                break;
            case R.id.tv_user_agreement:
                // The three pages open in WebViewNoCmdActivity under different titles and differ
                // only in the type query value: 1, 2 or 3.
                WebViewNoCmdActivity.startActivity(mContext,"用户注册协议", "http://h5.app.example/#/pages/protocol/protocol?type=1");
                break;
            case R.id.tv_privacy_agreement:
                WebViewNoCmdActivity.startActivity(mContext,"用户隐私协议", "http://h5.app.example/#/pages/protocol/protocol?type=2");
                break;
            case R.id.tv_about_me:
                WebViewNoCmdActivity.startActivity(mContext,"关于我们", "http://h5.app.example/#/pages/protocol/protocol?type=3");
                break;
            case R.id.tv_update:
                getAppVersion(false);
                break;
            case R.id.tv_login_out:
                // Logout is only announced through this broadcast action; this screen neither
                // finishes nor clears user data itself.
                sendBroadcast(new Intent("com.obrirel.lekang.login_out"));
                break;
            default:
                break;
        }
    }
}
