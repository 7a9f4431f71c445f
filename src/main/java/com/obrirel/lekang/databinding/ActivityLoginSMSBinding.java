/*
 * Gives typed access to the eighteen views of the SMS login layout. inflate builds the view tree
 * from activity_login_s_m_s, and bind resolves each required child in a fixed order, reporting the
 * first absent one by resource name in a NullPointerException. An instance is only built after
 * every lookup has succeeded, so each public field is non-null and fixed from then on.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.telephone_verification_code.PhoneCode;
import com.obrirel.lekang.R;

public final class ActivityLoginSMSBinding implements ViewBinding {

    /**
     * The layout root returned by getRoot; bind requires it to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SuperTextView btnLoginSms;

    @NonNull
    public final SuperTextView btnNext;

    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClearPhone;

    @NonNull
    public final ImageView ivFinish;

    @NonNull
    public final ImageView ivOneKey;

    @NonNull
    public final LinearLayout llLoginSms;

    @NonNull
    public final LinearLayout llSendSms;

    /**
     * Typed as RelativeLayout, unlike llLoginSms and llSendSms, which are LinearLayouts.
     */
    @NonNull
    public final RelativeLayout llXy;

    /**
     * A PhoneCode view from the common module, found under R.id.phone_code.
     */
    @NonNull
    public final PhoneCode phoneCode;

    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    /**
     * Declared and looked up as a Button, whatever its prefix suggests.
     */
    @NonNull
    public final Button tvGetCode;

    @NonNull
    public final TextView tvMyPhone;

    @NonNull
    public final TextView tvXy01;

    @NonNull
    public final TextView tvXy02;

    /**
     * Private, so instances exist only once bind has confirmed every view.
     */
    private ActivityLoginSMSBinding(@NonNull RelativeLayout rootView,
            @NonNull SuperTextView btnLoginSms, @NonNull SuperTextView btnNext,
            @NonNull CheckBox cbCheck, @NonNull EditText etPhone, @NonNull ImageView ivBack,
            @NonNull ImageView ivClearPhone, @NonNull ImageView ivFinish,
            @NonNull ImageView ivOneKey, @NonNull LinearLayout llLoginSms,
            @NonNull LinearLayout llSendSms, @NonNull RelativeLayout llXy,
            @NonNull PhoneCode phoneCode, @NonNull TextView tv01, @NonNull TextView tv02,
            @NonNull Button tvGetCode, @NonNull TextView tvMyPhone, @NonNull TextView tvXy01,
            @NonNull TextView tvXy02) {
        this.rootView = rootView;
        this.btnLoginSms = btnLoginSms;
        this.btnNext = btnNext;
        this.cbCheck = cbCheck;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivClearPhone = ivClearPhone;
        this.ivFinish = ivFinish;
        this.ivOneKey = ivOneKey;
        this.llLoginSms = llLoginSms;
        this.llSendSms = llSendSms;
        this.llXy = llXy;
        this.phoneCode = phoneCode;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tvGetCode = tvGetCode;
        this.tvMyPhone = tvMyPhone;
        this.tvXy01 = tvXy01;
        this.tvXy02 = tvXy02;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginSMSBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginSMSBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation so the parent only provides layout parameters;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_login_s_m_s, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginSMSBinding bind(@NonNull View rootView) {
        // Records the ID being looked up so the error path can name it.
        int id;
        // Each null result breaks out of this block straight to the exception, so later lookups
        // are not attempted.
        missingId: {
            id = R.id.btn_login_sms;
            SuperTextView btnLoginSms = rootView.findViewById(id);
            if (btnLoginSms == null) {
                break missingId;
            }

            id = R.id.btn_next;
            SuperTextView btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.cb_check;
            CheckBox cbCheck = rootView.findViewById(id);
            if (cbCheck == null) {
                break missingId;
            }

            // Looked up by the mixed-case ID et_Phone, which has to match the layout's ID exactly.
            id = R.id.et_Phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_clear_phone;
            ImageView ivClearPhone = rootView.findViewById(id);
            if (ivClearPhone == null) {
                break missingId;
            }

            id = R.id.iv_finish;
            ImageView ivFinish = rootView.findViewById(id);
            if (ivFinish == null) {
                break missingId;
            }

            id = R.id.iv_one_key;
            ImageView ivOneKey = rootView.findViewById(id);
            if (ivOneKey == null) {
                break missingId;
            }

            id = R.id.ll_login_sms;
            LinearLayout llLoginSms = rootView.findViewById(id);
            if (llLoginSms == null) {
                break missingId;
            }

            id = R.id.ll_send_sms;
            LinearLayout llSendSms = rootView.findViewById(id);
            if (llSendSms == null) {
                break missingId;
            }

            id = R.id.ll_xy;
            RelativeLayout llXy = rootView.findViewById(id);
            if (llXy == null) {
                break missingId;
            }

            id = R.id.phone_code;
            PhoneCode phoneCode = rootView.findViewById(id);
            if (phoneCode == null) {
                break missingId;
            }

            id = R.id.tv_01;
            TextView tv01 = rootView.findViewById(id);
            if (tv01 == null) {
                break missingId;
            }

            id = R.id.tv_02;
            TextView tv02 = rootView.findViewById(id);
            if (tv02 == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            // Like every lookup here, the result is assigned to the declared type, so the view
            // with this ID must be a Button.
            Button tvGetCode = rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_my_phone;
            TextView tvMyPhone = rootView.findViewById(id);
            if (tvMyPhone == null) {
                break missingId;
            }

            id = R.id.tv_xy_01;
            TextView tvXy01 = rootView.findViewById(id);
            if (tvXy01 == null) {
                break missingId;
            }

            id = R.id.tv_xy_02;
            TextView tvXy02 = rootView.findViewById(id);
            if (tvXy02 == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ActivityLoginSMSBinding((RelativeLayout) rootView, btnLoginSms, btnNext,
                    cbCheck, etPhone, ivBack, ivClearPhone, ivFinish, ivOneKey, llLoginSms,
                    llSendSms, llXy, phoneCode, tv01, tv02, tvGetCode, tvMyPhone, tvXy01, tvXy02);
        }
        // For example, if tv_get_code is absent, the message ends with that ID's full resource
        // name and the three lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
