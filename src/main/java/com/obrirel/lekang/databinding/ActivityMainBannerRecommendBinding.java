/*
 * Declares the view fields of the data binding for the banner recommend screen, which a concrete
 * subclass fills by passing the mapped views to the constructor. The static inflate and bind
 * methods route through ViewDataBinding for the layout activity_main_banner_recommend. The
 * overloads without a component argument supply DataBindingUtil's default component.
 */
package com.obrirel.lekang.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;

public abstract class ActivityMainBannerRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SuperTextView ivSearch;

  @NonNull
  public final ImageView ivTitleShoppingCar;

  @NonNull
  public final RecyclerView recyclerViewResult;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXl;

  @NonNull
  public final TextView tvZh;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the implementation
   * in this document passes 0.
   */
  public ActivityMainBannerRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, SuperTextView ivSearch, ImageView ivTitleShoppingCar,
      RecyclerView recyclerViewResult, Toolbar toolBar, TextView tvPrice, TextView tvTitle,
      TextView tvXl, TextView tvZh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivTitleShoppingCar = ivTitleShoppingCar;
    this.recyclerViewResult = recyclerViewResult;
    this.toolBar = toolBar;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvXl = tvXl;
    this.tvZh = tvZh;
  }

  @NonNull
  public static ActivityMainBannerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the app-wide default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBannerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a detached view with no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityMainBannerRecommendBinding>inflateInternal(inflater, R.layout.activity_main_banner_recommend, null, false, component);
  }

  @NonNull
  public static ActivityMainBannerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBannerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return ViewDataBinding.<ActivityMainBannerRecommendBinding>inflateInternal(inflater, R.layout.activity_main_banner_recommend, root, attachToRoot, component);
  }

  public static ActivityMainBannerRecommendBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBannerRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind in ViewDataBinding resolves a binding for the given layout ID; the cast
    // gives it this type.
    return (ActivityMainBannerRecommendBinding)bind(component, view, R.layout.activity_main_banner_recommend);
  }
}
