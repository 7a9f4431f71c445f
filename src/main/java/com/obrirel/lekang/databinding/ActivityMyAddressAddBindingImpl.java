/*
 * Builds the add-address binding, including a nested binding for the included toolbar, and links
 * the two so that they rebind together. mapBindings fills 16 slots. sIncludes tells it that the
 * include under the root, in slot 0, is layout_common_toolbar and goes into slot 1 as its own
 * binding. Listed ids fill slots 2 to 15. The nested binding is observed as local field 0: its
 * changes set bit 0x1, while invalidateAll sets bit 0x2. executeBindings clears both bits and then
 * runs the nested binding's pending work.
 */
package com.obrirel.lekang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.common.databinding.LayoutCommonToolbarBinding;
import com.obrirel.lekang.R;

public class ActivityMyAddressAddBindingImpl extends ActivityMyAddressAddBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      // 16 matches the slot count given to mapBindings. setIncludes(0, ...) applies to the view in
      // slot 0, so the toolbar binding lands in slot 1.
      sIncludes = new ViewDataBinding.IncludedLayouts(16);
      sIncludes.setIncludes(0, 
          new String[] {"layout_common_toolbar"},
          new int[] {1},
          new int[] {com.obrirel.lekang.R.layout.layout_common_toolbar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.et_name, 2);
      sViewsWithIds.put(R.id.iv_select_contact, 3);
      sViewsWithIds.put(R.id.rb_sex, 4);
      sViewsWithIds.put(R.id.rb_man, 5);
      sViewsWithIds.put(R.id.rb_woman, 6);
      sViewsWithIds.put(R.id.et_phone_number, 7);
      sViewsWithIds.put(R.id.rl_select_market, 8);
      sViewsWithIds.put(R.id.tv_area, 9);
      sViewsWithIds.put(R.id.iv_select, 10);
      sViewsWithIds.put(R.id.et_address, 11);
      sViewsWithIds.put(R.id.tv_01, 12);
      sViewsWithIds.put(R.id.my_switch, 13);
      sViewsWithIds.put(R.id.ll_submit, 14);
      sViewsWithIds.put(R.id.tv_submit, 15);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMyAddressAddBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Sixteen slots: the root at 0, the include at 1, and the fourteen listed views at 2 to 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityMyAddressAddBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observed field 0 for includeTitle, which matches case 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (EditText) bindings[11]
        , (EditText) bindings[2]
        , (EditText) bindings[7]
        , (LayoutCommonToolbarBinding) bindings[1]
        , (ImageView) bindings[10]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[14]
        , (Switch) bindings[13]
        , (RadioButton) bindings[5]
        , (RadioGroup) bindings[4]
        , (RadioButton) bindings[6]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[15]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of includeTitle. The child's rebind requests then go to
    // this binding, and the child's work runs inside this binding's pass.
    setContainedBinding(this.includeTitle);
    // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit for a full refresh; 0x1 is kept for changes reported by the toolbar
        // binding.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child as well so that a full pass also refreshes the toolbar. The child's
    // request reaches this binding through the container link.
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
    // Pending work in the child counts as pending here, since only this binding's pass executes
    // it.
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so that the toolbar binding follows the same lifecycle as this binding.
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar binding, is observed; any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeTitle((LayoutCommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(LayoutCommonToolbarBinding IncludeTitle, int fieldId) {
    // field id 0 stands for any change of the included binding
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // For example, the flags are 0x2 after construction, a change in the toolbar binding
            // makes them 0x3, and the next executeBindings resets them to 0.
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
    // Runs the child's pending bindings after this binding's own flags are cleared, within the
    // same pass.
    executeBindingsOn(includeTitle);
  }

  /**
   * Starts with all bits set because initialisers run after super(); invalidateAll in the
   * constructor then sets the flags to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
