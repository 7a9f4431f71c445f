/*
 * Abstract data binding base for the activity_system_setting layout. It declares the public view
 * fields. Its static factories hand inflation and binding to the data binding library, which
 * creates the generated subclass that fills those fields. The overloads without a component
 * argument pass DataBindingUtil's default component. The fields are final and set only in the
 * constructor, so callers see the views as they were mapped at creation.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.databinding.LayoutCommonToolbarBinding;
import com.obrirel.lekang.R;

public abstract class ActivitySystemSettingBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivUpdateMark;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final SuperTextView tvLoginOut;

  @NonNull
  public final TextView tvPj;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Views arrive in alphabetical field order, so a subclass must reorder whatever slots it holds.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  public ActivitySystemSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonToolbarBinding includeTitle, ImageView ivUpdateMark,
      TextView tvAboutMe, TextView tvCacheSize, TextView tvClearCache, SuperTextView tvLoginOut,
      TextView tvPj, TextView tvPrivacyAgreement, TextView tvUpdate, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivUpdateMark = ivUpdateMark;
    this.tvAboutMe = tvAboutMe;
    this.tvCacheSize = tvCacheSize;
    this.tvClearCache = tvClearCache;
    this.tvLoginOut = tvLoginOut;
    this.tvPj = tvPj;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUpdate = tvUpdate;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout with no parent and no attachment, and returns the
    // binding the library creates for the inflated root.
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, null, false, component);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; when attachToRoot is true the inflated view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, root, attachToRoot, component);
  }

  public static ActivitySystemSettingBinding bind(@NonNull View view) {
    // Same as the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the view and layout id; the cast assumes the view was
    // inflated from activity_system_setting.
    return (ActivitySystemSettingBinding)bind(component, view, R.layout.activity_system_setting);
  }
}
