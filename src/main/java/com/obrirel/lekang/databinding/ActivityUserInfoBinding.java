/*
 * Abstract data binding base for the activity_user_info layout. It holds a toolbar with a back
 * image and a title, a delete text, and six RelativeLayout rows with the image or text views named
 * after them. Its static inflate and bind methods defer to the library, which creates the
 * generated subclass. That subclass supplies every view through the constructor. Overloads without
 * a component argument use DataBindingUtil's default component.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrirel.lekang.R;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlBindWx;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlUserName;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBindWx;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDeleteUser;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Sixteen views arrive in alphabetical name order, and the subclass maps its slot array onto
   * this order. _localFieldCount is the number of observable fields the subclass registers.
   */
  public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivHead, RelativeLayout rlBindWx, RelativeLayout rlBirthday,
      RelativeLayout rlHead, RelativeLayout rlPhone, RelativeLayout rlSex,
      RelativeLayout rlUserName, Toolbar toolBar, TextView tvBindWx, TextView tvBirthday,
      TextView tvDeleteUser, TextView tvPhone, TextView tvSex, TextView tvTitle,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.rlBindWx = rlBindWx;
    this.rlBirthday = rlBirthday;
    this.rlHead = rlHead;
    this.rlPhone = rlPhone;
    this.rlSex = rlSex;
    this.rlUserName = rlUserName;
    this.toolBar = toolBar;
    this.tvBindWx = tvBindWx;
    this.tvBirthday = tvBirthday;
    this.tvDeleteUser = tvDeleteUser;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout unattached and with no parent; the library creates and returns the
    // matching binding.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; when attachToRoot is true the inflated view is also added to
    // it.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library matched the view to this layout's binding class.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
