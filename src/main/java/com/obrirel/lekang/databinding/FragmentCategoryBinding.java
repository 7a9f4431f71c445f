/*
 * Holds typed references to the views of the fragment_category layout and offers static entry
 * points that either inflate that layout or attach to a view that is already inflated. Each
 * inflate and bind overload without a component argument fills in DataBindingUtil's default
 * component and forwards to the overload that takes one, and only those overloads name
 * R.layout.fragment_category. The fourteen view fields are assigned once in the constructor and
 * never change afterwards.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.widget.EnhanceTabLayout;
import com.obrirel.lekang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data binding for R.layout.fragment_category. The layout declares no variables, so the
 * binding only holds its views.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {

    /**
     * Typed as the EnhanceTabLayout widget from the common package, so its own methods are
     * available without a cast.
     */
    @NonNull
    public final EnhanceTabLayout commonTabLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShowMore;

    /**
     * Declared as a plain View despite its prefix, so ImageView methods need a cast.
     */
    @NonNull
    public final View ivShowMoreBg;

    @NonNull
    public final ImageView ivStall;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llTabs;

    /**
     * Three separate RecyclerView fields follow; each is tied to its own id, so they are not
     * interchangeable.
     */
    @NonNull
    public final RecyclerView recyclerViewLeft;

    @NonNull
    public final RecyclerView recyclerViewProduct;

    @NonNull
    public final RecyclerView recyclerViewTabs;

    @NonNull
    public final RelativeLayout rlTop;

    /**
     * The field name is all lowercase, matching the smartrefreshlayout id.
     */
    @NonNull
    public final SmartRefreshLayout smartrefreshlayout;

    @NonNull
    public final SuperTextView stvSearch;

    /**
     * Declared as a plain View, so only View methods are available here.
     */
    @NonNull
    public final View viewAnimateCar;

    /**
     * The subclass must pass views in exactly this order; several parameters share a type (three
     * RecyclerViews, three ImageViews, two LinearLayouts, two Views), so swapping two of them
     * still compiles and quietly points a field at the wrong view.
     */
    public FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EnhanceTabLayout commonTabLayout, ImageView ivBack, ImageView ivShowMore, View ivShowMoreBg, ImageView ivStall, LinearLayout llContent, LinearLayout llTabs, RecyclerView recyclerViewLeft, RecyclerView recyclerViewProduct, RecyclerView recyclerViewTabs, RelativeLayout rlTop, SmartRefreshLayout smartrefreshlayout, SuperTextView stvSearch, View viewAnimateCar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonTabLayout = commonTabLayout;
        this.ivBack = ivBack;
        this.ivShowMore = ivShowMore;
        this.ivShowMoreBg = ivShowMoreBg;
        this.ivStall = ivStall;
        this.llContent = llContent;
        this.llTabs = llTabs;
        this.recyclerViewLeft = recyclerViewLeft;
        this.recyclerViewProduct = recyclerViewProduct;
        this.recyclerViewTabs = recyclerViewTabs;
        this.rlTop = rlTop;
        this.smartrefreshlayout = smartrefreshlayout;
        this.stvSearch = stvSearch;
        this.viewAnimateCar = viewAnimateCar;
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root with attachToRoot false inflates the layout without attaching it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id into root, attaching only when attachToRoot is
        // true, and returns the binding built for it.
        return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root's layout params are not resolved against any container and the
        // view is never attached.
        return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
    }

    public static FragmentCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding registered for this layout id around the existing view and casts the
        // result to this type.
        return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
    }
}
