/*
 * A phone-binding screen that takes a phone number and a code, then hands the bound user back to
 * its caller. It reads openId and wxName from the launching intent and formats the number field
 * into 3-4-4 groups as the user types. The send-code button checks the number and shows a loading
 * dialog; getKaptcha closes that dialog and, on success, starts a resend countdown on the same
 * button. bindSuccess stores the user, sends a login broadcast and finishes with RESULT_OK.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.utils.RegexUtils;
import com.dalsalix.network.widget.LoadingDialog;
import com.obrirel.lekang.R;
import com.obrirel.lekang.databinding.ActivityBindPhoneBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class UserInfoBindPhoneActivity extends MvcActivity {
    /**
     * Both are read from intent extras in onCreate and are null when the extra is absent.
     */
    private String openId, wxName;
    /**
     * Shown once the send-code check passes and dismissed in getKaptcha, so each successful check
     * should be followed by a getKaptcha call.
     */
    private LoadingDialog loadingDialog;
    private ActivityBindPhoneBinding viewBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        openId = getIntent().getStringExtra("openId");
        wxName = getIntent().getStringExtra("wxName");
        loadingDialog = new LoadingDialog(this);
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Insert a space after the 3rd and 7th digit while typing (3-4-4 grouping)
                if (count == 1) {
                    // count == 1 means exactly one character was inserted, so deletions (count 0)
                    // and pastes do not trigger grouping; backspacing over a space therefore does
                    // not put it back.
                    int length = s.toString().length();
                    // Typing "138" gives length 3 and becomes "138 "; four more digits give "138
                    // 1234" (length 8), which becomes "138 1234 ". The setText call fires this
                    // callback again with count equal to the whole new length, so it does not
                    // loop.
                    if (length == 3 || length == 8) {
                        viewBinding.etPhoneNumber.setText(s + " ");
                        // setText moves the cursor to the start, so it is put back at the end or
                        // the next digit would be typed in front.
                        viewBinding.etPhoneNumber.setSelection(viewBinding.etPhoneNumber.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewBinding.btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the grouping spaces before checking, e.g. "138 1234 5678" becomes
                // "13812345678".
                String phone = viewBinding.etPhoneNumber.getText().toString().trim().replaceAll(" ", "");
                if (TextUtils.isEmpty(phone)) {
                    // The field's hint text doubles as the prompt when the field is empty.
                    ToastUtils.show(viewBinding.etPhoneNumber.getHint().toString());
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.show(R.string.phone_error);
                    return;
                }
                loadingDialog.show();
            }
        });
        viewBinding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields only need to be non-empty here, with grouping spaces stripped first;
                // the hint of the first empty field is shown and the click stops there.
                if (TextUtils.isEmpty(viewBinding.etPhoneNumber.getText().toString().trim().replaceAll(" ", ""))) {
                    ToastUtils.show(viewBinding.etPhoneNumber.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.etCode.getText().toString().trim())) {
                    ToastUtils.show(viewBinding.etCode.getHint().toString());
                    return;
                }
            }
        });
    }

    /**
     * interval emits 0, 1, 2… once a second starting at once; take(59) keeps 0..58 and map turns
     * them into 60 down to 2, so the label counts 60…2 and then onComplete re-enables the button.
     * doOnSubscribe disables and greys the button before the first tick, and observeOn keeps the
     * view updates on the main thread.
     */
    private void startTime(final Button tvGetCode) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(59)
                .map(aLong -> 60 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    tvGetCode.setEnabled(false);
                    tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Long value) {
                        tvGetCode.setText(value + "秒后重发");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        tvGetCode.setEnabled(true);
                        tvGetCode.setTextColor(ContextCompat.getColor(UserInfoBindPhoneActivity.this.mContext, R.color.text_green));
                        tvGetCode.setText("发送验证码");
                    }
                });
    }

    /**
     * The loading dialog is dismissed whether or not the request succeeded; only success starts
     * the countdown on btnSendCode.
     */
    public void getKaptcha(boolean  success) {
        loadingDialog.dismiss();
        if (success) {
            startTime(viewBinding.btnSendCode);
        }
    }

    /**
     * Broadcast, result and finish happen only if saveUser returns true; on false the screen stays
     * open with nothing shown.
     */
    public void bindSuccess(User user) {
        boolean result = UserDB.getInstance().saveUser(user);
        if (result) {
            sendBroadcast(new Intent("com.obrirel.lekang.login_success"));
            setResult(RESULT_OK);
            finish();
        }
    }
}
