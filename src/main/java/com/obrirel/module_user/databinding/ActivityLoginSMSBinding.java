/*
 * Gives typed, non-null references to the views of the activity_login_s_m_s layout, so screens can
 * reach them without findViewById. The static inflate methods create the layout's views together
 * with a binding, while bind wraps views that are already inflated. The overloads without a
 * component pass DataBindingUtil's default component. The constructor only stores the views it is
 * handed, so the subclass that finds them decides which view fills which field.
 */
package com.obrirel.module_user.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.telephone_verification_code.PhoneCode;
import com.obrirel.module_user.R;

/**
 * Abstract, so every instance comes from a subclass; the inflate and bind methods obtain one
 * through ViewDataBinding.
 */
public abstract class ActivityLoginSMSBinding extends ViewDataBinding {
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

    @NonNull
    public final RelativeLayout llXy;

    @NonNull
    public final PhoneCode phoneCode;

    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    @NonNull
    public final Button tvGetCode;

    @NonNull
    public final TextView tvMyPhone;

    @NonNull
    public final TextView tvXy01;

    @NonNull
    public final TextView tvXy02;

    /**
     * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The view
     * arguments must follow the field order exactly, because swapping two arguments of the same
     * type would bind the wrong view with no error.
     */
    public ActivityLoginSMSBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SuperTextView btnLoginSms, SuperTextView btnNext, CheckBox cbCheck,
        EditText etPhone, ImageView ivBack, ImageView ivClearPhone, ImageView ivFinish,
        ImageView ivOneKey, LinearLayout llLoginSms, LinearLayout llSendSms, RelativeLayout llXy,
        PhoneCode phoneCode, TextView tv01, TextView tv02, Button tvGetCode, TextView tvMyPhone,
        TextView tvXy01, TextView tvXy02) {
        super(_bindingComponent, _root, _localFieldCount);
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

    @NonNull
    public static ActivityLoginSMSBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginSMSBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the new views are added to root; with
        // attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ActivityLoginSMSBinding>inflateInternal(inflater, R.layout.activity_login_s_m_s, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginSMSBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginSMSBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the views are created detached and get no layout parameters from a
        // parent.
        return ViewDataBinding.<ActivityLoginSMSBinding>inflateInternal(inflater, R.layout.activity_login_s_m_s, null, false, component);
    }

    public static ActivityLoginSMSBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginSMSBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view under this layout's id and casts it to this
        // type.
        return (ActivityLoginSMSBinding)bind(component, view, R.layout.activity_login_s_m_s);
    }
}
