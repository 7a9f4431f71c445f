/*
 * Declares the typed view fields of the goods estimate layout for the data-binding runtime, with a
 * subclass supplying the views. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the runtime bind with this layout's resource id. They use
 * DataBindingUtil's default component when the caller gives none, and cast the result to this
 * type. The constructor sets each final field once, so the view references stay fixed for the
 * binding's life.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.databinding.LayoutCommonToolbarBinding;
import com.obrirel.lekang.R;

/**
 * Abstract, so callers obtain instances through inflate or bind, which return a subclass built by
 * the data-binding runtime.
 */
public abstract class ActivityGoodsEstimateBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivShoppingCar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SuperTextView stvAddCart;

  @NonNull
  public final SuperTextView stvAddStall;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. Views must arrive in
   * exactly this parameter order.
   */
  public ActivityGoodsEstimateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonToolbarBinding includeTitle, ImageView ivShop, ImageView ivShoppingCar,
      RecyclerView recyclerView, RelativeLayout rlBottom, SuperTextView stvAddCart,
      SuperTextView stvAddStall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivShop = ivShop;
    this.ivShoppingCar = ivShoppingCar;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.stvAddCart = stvAddCart;
    this.stvAddStall = stvAddStall;
  }

  @NonNull
  public static ActivityGoodsEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers without a custom DataBindingComponent need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view-binding classes, attachment to root here is left to inflateInternal.
    return ViewDataBinding.<ActivityGoodsEstimateBinding>inflateInternal(inflater, R.layout.activity_goods_estimate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the root to a hierarchy itself.
    return ViewDataBinding.<ActivityGoodsEstimateBinding>inflateInternal(inflater, R.layout.activity_goods_estimate, null, false, component);
  }

  public static ActivityGoodsEstimateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsEstimateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime returns the binding type registered for this layout id.
    return (ActivityGoodsEstimateBinding)bind(component, view, R.layout.activity_goods_estimate);
  }
}
