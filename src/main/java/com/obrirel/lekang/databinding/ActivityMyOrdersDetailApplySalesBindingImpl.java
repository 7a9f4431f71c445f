/*
 * Builds the concrete binding for the apply-sales layout: the static tables tell mapBindings which
 * slot of a six-slot array each view and the included toolbar lands in, and the constructor hands
 * those slots to the parent. The included toolbar binding is the only observed local field, so
 * invalidation, pending work, lifecycle owner and change events are forwarded to it or taken from
 * it alongside this binding's own dirty flags. invalidateAll and onChangeIncludeTitle set bits
 * under the object lock, and executeBindings clears them before running the toolbar's bindings.
 */
package com.obrirel.lekang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obrirel.lekang.R;

/**
 * The layout declares no variables or expressions, so only the view lookup and the dirty-flag
 * bookkeeping do any work.
 */
public class ActivityMyOrdersDetailApplySalesBindingImpl extends ActivityMyOrdersDetailApplySalesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included toolbar, and 2 to 5 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view in slot 0 and is stored in slot 1 with
        // layout_common_toolbar, which is why the constructor reads includeTitle from bindings[1].
        sIncludes.setIncludes(0,
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_common_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id picks a slot; for example, the view with tv_type found during the walk goes to
        // bindings[2] and becomes tvType.
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.et_reason, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.stv_submit, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyOrdersDetailApplySalesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array, and the private constructor
        // then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyOrdersDetailApplySalesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which includeTitle takes below.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (com.dalsalix.common.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the included binding so its changes come back through onFieldChange as local
        // field 0.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the root carried while it was being mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last, because it touches includeTitle and needs every field set before a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the general invalidation bit; bit 0x1 is kept for changes the
                // toolbar reports.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its next pass also redoes everything.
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
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are zero.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is includeTitle, registered in the constructor; any other slot reports no
                // change.
                return onChangeIncludeTitle((com.dalsalix.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.dalsalix.common.databinding.LayoutCommonToolbarBinding IncludeTitle, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other field id leaves the flags
        // alone and returns false.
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
            // Flags are cleared under the lock before the work, so a change that arrives during
            // the pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work as part of this pass.
        executeBindingsOn(includeTitle);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
