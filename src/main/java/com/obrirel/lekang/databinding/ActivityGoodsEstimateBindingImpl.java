/*
 * Wires the goods estimate layout to its views through the data-binding runtime. mapBindings fills
 * an eight-slot array from the static include and id tables, and the private constructor passes
 * the slots to the superclass in its parameter order. The included toolbar binding is the only
 * observed child, and each lifecycle, invalidation and execution call forwards to it. Dirty bits
 * in a long, accessed under a lock on this, track pending work. With no layout variables,
 * executeBindings only clears them and rebinds the toolbar.
 */
package com.obrirel.lekang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGoodsEstimateBindingImpl extends ActivityGoodsEstimateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, slot 1 the toolbar include, and slots 2 to 7 the id'd
        // views; 8 must equal the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.obrirel.lekang.R.layout.layout_common_toolbar});
        // Slot indices must agree with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obrirel.lekang.R.id.rl_bottom, 2);
        sViewsWithIds.put(com.obrirel.lekang.R.id.iv_shopping_car, 3);
        sViewsWithIds.put(com.obrirel.lekang.R.id.iv_shop, 4);
        sViewsWithIds.put(com.obrirel.lekang.R.id.stv_add_stall, 5);
        sViewsWithIds.put(com.obrirel.lekang.R.id.stv_add_cart, 6);
        sViewsWithIds.put(com.obrirel.lekang.R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGoodsEstimateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsEstimateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters; for example, slot 4 (iv_shop) comes before slot
        // 3 (iv_shopping_car), and slot 6 (stv_add_cart) before slot 5 (stv_add_stall).
        super(bindingComponent, root, 1
            , (com.dalsalix.common.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[5]
            );
        // Makes the toolbar's pending work part of this binding's rebind cycle.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to only the catch-all bit 0x2, discarding a pending toolbar bit, because
                // the full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too keeps both from showing stale values after a full refresh.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Dirty bits can be zero while the toolbar still has work.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the toolbar's observations would not follow this screen's lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the toolbar; any other id means nothing this binding tracks
                // changed.
                return onChangeIncludeTitle((com.dalsalix.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.dalsalix.common.databinding.LayoutCommonToolbarBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR keeps a pending 0x2 bit while adding the toolbar bit 0x1.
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
            // Clearing first means a change raised while the toolbar binds marks this binding
            // dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is nothing to set, yet every id is reported as consumed.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
