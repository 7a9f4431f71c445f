/*
 * Shows the follow-up popup after the first agreement popup is refused, with the same two linked
 * titles in a different resource text. Refusing here closes it and ends the process with
 * System.exit(0). Agreeing closes it and opens a new AppAgreeDialog1 with a fixed key and the same
 * listener, so the user returns to the first question. Outside taps and back presses don't close
 * it.
 */
package com.obrirel.lekang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalsalix.common.webview.WebViewNoCmdActivity;
import com.obrirel.lekang.R;

import razerdp.basepopup.BasePopupWindow;

public class AppAgreeDialog2 extends BasePopupWindow implements View.OnClickListener {

    private TextView content;
    private TextView stvRefuse;
    private TextView stvAgree;

    /**
     * Kept only to pass on to the reopened AppAgreeDialog1; this popup never calls it.
     */
    private AppAgreeDialog1.AgreeListener listener;

    public AppAgreeDialog2(@NonNull Context context, AppAgreeDialog1.AgreeListener listener) {
        super(context);
        setContentView(R.layout.popup_app_start_agreen_2);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        content = contentView.findViewById(R.id.content);
        stvRefuse = contentView.findViewById(R.id.stv_refuse);
        stvAgree = contentView.findViewById(R.id.stv_agree);

        stvRefuse.setOnClickListener(this);
        stvAgree.setOnClickListener(this);

        content.setText(getClickableSpan());
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stv_refuse:
                // dismiss runs first, but exit(0) then ends the process at once, so no listener is
                // told of this refusal.
                dismiss();
                System.exit(0);
                break;
            case R.id.stv_agree:
                dismiss();
                // A fresh popup is built here, since the refused one was already dismissed.
                new AppAgreeDialog1(getContext(), "SP_KEY_show_first_app_agree_dialog_1", listener).showPopupWindow();
                break;
        }
    }

    private SpannableString getClickableSpan() {
        //处理需要设置点击事件的协议内容
        String string = getContext().getResources().getString(R.string.show_dear_again);
        // The span ranges work as in AppAgreeDialog1: 8 covers the bracketed service title, and
        // both titles must occur in the text or setSpan fails on the -1 index.
        int firstStart = string.indexOf("《莼鲜服务协议》");
        int firstEnd = firstStart + 8;
        String string2 = "《莼鲜隐私政策》";
        int secondStart = string.indexOf(string2);
        int secondEnd = secondStart + string2.length();
        SpannableString spannable = new SpannableString(string);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Links in this popup open with its own getContext().
                WebViewNoCmdActivity.startActivity(getContext(), "用户注册协议", "http://h5.shop.example/#/pages/protocol/protocol?type=1");
            }
        }, firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_green)), firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewNoCmdActivity.startActivity(getContext(), "用户隐私协议", "http://h5.shop.example/#/pages/protocol/protocol?type=2");
            }
        }, secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_green)), secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
