/*
 * Builds the concrete search-screen binding by collecting the layout's views into an array, and
 * keeps a dirty flag for the binding cycle. The public constructor has mapBindings walk the root
 * and put each view whose id appears in sViewsWithIds into that id's slot, with slot 0 holding the
 * root. The private constructor then casts each slot to its field type. No observable field is
 * tracked, so a rebind pass only clears mDirtyFlags.
 */
package com.obrirel.lekang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.widget.MaxHeightRecyclerView;
import com.obrirel.lekang.R;

public class ActivityMainSearchBindingImpl extends ActivityMainSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Slot numbers must match the casts in the private constructor: R.id.et_search maps to 3, so
      // bindings[3] becomes etSearch.
      sViewsWithIds.put(R.id.tool_bar, 1);
      sViewsWithIds.put(R.id.iv_back, 2);
      sViewsWithIds.put(R.id.et_search, 3);
      sViewsWithIds.put(R.id.iv_search, 4);
      sViewsWithIds.put(R.id.ll_search_history, 5);
      sViewsWithIds.put(R.id.iv_delete_history, 6);
      sViewsWithIds.put(R.id.recycler_view_search_history, 7);
      sViewsWithIds.put(R.id.iv_hot_refresh, 8);
      sViewsWithIds.put(R.id.recycler_view_search_hot, 9);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMainSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots hold the root at 0 plus the nine listed ids, whose highest index is 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityMainSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[8]
        , (SuperTextView) bindings[4]
        , (LinearLayout) bindings[5]
        , (MaxHeightRecyclerView) bindings[7]
        , (RecyclerView) bindings[9]
        , (Toolbar) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's tag removes the layout marker the library reads while mapping.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it
    // later.
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough here, because the flag only records that a pass is due.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for later instead of running it now.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Field initialisers run after super(), so the flags start with all bits set; the constructor's
   * invalidateAll then narrows them to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
