/*
 * Holds typed references to the views of the fragment_home layout and offers static entry points
 * that either inflate that layout or attach to a view that is already inflated. The overloads
 * without a component argument fill in DataBindingUtil's default component and forward to those
 * that take one, which supply R.layout.fragment_home. The twelve view fields are assigned once in
 * the constructor and never change afterwards.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Data binding for R.layout.fragment_home. The layout declares no variables, so the
 * binding only holds its views.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Typed as the Banner widget from the com.youth.banner library.
     */
    @NonNull
    public final Banner banner;

    /**
     * The container for the tag-line list, held separately from recyclerViewTagLine.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutTagLine;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final LinearLayout llBottomAddress;

    @NonNull
    public final LinearLayout llSearch;

    /**
     * The scroll container, held apart from smartrefreshlayout.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Three RecyclerView fields follow; each is tied to its own id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewTagLine;

    @NonNull
    public final RecyclerView recyclerViewTop;

    @NonNull
    public final SmartRefreshLayout smartrefreshlayout;

    @NonNull
    public final SuperTextView stvModifyAddress;

    /**
     * Declared as a plain View, so only View methods are available here.
     */
    @NonNull
    public final View viewAnimateCar;

    /**
     * The subclass must pass views in exactly this order; three RecyclerViews and two
     * LinearLayouts share types, so swapping two of them still compiles and quietly points a field
     * at the wrong view.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, ConstraintLayout constraintLayoutTagLine, EditText etSearch, LinearLayout llBottomAddress, LinearLayout llSearch, NestedScrollView nestedScrollView, RecyclerView recyclerView, RecyclerView recyclerViewTagLine, RecyclerView recyclerViewTop, SmartRefreshLayout smartrefreshlayout, SuperTextView stvModifyAddress, View viewAnimateCar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.constraintLayoutTagLine = constraintLayoutTagLine;
        this.etSearch = etSearch;
        this.llBottomAddress = llBottomAddress;
        this.llSearch = llSearch;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.recyclerViewTagLine = recyclerViewTagLine;
        this.recyclerViewTop = recyclerViewTop;
        this.smartrefreshlayout = smartrefreshlayout;
        this.stvModifyAddress = stvModifyAddress;
        this.viewAnimateCar = viewAnimateCar;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root with attachToRoot false inflates the layout without attaching it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id into root, attaching only when attachToRoot is
        // true, and returns the binding built for it.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the view is inflated unattached, and the default component is filled
        // in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root's layout params are not resolved against any container.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding registered for this layout id around the existing view and casts the
        // result to this type.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
