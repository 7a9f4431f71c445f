/*
 * Wires the coupon screen's layout to its views through the data-binding runtime. The static
 * tables tell mapBindings which slot each view or included toolbar fills, and the constructor
 * hands those slots to the superclass in its parameter order. The included toolbar binding is the
 * only tracked child: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * forward to it, so the toolbar rebinds along with this screen. A long of dirty bits, guarded by
 * synchronizing on this, records whether a rebind is pending. The layout has no variables, so a
 * bind only clears the bits and runs the toolbar's bindings.
 */
package com.obrirel.lekang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCouponBindingImpl extends ActivityCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, 1 the included toolbar, and 2 to 8 the id'd
        // views below; the count must match the 9 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar include sits under slot 0 and is bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.obrirel.lekang.R.layout.layout_common_toolbar});
        // Maps each view id to its slot so the constructor can pick views out of the bindings
        // array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_no_use, 2);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_no_use_number, 3);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_has_use, 4);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_has_use_number, 5);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_out_time, 6);
        sViewsWithIds.put(com.obrirel.lekang.R.id.tv_out_time_number, 7);
        sViewsWithIds.put(com.obrirel.lekang.R.id.view_pager_2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, only the toolbar at local id 0. Views go in
        // superclass parameter order, not slot order; for example, slot 4 (tv_has_use) is passed
        // before slot 2 (tv_no_use).
        super(bindingComponent, root, 1
            , (com.dalsalix.common.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Registers the toolbar as a contained binding so its rebinds run under this one.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is replaced here by 0x2, since initializers run
        // before the constructor body; this also schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the catch-all bit, and assigning it drops any pending toolbar
                // bit.
                mDirtyFlags = 0x2L;
        }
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
        // Still pending when only the toolbar has unbound changes.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes under the same owner as this screen.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.dalsalix.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.dalsalix.common.databinding.LayoutCommonToolbarBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for any change on the toolbar; setting flag 0 (0x1) and returning
            // true asks for a rebind.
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
            // Bits are cleared before binding, so a change that arrives during executeBindingsOn
            // sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted, ignored and reported as handled.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
