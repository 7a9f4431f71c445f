/*
 * Drives the SMS login screen: the user types a phone number, ticks the agreement box and taps
 * next, which requests a code, swaps the send panel for the code panel and starts a resend
 * countdown. The phone field reformats itself into 3-4-4 groups and enables next only for a valid
 * number. Filling the code boxes triggers the login call, whose user is saved to the user store
 * and announced by broadcast and event bus before the screen finishes with RESULT_OK. The
 * oneKeySuccess extra, read once in onCreate, controls the back arrow and how the close and
 * one-key taps leave.
 */
package com.obrirel.module_user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.RegexUtils;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.common.telephone_verification_code.PhoneCode;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.widget.LoadingDialog;
import com.obrirel.module_user.api.LoginApi;
import com.obrirel.module_user.databinding.ActivityLoginSMSBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 手机号输入页
 */
public class LoginSMSActivity extends MvcActivity implements View.OnClickListener {
    
    /**
     * Generated view binding; every view reference in the class goes through it, so it is set
     * before any listener is attached.
     */
    private ActivityLoginSMSBinding binding;
    
    /**
     * Shared progress dialog, shown before each network call and dismissed from that call's
     * callbacks.
     */
    public LoadingDialog loadingDialog;

    public InputMethodManager inputMethodManager;

    /**
     * Handle of the latest countdown subscription, replaced on each resend and disposed in
     * onDestroy.
     */
    public Disposable disposable;
    
    /**
     * Copied from the launching intent; true shows the back arrow and changes how the close and
     * one-key taps report back.
     */
    private boolean oneKeySuccess;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_s_m_s);
        
        loadingDialog = new LoadingDialog(mContext);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        
        oneKeySuccess = getIntent().getBooleanExtra("oneKeySuccess", false);
        binding.ivBack.setVisibility(oneKeySuccess ? View.VISIBLE : View.GONE);
        
        ImmersionBar.with(this).navigationBarColor(R.color.white).navigationBarDarkIcon(true).statusBarDarkFont(true).init();
        
        binding.ivBack.setOnClickListener(this);
        binding.ivFinish.setOnClickListener(this);
        
        binding.ivClearPhone.setOnClickListener(this);
        binding.ivOneKey.setOnClickListener(this);
        
        binding.tvXy01.setOnClickListener(this);
        binding.tvXy02.setOnClickListener(this);
        
        binding.btnNext.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, as after clearing, needs no formatting, and the later charAt(length
                // - 1) would fail on it.
                if (s == null || s.length() == 0) return;
                // Only the first 13 characters matter: 11 digits plus the two separator spaces.
                String replaceSpace = s.toString().substring(0, Math.min(13, s.toString().length()));
                boolean needFormat = false;
                // Formatting is needed when a space sits anywhere but indexes 3 and 8, or when
                // either of those indexes holds a non-space; for example 13812 fails at index 3.
                for (int i = 0; i < replaceSpace.length(); i++) {
                    if (String.valueOf(replaceSpace.charAt(i)).equals(" ") && i != 3 && i != 8) {
                        needFormat = true;
                        break;
                    }
                    if ((i == 3 || i == 8) && !String.valueOf(replaceSpace.charAt(i)).equals(" ")) {
                        needFormat = true;
                        break;
                    }
                }
                //监听最后一个文字不能是空格
                if (String.valueOf(replaceSpace.charAt(replaceSpace.length() - 1)).equals(" ")) {
                    // Deleting back over a separator thus removes it too: backspace on 138 1
                    // leaves 138 with its trailing space, which is then cut to 138.
                    replaceSpace = replaceSpace.substring(0, replaceSpace.length()-1);
                    binding.etPhone.setText(replaceSpace);
                    binding.etPhone.setSelection(replaceSpace.length());
                }
                if (needFormat) {
                    StringBuilder splitNumber = new StringBuilder();
                    // Rebuilds from the digits alone, capped at 11.
                    String cutString = s.toString().replaceAll(" ", "").substring(0, Math.min(11, s.toString().replaceAll(" ", "").length()));
                    splitNumber.append(cutString);
                    // Inserting at 7 before 3 keeps the first index correct: 13812345678 becomes
                    // 1381234 5678, then 138 1234 5678, with spaces at indexes 3 and 8.
                    if (cutString.length() > 7) splitNumber.insert(7, " ");
                    if (cutString.length() > 3) splitNumber.insert(3, " ");
                    // setText fires this watcher again, so it is skipped when the text already
                    // matches; the cursor is then moved to the end.
                    if (!splitNumber.toString().equals(s.toString())) {
                        binding.etPhone.setText(splitNumber.toString());
                        binding.etPhone.setSelection(splitNumber.toString().length());
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivClearPhone.setVisibility(View.GONE);
                } else {
                    binding.ivClearPhone.setVisibility(View.VISIBLE);
                    // Validity is judged on the digits with spaces removed, and the button colour
                    // follows its enabled state.
                    if (RegexUtils.isMobileSimple(binding.etPhone.getText().toString().trim().replaceAll(" ", ""))) {
                        binding.btnNext.setSolid(getResources().getColor(R.color.text_green));
                        binding.btnNext.setEnabled(true);
                    }else {
                        binding.btnNext.setSolid(getResources().getColor(R.color.edit_text_hint));
                        binding.btnNext.setEnabled(false);
                    }
                }
            }
        });
        
        // 输入验证码后校验
        binding.phoneCode.setInputOverListener(new PhoneCode.PhoneCodeInputOverListener() {
            @Override
            public void inputOver() {
                // Spaces added by the formatter are stripped before the number is sent.
                String phoneNumber = binding.etPhone.getText().toString().trim().replaceAll(" ", "");
                String loginCode = binding.phoneCode.getPhoneCode();

                Logger.e("LoginSMSActivity", "电话号码：" + phoneNumber);
                // 校验验证码
                loadingDialog.show("登录中...");
                LoginApi.getInstance().loginBySMS(phoneNumber, loginCode, 1, new BaseHttpObserver<BaseDataResponse<User>>() {
                    @Override
                    public void onSuccess(@NonNull BaseDataResponse<User> userBaseDataResponse) {
                        //数据库保存用户信息并发送登录成功消息
                        if (UserDB.getInstance().saveUser(userBaseDataResponse.data)) {
                            sendBroadcast(new Intent("com.obrirel.lekang.login_success"));
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.user_token", userBaseDataResponse.data.getToken()));
                            loadingDialog.dismiss();
                            // Sets the shared LoginActivityNew flag to 2 here; back and one-key
                            // set 0, and close after a one-key success sets 1.
                            LoginActivityNew.LOGIN_SMS_CLICK = 2;
                            // The caller gets RESULT_OK only on this path; close uses
                            // RESULT_CANCELED.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
    
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // Only the dialog is closed here, so the user stays on the code panel.
                        loadingDialog.dismiss();
                    }
                });
            }
        });
        
        binding.btnLoginSms.setOnClickListener(this);
    }
    
    /**
     * 获取验证码倒计时
     */
    private void startTime(Button tvGetCode) {
        // interval emits 0 to 58 because of take(59); mapping to 60 - n shows 60 down to 2, one
        // per second, and onComplete then restores the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(59)
                .map(aLong -> 60 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Disabled on subscribe so the button cannot request another code while the
                    // countdown runs.
                    tvGetCode.setEnabled(false);
                    tvGetCode.setTextColor(getResources().getColor(R.color.text_gray));
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the countdown.
                        disposable = d;
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Long value) {
                        Log.d("LoginSMSActivity", "value:" + value);
                        tvGetCode.setText(value + "秒\t重新获取");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        //计时完毕
                        tvGetCode.setEnabled(true);
                        tvGetCode.setTextColor(getResources().getColor(R.color.text_green));
                        tvGetCode.setText("重新获取验证码");
                    }
                });
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer update this activity's views; the field is
        // null when no code was ever sent.
        if(disposable != null) disposable.dispose();
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            //返回
            LoginActivityNew.LOGIN_SMS_CLICK = 0;
            finish();
        }else if (v.getId() == R.id.iv_finish){
            //关闭
            if (oneKeySuccess) LoginActivityNew.LOGIN_SMS_CLICK = 1;
            // The flag is set to 1 only after a one-key success; either way the caller gets
            // RESULT_CANCELED.
            setResult(RESULT_CANCELED);
            finish();
        }else if (v.getId() == R.id.iv_clear_phone) {
            //清空输入内容
            binding.etPhone.setText("");
            // Setting empty text skips the watcher's button update, so next is disabled here
            // directly.
            binding.btnNext.setSolid(getResources().getColor(R.color.edit_text_hint));
            binding.btnNext.setEnabled(false);
        }else if (v.getId() == R.id.btn_next) {
            //发送验证码
            //隐藏键盘
            if(inputMethodManager.isActive()){
                inputMethodManager.hideSoftInputFromWindow(binding.etPhone.getApplicationWindowToken(),0);
            }
            String input = binding.etPhone.getText().toString().trim().replace(" ", "");
            // Checks run in order: agreement box, empty input, then number pattern; each failure
            // shows a toast and sends nothing.
            if (!binding.cbCheck.isChecked()) {
                ToastUtils.show("请阅读并同意相关协议");
                return;
            }
            if (TextUtils.isEmpty(input)) {
                // The field's hint text doubles as the empty-input message.
                ToastUtils.show(binding.etPhone.getHint().toString());
                return;
            }
            if (!RegexUtils.isMobileSimple(input)) {
                ToastUtils.show("请输入正确的手机号码");
                return;
            }
            loadingDialog.show("发送中...");
            LoginApi.getInstance().sendSmsCode(input, 0, new BaseHttpObserver<BaseResponse>() {
                @Override
                public void onSuccess(@NonNull BaseResponse baseResponse) {
                    loadingDialog.dismiss();
                    binding.llSendSms.setVisibility(View.GONE);
                    binding.llLoginSms.setVisibility(View.VISIBLE);
                    // Shows the number as sent, without spaces.
                    binding.tvMyPhone.setText(String.format("验证码已发送至手机 %s", input));
                    startTime(binding.tvGetCode);
                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                    loadingDialog.dismiss();
                    Logger.e("LoginSMSActivity", "responseThrowable:" + responseThrowable.message);
                }
            });
        }else if (v.getId() == R.id.tv_get_code) {
            //重新获取验证码
            String s = binding.etPhone.getText().toString().trim().replace(" ", "");
            // Resend reuses the number in the field without rechecking it; success restarts the
            // countdown.
            loadingDialog.show("发送中...");
            LoginApi.getInstance().sendSmsCode(s, 0, new BaseHttpObserver<BaseResponse>() {
                @Override
                public void onSuccess(@NonNull BaseResponse baseResponse) {
                    loadingDialog.dismiss();
                    startTime(binding.tvGetCode);
                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                    loadingDialog.dismiss();
                }
            });
        }else if (v.getId() == R.id.btn_login_sms) {
            Logger.e("LoginSMSActivity", "电话号码：" + binding.etPhone.getText().toString());
        }else if (v.getId() == R.id.tv_xy_01) {
            // The web view service comes from the service loader; when it returns null the tap
            // does nothing.
            IWebViewService service = LeKanServiceLoader.load(IWebViewService.class);
            if (service != null) service.startWebViewActivity(mContext, UserModuleConstant.URL_USER_AGREEMENT, "用户注册协议", false, true);
        }else if (v.getId() == R.id.tv_xy_02) {
            IWebViewService service = LeKanServiceLoader.load(IWebViewService.class);
            if (service != null) service.startWebViewActivity(mContext, UserModuleConstant.URL_USER_PRIVATE, "用户隐私协议", false, true);
        }else if (v.getId() == R.id.iv_one_key) {
            //切换一键登录
            LoginActivityNew.LOGIN_SMS_CLICK = 0;
            // When one-key verification is available, the screen closes only if it was opened
            // after a one-key success; otherwise it stays open with no message.
            if (JVerificationInterface.checkVerifyEnable(this)) {
                if (oneKeySuccess) {
                    finish();
                }
            } else {
                ToastUtils.show("一键登录失败，请使用其它登录方式");
            }
        }
    }
}
