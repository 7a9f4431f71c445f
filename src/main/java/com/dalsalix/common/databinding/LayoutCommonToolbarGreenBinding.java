/*
 * Declares the data-binding holder for layout_common_toolbar_green, with the same five view fields
 * as the plain toolbar holder but tied to its own layout id. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that id, and bind passes an existing view to the library's
 * bind with it. When no component is given, DataBindingUtil's default component is used; the
 * deprecated overloads accept one directly.
 */
package com.dalsalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.common.R;

public abstract class LayoutCommonToolbarGreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleSure;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSure;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then keeps the
   * five views as public final fields.
   */
  public LayoutCommonToolbarGreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivTitleSure, Toolbar toolBar,
      TextView tvTitle, TextView tvTitleSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivTitleSure = ivTitleSure;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.tvTitleSure = tvTitleSure;
  }

  @NonNull
  public static LayoutCommonToolbarGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the caller's root and attachToRoot flag go through to
    // inflateInternal untouched.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonToolbarGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonToolbarGreenBinding>inflateInternal(inflater, R.layout.layout_common_toolbar_green, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonToolbarGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonToolbarGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and without attaching, so the caller must add the resulting root view
    // to a parent itself.
    return ViewDataBinding.<LayoutCommonToolbarGreenBinding>inflateInternal(inflater, R.layout.layout_common_toolbar_green, null, false, component);
  }

  public static LayoutCommonToolbarGreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonToolbarGreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding for layout_common_toolbar_green, since
    // that layout id is what is passed.
    return (LayoutCommonToolbarGreenBinding)bind(component, view, R.layout.layout_common_toolbar_green);
  }
}
