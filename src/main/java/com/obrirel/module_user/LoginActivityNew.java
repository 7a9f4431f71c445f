/*
 * Runs a login screen that first tries carrier one-key verification through JVerification and
 * falls back to an SMS login activity. onCreate clears the stored user and registers the SMS
 * result launcher. It then either opens the customised auth page with a 10-second fallback timer
 * or goes straight to SMS. The auth page events, the loginAuth result, the SMS result and the
 * server login in loginByOne can each dismiss the auth page, set RESULT_OK and finish. The static
 * LOGIN_SMS_CLICK and the pending fallback runnable decide which of these paths closes the screen.
 */
package com.obrirel.module_user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.common.WeakHandler;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.obrirel.module_user.api.LoginApi;

import io.reactivex.rxjava3.annotations.NonNull;

import org.greenrobot.eventbus.EventBus;

public class LoginActivityNew extends MvcActivity implements VerifyListener {
    /**
     * Launcher for LoginSMSActivity, assigned in onCreate; goSMS depends on it, so it must not run
     * before onCreate has set it.
     */
    private ActivityResultLauncher<Intent> smsActivityResult;
    private String TAG = "LoginActivity";
    private WeakHandler weakHandler;
    /**
     * Fallback that launches SMS with oneKeySuccess false if nothing cancels it within 10000 ms of
     * the auth page opening. goSMS, auth event 2 and onDestroy remove it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            goSMS(false);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending fallback so it cannot launch the SMS screen after this activity is
        // gone.
        weakHandler.removeCallbacks(runnable);
        // The static flag outlives this instance, so it is reset for the next login screen.
        LOGIN_SMS_CLICK = 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_transparent);
        weakHandler = new WeakHandler();
        // Clears the stored user on every entry, before any login path starts.
        UserDB.getInstance().clearUser();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .init();
        // Registered inside onCreate because the Activity Result API requires registration before
        // the activity reaches the started state.
        smsActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Logger.e(TAG, "smsActivityResult---->" + result.getResultCode());
                        // RESULT_OK means the SMS path completed the login, so the still-open auth
                        // page is closed and success is passed up. RESULT_CANCELED closes both
                        // screens. Any other code is ignored, and this screen stays open.
                        if (result.getResultCode() == RESULT_OK) {
                            JVerificationInterface.dismissLoginAuthActivity();
                            setResult(RESULT_OK);
                            finish();
                        } else if (result.getResultCode() == RESULT_CANCELED) {
                            JVerificationInterface.dismissLoginAuthActivity();
                            cancelLogin();
                        }
                    }
                });
        // When one-key verification is available, this opens the auth page and arms the 10000 ms
        // fallback. Otherwise it goes straight to SMS with oneKeySuccess false.
        if (JVerificationInterface.checkVerifyEnable(this)) {
            showJGAuthView();
            weakHandler.postDelayed(runnable, 10000);
        } else {
            Logger.d(TAG, "当前网络环境不支持认证");
            goSMS(false);
        }
    }

    private void cancelLogin() {
        finish();
    }

    /**
     * Cancels the fallback first so a later timer tick cannot launch a second SMS screen.
     * oneKeySuccess is true only from the SMS icon on the auth page; the timer, the
     * unsupported-network branch and the failure codes pass false.
     */
    private void goSMS(boolean oneKeySuccess) {
        weakHandler.removeCallbacks(runnable);
        smsActivityResult.launch(new Intent(mContext, LoginSMSActivity.class).putExtra("oneKeySuccess", oneKeySuccess));
    }

    /**
     * Static flag read by the auth-page listener and by result 6002, and reset to 0 there and in
     * onDestroy. With auth event 2, value 2 ends this screen with RESULT_OK, while value 1 only
     * closes the auth page.
     */
    public static int LOGIN_SMS_CLICK = 0;

    //打开授权页面
    private void showJGAuthView() {
        JVerifyUIConfig fullConfig = getFullScreenPortraitConfig();
        JVerificationInterface.setCustomUIWithConfig(fullConfig);
        LoginSettings settings = new LoginSettings();
        // With auto-finish off, the auth page stays open after a result, which is why each exit
        // path calls dismissLoginAuthActivity itself.
        settings.setAutoFinish(false);
        // 5000 ms limit for the one-key attempt, half of the 10000 ms SMS fallback delay.
        settings.setTimeout(5000);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Logger.e(TAG, "LoginSettings----->cmd=" + cmd + ",msg=" + msg);
                // Event 1 closes this screen. Event 2 always cancels the SMS fallback, then closes
                // the auth page according to LOGIN_SMS_CLICK.
                if (cmd == 1) {
                    finish();
                }
                if (cmd == 2) {
                    weakHandler.removeCallbacks(runnable);
                }
                if (cmd == 2 && LOGIN_SMS_CLICK == 2) {
                    JVerificationInterface.dismissLoginAuthActivity();
                    setResult(RESULT_OK);
                    finish();
                }
                if (cmd == 2 && LOGIN_SMS_CLICK == 1) {
                    JVerificationInterface.dismissLoginAuthActivity();
                }
            }
        });
        // The result comes back through onResult because this activity is passed as the
        // VerifyListener.
        JVerificationInterface.loginAuth(this, settings, this);
    }


    //自定义授权布局
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        //返回按钮
        LinearLayout titleLayout = new LinearLayout(mContext);
        // Back-button container used as the return button on the privacy agreement pages, with 16
        // dp padding on each side of the icon.
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLayout.setLayoutParams(titleLayoutParams);

        ImageView titleBack = new ImageView(mContext);
        titleBack.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_login_title_back_));
        titleBack.setPadding(Utils.dp2px(16), 0, Utils.dp2px(16), 0);
        ViewGroup.MarginLayoutParams titleBackParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleBack.setLayoutParams(titleBackParams);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.addView(titleBack);

        //加载
        LinearLayout loadlayout = new LinearLayout(mContext);
        // Full-screen container that centres the progress image; it is handed to the SDK as its
        // loading view.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadlayout.setLayoutParams(lp);
        ImageView load = new ImageView(mContext);
        LinearLayout.LayoutParams loadParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        load.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsalix.common.R.drawable.progress_load));
        load.setLayoutParams(loadParams);
        Animation operatingAnim = load.getAnimation();
        loadlayout.setGravity(Gravity.CENTER);
        loadlayout.addView(load);
        //UI样式配置
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();


        // Auth page styling. Vertical offsets run top to bottom: number at 110, slogan at 160,
        // login button at 220 and privacy text at 300.
        builder.setAuthBGImgPath("ic_login_")
                .setStatusBarHidden(false)
                .setStatusBarColorWithNav(true)
                .setStatusBarDarkMode(true)
                .setNavReturnImgPath("ic_login_title_close")
                .setNavReturnBtnOffsetX(24)
                .setNavReturnBtnOffsetY(10)
                .setNavText("")
                .setLogoHidden(true)
                .setNumFieldOffsetY(110)
                .setNumberSize(28)
                .setNumberTextBold(true)
                .setSloganTextColor(0xFF959B9E)
                .setSloganTextSize(13)
                .setSloganOffsetY(160)
                .setLogoImgPath("")
                .setNavTransparent(true)
                .setNumberColor(0xFF26373B)
                .setLogBtnImgPath("main_btn_green")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnOffsetY(220)
                .setLogBtnWidth(320).setLogBtnHeight(50)
                .setLogBtnText("本机号码一键登录")
                .setPrivacyOffsetX(30)
                .setPrivacyTopOffsetY(300)
                .setAppPrivacyOne("《用户注册协议》", "http://h5.app.example/#/pages/protocol/protocol?type=1")
                .setAppPrivacyTwo("《用户隐私协议》", "http://h5.app.example/#/pages/protocol/protocol?type=2")
                .setPrivacyWithBookTitleMark(true)
                .enableHintToast(true, Toast.makeText(mContext, "请阅读并同意相关协议", Toast.LENGTH_LONG))
                .setAppPrivacyColor(0xFF959B9E, 0xFF26373B)
                .setUncheckedImgPath("ic_jg_cb_unregister")
                .setCheckedImgPath("ic_jg_cb_register")
                .setPrivacyCheckboxSize(25)
                .setPrivacyText("登录代表我已阅读并同意", "", "及", "")
                .setPrivacyTextSize(14)
                .setAppPrivacyNavTitle1("用户注册协议")
                .setAppPrivacyNavTitle2("用户隐私协议")
                .setPrivacyNavColor(Color.WHITE)
                .setPrivacyNavTitleTextColor(0xFF222222)
                .setPrivacyNavTitleTextSize(18)
                .setPrivacyStatusBarTransparent(false)
                .setPrivacyNavReturnBtn(titleLayout)
                .setPrivacyStatusBarHidden(false)
                .setPrivacyStatusBarColorWithNav(true)
                .setPrivacyStatusBarDarkMode(true)
                .setLoadingView(loadlayout, operatingAnim);

        //短信登录文字
        RelativeLayout.LayoutParams smsLoginParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Divider, label and divider row, centred and pinned 160 dp above the bottom edge.
        smsLoginParams.setMargins(0, 0, 0, Utils.dp2px(160));
        smsLoginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        smsLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        LinearLayout smsLoginLayout = new LinearLayout(mContext);
        smsLoginLayout.setGravity(Gravity.CENTER_VERTICAL);
        smsLoginLayout.setLayoutParams(smsLoginParams);

        View smsLoginLine0 = new View(mContext);
        // A 0.5 dp high, 80 dp wide grey rule; a matching rule follows the text so the label sits
        // between two lines.
        smsLoginLine0.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(80), Utils.dp2px(0.5f)));
        smsLoginLine0.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_gray));
        smsLoginLayout.addView(smsLoginLine0);

        TextView smsLoginText = new TextView(LoginActivityNew.this);
        smsLoginText.setText("短信验证码登录");
        smsLoginText.setTextSize(13);
        smsLoginText.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
        LinearLayout.LayoutParams smsLoginTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        smsLoginTextParams.setMargins(Utils.dp2px(12), 0, Utils.dp2px(12), 0);
        smsLoginText.setLayoutParams(smsLoginTextParams);
        smsLoginLayout.addView(smsLoginText);

        View smsLoginLine1 = new View(mContext);
        smsLoginLine1.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(80), Utils.dp2px(0.5f)));
        smsLoginLine1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_gray));
        smsLoginLayout.addView(smsLoginLine1);

        // Registered with a null callback, so tapping this row does nothing.
        builder.addCustomView(smsLoginLayout, false, null);
        //短信登录按钮
        RelativeLayout.LayoutParams smsIconParams = new RelativeLayout.LayoutParams(Utils.dp2px(55), Utils.dp2px(55));
        // 55 dp square SMS icon centred 80 dp above the bottom, below the text row at 160 dp.
        smsIconParams.setMargins(0, 0, 0, Utils.dp2px(80));
        smsIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        smsIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        ImageView smsLoginIcon = new ImageView(LoginActivityNew.this);
        smsLoginIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sms_login));
        smsLoginIcon.setLayoutParams(smsIconParams);
        // Tapping the icon switches to SMS with oneKeySuccess true; the auth page stays open until
        // the SMS result closes it.
        builder.addCustomView(smsLoginIcon, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                goSMS(true);
            }
        });
        return builder.build();
    }


    //一键登录回调------------------------------------
    @Override
    public void onResult(int code, String content, String operator) {
        Logger.e(TAG, "loginAuth.onResult: 当前线程：" + Thread.currentThread().getName());
        Logger.e(TAG, "loginAuth.onResult: code=" + code + ",operator=" + operator);
        // The work is moved to the UI thread because it shows toasts, launches an activity and
        // finishes, and the callback thread is only logged, not relied on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (code) {
                    // Both codes show the timeout toast, but fall back to SMS only when the
                    // content contains 登录超时; otherwise the auth page stays open.
                    case 2005:
                    case 6001:
                        ToastUtils.show("网络超时,请检查网络");
                        if(content.contains("登录超时")){
                            goSMS(false);
                        }
                        break;
                    // These codes abandon one-key login and launch SMS with oneKeySuccess false.
                    case 2003:
                    case 2004:
                    case 2016:
                    case 2002:
                        goSMS(false);
                        break;
                    case 2009:
                        ToastUtils.show("正在认证中，稍后再试");
                        break;
                    case 6000:
                        Logger.e(TAG, "onResult: loginSuccess...code=" + code + ",operator=" + operator);
                        //一键登录
                        loginByOne(content);
                        break;
                    case 3002:
                        ToastUtils.show("无效电话号码");
                        break;
                    case 6004:
                        ToastUtils.show("正在登录中，稍后再试");
                        break;
                    case 6002:
                        // Finishes this screen only while the flag is 0, then clears the flag
                        // either way.
                        if (LOGIN_SMS_CLICK == 0) {
                            finish();
                        }
                        LOGIN_SMS_CLICK = 0;
                        break;
                }
            }
        });
    }

    /**
     * Exchanges the one-key token for a User. Only when saveUser returns true does it broadcast
     * login success, post the token event, close the auth page and finish with RESULT_OK. A failed
     * save or a failed request leaves the auth page open.
     */
    private void loginByOne(String token) {
        LoginApi.getInstance().loginByOneKey(token, new BaseHttpObserver<BaseDataResponse<User>>() {
            @Override
            public void onSuccess(@NonNull BaseDataResponse<User> userBaseDataResponse) {
                com.dalsalix.base.bean.User data = userBaseDataResponse.data;
                boolean result = UserDB.getInstance().saveUser(data);
                if (result) {
                    sendBroadcast(new Intent("com.obrirel.lekang.login_success"));
                    EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.user_token", data.getToken()));
                    JVerificationInterface.dismissLoginAuthActivity();
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // Errors are only logged; this path shows no toast and makes no SMS fallback.
                Logger.e(TAG, "responseThrowable:" + responseThrowable.message);
            }
        });
    }
}
