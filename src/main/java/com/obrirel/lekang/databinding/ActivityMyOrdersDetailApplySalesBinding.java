/*
 * Holds typed references to the views of the activity_my_orders_detail_apply_sales layout and
 * offers static entry points that either inflate that layout or attach to a view that is already
 * inflated. Each inflate and bind overload without a component argument fills in DataBindingUtil's
 * default component and forwards to the overload that takes one, which is where the layout id is
 * supplied. The view fields are set once in the constructor and never reassigned, so a binding
 * always points at the views it was built with.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.databinding.LayoutCommonToolbarBinding;
import com.obrirel.lekang.R;

/**
 * Data binding for R.layout.activity_my_orders_detail_apply_sales. The layout declares no variables, so the
 * binding only holds its views.
 */
public abstract class ActivityMyOrdersDetailApplySalesBinding extends ViewDataBinding {

    @NonNull
    public final EditText etReason;

    /**
     * This is the binding of the included toolbar layout, not a view, so the toolbar's own views
     * are reached through it.
     */
    @NonNull
    public final LayoutCommonToolbarBinding includeTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SuperTextView stvSubmit;

    @NonNull
    public final TextView tvType;

    /**
     * _localFieldCount tells the base class how many observed local fields to reserve listeners
     * for; the view arguments arrive already cast.
     */
    public ActivityMyOrdersDetailApplySalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etReason, LayoutCommonToolbarBinding includeTitle, RecyclerView recyclerView, SuperTextView stvSubmit, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etReason = etReason;
        this.includeTitle = includeTitle;
        this.recyclerView = recyclerView;
        this.stvSubmit = stvSubmit;
        this.tvType = tvType;
    }

    @NonNull
    public static ActivityMyOrdersDetailApplySalesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root with attachToRoot false inflates the layout without attaching it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyOrdersDetailApplySalesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id into root, attaching only when attachToRoot is
        // true, and returns the binding built for it.
        return ViewDataBinding.<ActivityMyOrdersDetailApplySalesBinding>inflateInternal(inflater, R.layout.activity_my_orders_detail_apply_sales, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyOrdersDetailApplySalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyOrdersDetailApplySalesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root's layout params are not resolved against any container and the
        // view is never attached.
        return ViewDataBinding.<ActivityMyOrdersDetailApplySalesBinding>inflateInternal(inflater, R.layout.activity_my_orders_detail_apply_sales, null, false, component);
    }

    public static ActivityMyOrdersDetailApplySalesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyOrdersDetailApplySalesBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding registered for this layout id around the existing view and casts the
        // result to this type.
        return (ActivityMyOrdersDetailApplySalesBinding)bind(component, view, R.layout.activity_my_orders_detail_apply_sales);
    }
}
