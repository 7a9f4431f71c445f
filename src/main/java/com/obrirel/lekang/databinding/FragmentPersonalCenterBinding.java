/*
 * Holds typed references to the views of the fragment_personal_center layout and offers static
 * entry points that either inflate that layout or attach to a view that is already inflated. Each
 * inflate and bind overload without a component argument fills in DataBindingUtil's default
 * component and forwards to the overload that takes one, which supplies
 * R.layout.fragment_personal_center. The twenty-seven view fields are assigned once in the
 * constructor and never change afterwards, so a binding always refers to the views of the layout
 * instance it was built from.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data binding for R.layout.fragment_personal_center. The layout declares no variables, so the
 * binding only holds its views.
 */
public abstract class FragmentPersonalCenterBinding extends ViewDataBinding {

    /**
     * Seven ImageView fields start here; ivNotificationMark among them is a plain View.
     */
    @NonNull
    public final ImageView ivAfterService;

    @NonNull
    public final ImageView ivAwaitPay;

    @NonNull
    public final ImageView ivBindWechat;

    @NonNull
    public final ImageView ivCompleted;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivNotification;

    /**
     * Declared as a plain View despite its prefix, so ImageView methods need a cast.
     */
    @NonNull
    public final View ivNotificationMark;

    @NonNull
    public final ImageView ivSending;

    /**
     * The user content container, held apart from rlUserInfo.
     */
    @NonNull
    public final LinearLayout llUserContent;

    @NonNull
    public final RelativeLayout rlUserInfo;

    /**
     * The field name is all lowercase, matching the smartrefreshlayout id.
     */
    @NonNull
    public final SmartRefreshLayout smartrefreshlayout;

    /**
     * Typed as SuperTextView from the coorchice library, so its own methods are available without
     * a cast.
     */
    @NonNull
    public final SuperTextView stvCheck;

    /**
     * Fifteen TextView fields follow in alphabetical order, from tvAddressManager to tvShare.
     */
    @NonNull
    public final TextView tvAddressManager;

    @NonNull
    public final TextView tvAllOrder;

    @NonNull
    public final TextView tvCallService;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvFaPiao;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvGoLogin;

    /**
     * The four tvMarker fields are separate TextViews, each tied to its own id.
     */
    @NonNull
    public final TextView tvMarkerAfterService;

    @NonNull
    public final TextView tvMarkerCompleted;

    @NonNull
    public final TextView tvMarkerSending;

    @NonNull
    public final TextView tvMarkerWaitPay;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvShare;

    /**
     * The subclass must pass views in exactly this order; with fifteen TextViews and seven
     * ImageViews among the parameters, swapping two of the same type still compiles and quietly
     * points a field at the wrong view.
     */
    public FragmentPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAfterService, ImageView ivAwaitPay, ImageView ivBindWechat, ImageView ivCompleted, ImageView ivHead, ImageView ivNotification, View ivNotificationMark, ImageView ivSending, LinearLayout llUserContent, RelativeLayout rlUserInfo, SmartRefreshLayout smartrefreshlayout, SuperTextView stvCheck, TextView tvAddressManager, TextView tvAllOrder, TextView tvCallService, TextView tvCoupon, TextView tvFaPiao, TextView tvFeedback, TextView tvGoLogin, TextView tvMarkerAfterService, TextView tvMarkerCompleted, TextView tvMarkerSending, TextView tvMarkerWaitPay, TextView tvName, TextView tvPhone, TextView tvSetting, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAfterService = ivAfterService;
        this.ivAwaitPay = ivAwaitPay;
        this.ivBindWechat = ivBindWechat;
        this.ivCompleted = ivCompleted;
        this.ivHead = ivHead;
        this.ivNotification = ivNotification;
        this.ivNotificationMark = ivNotificationMark;
        this.ivSending = ivSending;
        this.llUserContent = llUserContent;
        this.rlUserInfo = rlUserInfo;
        this.smartrefreshlayout = smartrefreshlayout;
        this.stvCheck = stvCheck;
        this.tvAddressManager = tvAddressManager;
        this.tvAllOrder = tvAllOrder;
        this.tvCallService = tvCallService;
        this.tvCoupon = tvCoupon;
        this.tvFaPiao = tvFaPiao;
        this.tvFeedback = tvFeedback;
        this.tvGoLogin = tvGoLogin;
        this.tvMarkerAfterService = tvMarkerAfterService;
        this.tvMarkerCompleted = tvMarkerCompleted;
        this.tvMarkerSending = tvMarkerSending;
        this.tvMarkerWaitPay = tvMarkerWaitPay;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvSetting = tvSetting;
        this.tvShare = tvShare;
    }

    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root with attachToRoot false inflates the layout without attaching it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id into root, attaching only when attachToRoot is
        // true, and returns the binding built for it.
        return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_personal_center, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the view is inflated unattached, and the default component is filled
        // in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root's layout params are not resolved against any container and the
        // view is never attached.
        return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_personal_center, null, false, component);
    }

    public static FragmentPersonalCenterBinding bind(@NonNull View view) {
        // The default component is filled in before the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonalCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding registered for this layout id around the existing view and casts the
        // result to this type.
        return (FragmentPersonalCenterBinding)bind(component, view, R.layout.fragment_personal_center);
    }
}
