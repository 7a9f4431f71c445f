/*
 * Concrete binding subclass of ActivityUserInfoBinding for a layout with no includes and no
 * expressions. mapBindings fills a seventeen-slot array: slot 0 holds the root LinearLayout and
 * slots 1 to 16 the views found by id. The private constructor passes those slots in the
 * superclass's parameter order. After that the class only keeps a dirty flag under a lock on this.
 * invalidateAll sets the flag and schedules a pass; executeBindings clears it and has nothing else
 * to do.
 */
package com.obrirel.lekang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags, so mapBindings has no nested bindings to create here.
        sIncludes = null;
        // Each id is paired with the slot its view fills; the constructor reads the same slot
        // numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obrirel.lekang.R.id.tool_bar, 1);
        sViewsWithIds.put(com.obrirel.lekang.R.id.iv_back, 2);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_title, 3);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_delete_user, 4);
        sViewsWithIds.put(com.obrirel.lekang.R.id.rl_head, 5);
        sViewsWithIds.put(com.obrirel.lekang.R.id.iv_head, 6);
        sViewsWithIds.put(com.obrirel.lekang.R.id.rl_user_name, 7);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_user_name, 8);
        sViewsWithIds.put(com.obrirel.lekang.R.id.rl_birthday, 9);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_birthday, 10);
        sViewsWithIds.put(com.obrirel.lekang.R.id.rl_sex, 11);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_sex, 12);
        sViewsWithIds.put(com.obrirel.lekang.R.id.rl_phone, 13);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_phone, 14);
        sViewsWithIds.put(com.obrirel.lekang.R.id.rl_bind_wx, 15);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_bind_wx, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus sixteen slots found by id; the highest slot used is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Example of the reordering:
        // tv_bind_wx is slot 16, so bindings[16] is passed as tvBindWx, the tenth view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, meaning the whole binding needs a
                // pass.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings after the flag is set, so that pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag counts; there is no include to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing anything, and always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined and no rebind
        // follows.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
