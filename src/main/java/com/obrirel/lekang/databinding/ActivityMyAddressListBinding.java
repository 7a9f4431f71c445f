/*
 * Gives typed access to the views of activity_my_address_list: an included common toolbar exposed
 * as its own binding, an add row, and a SlideRecyclerView for the address rows. inflate builds the
 * layout through the data binding library, and bind wraps a view already inflated from it. Both
 * hand back the implementation the library creates for this layout, using DataBindingUtil's
 * default component when none is given.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.common.databinding.LayoutCommonToolbarBinding;
import com.dalsalix.common.widget.SlideRecyclerView;
import com.obrirel.lekang.R;

/**
 * Data binding for R.layout.activity_my_address_list. The layout declares no variables, so the
 * binding only holds its views.
 */
public abstract class ActivityMyAddressListBinding extends ViewDataBinding {

    /**
     * The included toolbar is a nested binding, so its views are reached through that binding's
     * own fields.
     */
    @NonNull
    public final LayoutCommonToolbarBinding includeTitle;

    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final SlideRecyclerView recyclerView;

    /**
     * _localFieldCount counts observed fields; the subclass passes 1 for the included toolbar.
     */
    public ActivityMyAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutCommonToolbarBinding includeTitle, LinearLayout llAdd, SlideRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.llAdd = llAdd;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityMyAddressListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyAddressListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new view is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ActivityMyAddressListBinding>inflateInternal(inflater, R.layout.activity_my_address_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyAddressListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view gets no layout params from a container.
        return ViewDataBinding.<ActivityMyAddressListBinding>inflateInternal(inflater, R.layout.activity_my_address_list, null, false, component);
    }

    public static ActivityMyAddressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyAddressListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view rather than inflating; the view is expected to come from this
        // layout.
        return (ActivityMyAddressListBinding)bind(component, view, R.layout.activity_my_address_list);
    }
}
