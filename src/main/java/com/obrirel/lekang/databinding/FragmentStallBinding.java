/*
 * Holds typed references to the eleven views of the fragment_stall layout, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_stall. Both bind
 * overloads end in the base bind with the same layout id. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The class is abstract, so the object returned is a
 * layout-specific subclass that fills the fields through the constructor below.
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

import com.dalsalix.common.widget.CircleImageView;
import com.dalsalix.common.widget.SlideRecyclerView;
import com.obrirel.lekang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are final and set once by the constructor, so a binding always points at the views it was
 * created with.
 */
public abstract class FragmentStallBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivChoice;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final SlideRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final SmartRefreshLayout smartrefreshlayout;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvShowTw;

    @NonNull
    public final View viewAnimateCar;

    /**
     * Subclasses call this with views they have already located; _localFieldCount tells the base
     * class how many observable fields it tracks for this layout.
     */
    public FragmentStallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivChoice, CircleImageView ivHead, LinearLayout llRoot,
        SlideRecyclerView recyclerView, RelativeLayout rlTop, SmartRefreshLayout smartrefreshlayout,
        TextView tvAddress, TextView tvName, TextView tvShowTw, View viewAnimateCar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivChoice = ivChoice;
        this.ivHead = ivHead;
        this.llRoot = llRoot;
        this.recyclerView = recyclerView;
        this.rlTop = rlTop;
        this.smartrefreshlayout = smartrefreshlayout;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvShowTw = tvShowTw;
        this.viewAnimateCar = viewAnimateCar;
    }

    @NonNull
    public static FragmentStallBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds as its default and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStallBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view;
        // with true, the view is also added to root.
        return ViewDataBinding.<FragmentStallBinding>inflateInternal(inflater, R.layout.fragment_stall, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStallBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the layout root gets no parent layout parameters and is
        // returned detached.
        return ViewDataBinding.<FragmentStallBinding>inflateInternal(inflater, R.layout.fragment_stall, null, false, component);
    }

    public static FragmentStallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStallBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the base class using the fragment_stall layout id, then
        // narrows the result to this type.
        return (FragmentStallBinding)bind(component, view, R.layout.fragment_stall);
    }
}
