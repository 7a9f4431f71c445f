/*
 * Concrete data binding for a layout that has a toolbar include, a PDFView and two SuperTextViews.
 * The static tables tell mapBindings where to put each view in a five-slot array. The private
 * constructor passes those slots to the superclass fields. The layout binds no expressions, so the
 * remaining methods only keep a dirty flag, guarded by synchronizing on this. They also forward
 * invalidation, pending checks, the lifecycle owner and execution to the included toolbar binding,
 * which keeps the two bindings in step.
 */
package com.obrirel.lekang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPdfBindingImpl extends ActivityPdfBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root RelativeLayout, 1 the included toolbar binding, and 2 to 4 the
        // views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The root, slot 0, contains a layout_common_toolbar include whose binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.obrirel.lekang.R.layout.layout_common_toolbar});
        // Views that carry no binding tag are found by id here, and each one lands at the slot
        // number given.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obrirel.lekang.R.id.pdfView, 2);
        sViewsWithIds.put(com.obrirel.lekang.R.id.stv_email, 3);
        sViewsWithIds.put(com.obrirel.lekang.R.id.stv_save, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the filled array; its size of 5 must
        // match sIncludes and cover the highest slot used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, id 0, which onFieldChange treats as
        // the included toolbar.
        super(bindingComponent, root, 1
            , (com.dalsalix.common.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (com.coorchice.library.SuperTextView) bindings[4]
            );
        // Registers this binding as the container of includeTitle, so the include's changes report
        // back here.
        setContainedBinding(includeTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright rather than ORing it in, which replaces both bit 0x1 and
                // the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        // Schedules executeBindings; the flags are set first so that pass sees them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are clear.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
            // Field id 0 records the include's change in bit 0x1; returning true makes the library
            // request a rebind.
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
            // No expressions are evaluated, so clearing the flags and running the include's
            // pending bindings is the whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value without storing anything.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
