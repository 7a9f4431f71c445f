/*
 * Acts as the launch screen: it parses any deep-link URI in the launching intent, may ask the user
 * to accept an agreement dialog first, and then after a 500 ms delay routes to GuideActivity or
 * MainActivity. The routing runs in the WeakHandler callback, and only message 0x01 posted from
 * onCreate triggers it, so makeUri has already stored any product bundle by the time the callback
 * reads it. Extras from a notification tap and from a browser deep link are forwarded to
 * MainActivity under separate keys.
 */
package com.obrirel.lekang;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.preference.PreferenceBasicUtil;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.RestartUtils;
import com.dalsalix.common.WeakHandler;
import com.obrirel.lekang.activity.GuideActivity;
import com.obrirel.lekang.widget.AppAgreeDialog1;

import java.util.List;

public class SplashActivity extends MvcActivity {

    private static final String TAG = SplashActivity.class.getSimpleName();
    private Context mContext;
    /**
     * Set by makeUri only for a matching product deep link; when it stays null nothing is
     * forwarded for it.
     */
    private Bundle app_open_product_detail_bundle;

    private WeakHandler weakHandler = new WeakHandler(
            new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    // Only the delayed message posted from onCreate carries this code; any other
                    // message falls through to return false.
                    if (msg.what == 0x01) {
                        // The guide flag defaults to true, so a device with no stored value goes
                        // to GuideActivity, and no launch extras are forwarded on that path.
                        if (PreferenceBasicUtil.getInstance().getBoolean("sp_key_guide_code_1", true)) {
                            Intent intent = new Intent(mContext, GuideActivity.class);
                            startActivity(intent);
                            finish();
                            return true;
                        } else {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            //点击极光通知，开启App时，需要传一些参数到APP主页面去
                            Bundle bundleExtra = getIntent().getBundleExtra("JG_PUSH_EXTRA_BUNDLE");
                            if (bundleExtra != null) {
                                Log.e(TAG, "启动app的Intent中带有额外的参数，表明app是从点击通知栏的动作中启动");
                                Log.e(TAG, bundleExtra.toString());
                                intent.putExtra("JG_PUSH_EXTRA_BUNDLE", bundleExtra);
                            }
                            //App是从外部浏览器查看商品详情时，需要传递参数到APP主页去
                            if (app_open_product_detail_bundle != null) {
                                Log.e(TAG, "启动app的Intent中带有额外的参数，表明app是从外部浏览器查看商品详情");
                                Log.e(TAG, app_open_product_detail_bundle.toString());
                                intent.putExtra("APP_OPEN_PRODUCT_DETAIL_PUSH_EXTRA_BUNDLE", app_open_product_detail_bundle);
                            }
                            startActivity(intent);
                            finish();
                        }
                    }
                    return false;
                }
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RestartUtils.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;
        Logger.e(TAG, "正常启动APP");
        // Runs before any message is posted, so the product bundle is ready before the 500 ms
        // routing fires.
        makeUri();
        // On first launch the preference defaults to true, so the agreement dialog is shown and
        // routing waits for its answer; the preference key itself is handed to the dialog.
        if (PreferenceBasicUtil.getInstance().getBoolean("SP_KEY_show_first_app_agree_dialog_1", true)) {
            AppAgreeDialog1 appAgreeDialog = new AppAgreeDialog1(mContext, "SP_KEY_show_first_app_agree_dialog_1", new AppAgreeDialog1.AgreeListener() {
                @Override
                public void callBack(boolean isAgree) {
                    // Declining posts nothing, so the splash screen stays open and never routes.
                    if (isAgree) {
                        weakHandler.sendEmptyMessageDelayed(0x01, 500);
                    }

                }
            });
            appAgreeDialog.showPopupWindow();
        } else {
            // Later launches skip the dialog and route after the same 500 ms delay.
            weakHandler.sendEmptyMessageDelayed(0x01, 500);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Logs every part of the launch URI, then builds a bundle only for the app's own scheme with
     * host "product"; for example, productNo=A1 on that host stores "A1". Any other scheme returns
     * early, and a missing parameter stores null.
     */
    private void makeUri() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String uriString = uri.toString();
            Logger.e(TAG, "url: " + uriString);
            //格式:lekangchunxian://host/path?[参数]
            String scheme = uri.getScheme();
            Logger.e(TAG, "scheme: " + scheme);
            String host = uri.getHost();
            Logger.e(TAG, "host: " + host);
            int port = uri.getPort();
            Logger.e(TAG, "port: " + port);
            String path = uri.getPath();
            Logger.e(TAG, "path: " + path);
            List<String> pathSegments = uri.getPathSegments();
            for (String pathSegment : pathSegments) {
                Logger.e(TAG, "pathSegment：" + pathSegment);
            }
            String query = uri.getQuery();
            Logger.e(TAG, "query: " + query);

            if (!"lekangchunxian".equals(scheme)) {
                return;
            }
            if ("product".equals(host)) {
                // 处理App_Product
                String productNo = uri.getQueryParameter("productNo");
                Logger.e(TAG, "productNo: " + productNo);
                app_open_product_detail_bundle = new Bundle();
                app_open_product_detail_bundle.putString("cn.jpush.android.NOTIFICATION_ID", productNo);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending routing message so it cannot start an activity after this screen is
        // gone.
        weakHandler.removeCallbacksAndMessages(null);
    }

}
