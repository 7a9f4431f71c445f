/*
 * Shows the start-up agreement popup, whose text links to the service agreement and privacy policy
 * pages. Agreeing stores false under the caller's preference key, reports true to the listener and
 * closes the popup. Refusing opens the follow-up popup, reports false right away and closes; that
 * follow-up either exits the app or reopens this popup under a fixed key. Outside taps and the
 * back key don't close it, so the two buttons decide the outcome.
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

import com.dalsalix.base.preference.PreferenceBasicUtil;
import com.dalsalix.common.webview.WebViewNoCmdActivity;
import com.obrirel.lekang.R;

import razerdp.basepopup.BasePopupWindow;

public class AppAgreeDialog1 extends BasePopupWindow implements View.OnClickListener{

    private Context mContext;

    private TextView content;
    private TextView stvRefuse;
    private TextView stvAgree;

    /**
     * Preference key under which agreeing stores false.
     */
    private String spKey;
    private AgreeListener listener;

    public AppAgreeDialog1(Context context,String spKey,AgreeListener listener) {
        super(context);
        setContentView(R.layout.popup_app_start_agreen_1);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        mContext = context;
        this.spKey = spKey;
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
        switch (v.getId()){
            case R.id.stv_refuse:
                // The listener hears false before the user answers the follow-up popup. If the
                // user agrees there, the new AppAgreeDialog1 it opens calls the same listener
                // again with true.
                new AppAgreeDialog2(getContext(),listener).showPopupWindow();
                if (listener != null) listener.callBack(false);
                dismiss();
                break;
            case R.id.stv_agree:
                // The key comes from the constructor, unlike the fixed key AppAgreeDialog2 uses
                // when it reopens this popup.
                PreferenceBasicUtil.getInstance().setBoolean(spKey, false);
                if (listener != null) listener.callBack(true);
                dismiss();
                break;
        }
    }

    private SpannableString getClickableSpan() {
        //处理需要设置点击事件的协议内容
        String string = getContext().getResources().getString(R.string.show_dear);
        // Both titles must occur in the resource text: indexOf gives -1 otherwise, and setSpan
        // rejects a negative start.
        int firstStart = string.indexOf("《莼鲜服务协议》");
        // 8 is the length of the quoted service title with its two brackets; the privacy title
        // uses length() instead.
        int firstEnd = firstStart + 8;
        String string2 = "《莼鲜隐私政策》";
        int secondStart = string.indexOf(string2);
        int secondEnd = secondStart + string2.length();
        SpannableString spannable = new SpannableString(string);
        // Each title gets a click span that opens its agreement page in a web view, plus a green
        // color span over the same range. LinkMovementMethod, set in onViewCreated, makes the
        // click spans respond to taps.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewNoCmdActivity.startActivity(mContext, "用户注册协议", "http://h5.shop.example/#/pages/protocol/protocol?type=1");
            }
        }, firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_green)), firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewNoCmdActivity.startActivity(mContext, "用户隐私协议", "http://h5.shop.example/#/pages/protocol/protocol?type=2");
            }
        }, secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_green)), secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public interface AgreeListener{

        void callBack(boolean results);
    }
}
