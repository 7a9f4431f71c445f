/*
 * Concrete data binding subclass of ActivitySystemSettingBinding. Static tables tell mapBindings
 * where to place the root, the included toolbar binding and nine views found by id in an
 * eleven-slot array. The private constructor reorders those slots into the superclass parameter
 * order. No expressions are bound, so the other methods only track a dirty flag under a lock on
 * this. They also pass invalidation, pending checks, the lifecycle owner and execution on to
 * includeTitle.
 */
package com.obrirel.lekang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySystemSettingBindingImpl extends ActivitySystemSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root LinearLayout, 1 the toolbar include's binding, and 2 to 10
        // the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the root view (slot 0), and its layout_common_toolbar binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.obrirel.lekang.R.layout.layout_common_toolbar});
        // Each number is the slot its view fills; the private constructor reads the same numbers
        // back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_user_agreement, 2);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_privacy_agreement, 3);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_about_me, 4);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_update, 5);
        sViewsWithIds.put(com.obrirel.lekang.R.id.iv_update_mark, 6);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_pj, 7);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_clear_cache, 8);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_cache_size, 9);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_login_out, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySystemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must cover the highest slot used, 10, or mapBindings has nowhere to put
        // that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySystemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the alphabetical parameters. For example,
        // tv_user_agreement is put at slot 2, so bindings[2] is the last argument,
        // tvUserAgreement, while slot 6, iv_update_mark, is the second.
        super(bindingComponent, root, 1
            , (com.dalsalix.common.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Makes this binding the container of the include, so changes in the toolbar come back
        // through onFieldChange.
        setContainedBinding(includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings relied on; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2 outright, discarding bit 0x1 and the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        // Schedules a binding pass after the flags are set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar include makes this binding report pending work as well.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so both bindings run under one lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar binding, hence the cast.
                return onChangeIncludeTitle((com.dalsalix.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.dalsalix.common.databinding.LayoutCommonToolbarBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which makes the library request a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With nothing of its own to bind, the pass clears the flags and then runs the include's
        // pending bindings.
        executeBindingsOn(includeTitle);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value without storing anything.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
