/*
 * Builds the concrete binding for the category fragment layout: mapBindings fills a 15-slot array
 * from the id table, and the constructor casts each slot into the parent's view fields in the
 * parent's parameter order. The root LinearLayout stays private here because the parent has no
 * field for it. Nothing is observed, so the dirty flags are the only state, set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings under the object lock.
 */
package com.obrirel.lekang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrirel.lekang.R;

/**
 * The layout declares no variables or expressions, so only the view lookup and the dirty-flag
 * bookkeeping do any work.
 */
public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings records only the root and the views with ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 follow this table and slot 0 is the root; for example, common_tab_layout
        // goes to bindings[8], which becomes the first constructor argument.
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.stv_search, 3);
        sViewsWithIds.put(R.id.iv_stall, 4);
        sViewsWithIds.put(R.id.smartrefreshlayout, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.recycler_view_left, 7);
        sViewsWithIds.put(R.id.common_tab_layout, 8);
        sViewsWithIds.put(R.id.iv_show_more_bg, 9);
        sViewsWithIds.put(R.id.iv_show_more, 10);
        sViewsWithIds.put(R.id.recycler_view_product, 11);
        sViewsWithIds.put(R.id.ll_tabs, 12);
        sViewsWithIds.put(R.id.recycler_view_tabs, 13);
        sViewsWithIds.put(R.id.view_animate_car, 14);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each index must match
        // its id in the table above.
        super(bindingComponent, root, 0
            , (com.dalsalix.common.widget.EnhanceTabLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.view.View) bindings[14]
            );
        // The root, slot 0, is kept only here and is cleared of its marker tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the dirty flag so the first pending-bindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can make this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
