/*
 * Binds the order-estimate screen's layout. That layout is a root LinearLayout holding an included
 * common toolbar, a rating bar, a reason text field, a list and a submit view, which mapBindings
 * gathers into one array by slot. The class declares no variables of its own. Its dirty-flag bits
 * track only the toolbar include and a full invalidation. Each rebind is passed on to the included
 * toolbar binding, and invalidateAll runs at the end of construction to mark everything dirty and
 * request the first rebind.
 */
package com.obrirel.lekang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMyOrdersEstimateBindingImpl extends ActivityMyOrdersEstimateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slot 0 is the root, slot 1 the included toolbar, and slots 2 to 5 the
        // views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Inside the root (slot 0), the layout_common_toolbar include is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.obrirel.lekang.R.layout.layout_common_toolbar});
        // Maps each view id to its slot in the bindings array; these views carry no binding
        // expressions and are only exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obrirel.lekang.R.id.rating_bar, 2);
        sViewsWithIds.put(com.obrirel.lekang.R.id.et_reason, 3);
        sViewsWithIds.put(com.obrirel.lekang.R.id.recycler_view, 4);
        sViewsWithIds.put(com.obrirel.lekang.R.id.stv_submit, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyOrdersEstimateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-entry array using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyOrdersEstimateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the toolbar include, whose
        // changes arrive as local field 0 in onFieldChange; each cast must match the view type in
        // the layout or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (com.dalsalix.common.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (com.dalsalix.common.widget.RatingBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[5]
            );
        // Registers the toolbar as a contained binding so it follows this binding's lifecycle and
        // rebinds.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: bit 0x2 marks a full invalidation, and the toolbar
        // bit is not kept because the include is invalidated directly on the next line.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Checks local flags under the lock first, then asks the included toolbar, so pending work in
     * either one counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every variable id and stores nothing; returning true reports the variable as
     * handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include counted in the super constructor call; any other id
        // is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.dalsalix.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the include sets the toolbar dirty bit 0x1 and reports a change; other
     * field ids are ignored.
     */
    private boolean onChangeIncludeTitle(com.dalsalix.common.databinding.LayoutCommonToolbarBinding IncludeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being inspected, because the only work here is passing the
            // rebind to the include.
            mDirtyFlags = 0;
        }
        // Runs the included toolbar's pending bindings so the include stays in step with this
        // layout.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
