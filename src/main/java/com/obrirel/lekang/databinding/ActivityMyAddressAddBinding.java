/*
 * Gives typed access to the activity_my_address_add layout: the name, phone and address inputs,
 * the sex radio group, the area row, a switch, the submit row, and the included toolbar. It also
 * provides factories that produce this handle. includeTitle holds the toolbar's own binding rather
 * than a view, so the toolbar's views are reached through it. Overloads without a component
 * argument use DataBindingUtil's default component. The component overloads inflate
 * R.layout.activity_my_address_add through the library or wrap an existing root. A subclass
 * locates every member and passes it to the constructor, which stores each one once in a final
 * field.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.common.databinding.LayoutCommonToolbarBinding;
import com.obrirel.lekang.R;

public abstract class ActivityMyAddressAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * This is a nested binding for the included toolbar layout, so it is also observed by the
   * subclass as a local field.
   */
  @NonNull
  public final LayoutCommonToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelectContact;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final Switch mySwitch;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioGroup rbSex;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final LinearLayout rlSelectMarket;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Members are stored as given. _localFieldCount is the number of observed fields; the subclass
   * passes 1 for the included toolbar binding.
   */
  public ActivityMyAddressAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAddress, EditText etName, EditText etPhoneNumber,
      LayoutCommonToolbarBinding includeTitle, ImageView ivSelect, ImageView ivSelectContact,
      LinearLayout llSubmit, Switch mySwitch, RadioButton rbMan, RadioGroup rbSex,
      RadioButton rbWoman, LinearLayout rlSelectMarket, TextView tv01, TextView tvArea,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.includeTitle = includeTitle;
    this.ivSelect = ivSelect;
    this.ivSelectContact = ivSelectContact;
    this.llSubmit = llSubmit;
    this.mySwitch = mySwitch;
    this.rbMan = rbMan;
    this.rbSex = rbSex;
    this.rbWoman = rbWoman;
    this.rlSelectMarket = rlSelectMarket;
    this.tv01 = tv01;
    this.tvArea = tvArea;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityMyAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the binding registered for this layout id,
    // including the toolbar binding for the include.
    return ViewDataBinding.<ActivityMyAddressAddBinding>inflateInternal(inflater, R.layout.activity_my_address_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is detached and the caller places it, for example with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityMyAddressAddBinding>inflateInternal(inflater, R.layout.activity_my_address_add, null, false, component);
  }

  public static ActivityMyAddressAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAddressAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_my_address_add, because the cast assumes
    // a binding for that layout is returned.
    return (ActivityMyAddressAddBinding)bind(component, view, R.layout.activity_my_address_add);
  }
}
