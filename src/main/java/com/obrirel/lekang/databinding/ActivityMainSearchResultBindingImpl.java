/*
 * Creates the concrete search-result binding from a view tree and keeps the flag that drives its
 * rebind cycle. The public constructor lets mapBindings fill an 11-slot array: slot 0 holds the
 * root, and each view whose id is listed in sViewsWithIds goes into its slot. The private
 * constructor casts the slots into the base-class fields. Nothing is observed, so executeBindings
 * only resets mDirtyFlags.
 */
package com.obrirel.lekang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;

public class ActivityMainSearchResultBindingImpl extends ActivityMainSearchResultBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Each index must match a cast in the private constructor: R.id.tv_zh maps to 6, and
      // bindings[6] is passed as tvZh, the last argument.
      sViewsWithIds.put(R.id.tool_bar, 1);
      sViewsWithIds.put(R.id.iv_back, 2);
      sViewsWithIds.put(R.id.et_search, 3);
      sViewsWithIds.put(R.id.iv_search, 4);
      sViewsWithIds.put(R.id.iv_title_shopping_car, 5);
      sViewsWithIds.put(R.id.tv_zh, 6);
      sViewsWithIds.put(R.id.tv_xl, 7);
      sViewsWithIds.put(R.id.tv_price, 8);
      sViewsWithIds.put(R.id.recycler_view_result, 9);
      sViewsWithIds.put(R.id.recycler_view_empty, 10);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMainSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots cover the root at 0 plus ten ids, whose highest index is 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityMainSearchResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (ImageView) bindings[2]
        , (SuperTextView) bindings[4]
        , (ImageView) bindings[5]
        , (RecyclerView) bindings[10]
        , (RecyclerView) bindings[9]
        , (Toolbar) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout marker tag that the library reads from the root during mapping.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so that DataBindingUtil.getBinding(root) finds it.
    setRootTag(root);
    // Sets the dirty flag and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit suffices, because there is no variable or field whose own change needs tracking.
        mDirtyFlags = 0x1L;
    }
    // Asks the library to run executeBindings later rather than immediately.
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
   * Starts with all bits set because initialisers run after super(); the constructor's
   * invalidateAll then sets the flags to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
