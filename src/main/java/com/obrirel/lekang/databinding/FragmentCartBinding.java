/*
 * Declares typed fields for the fragment_cart layout's views, including the toolbar items, the
 * refreshable cart list, the price texts and the bottom bar with the commit button. It is the
 * abstract data-binding base, not a plain view holder. The static factories never construct it
 * directly; they ask ViewDataBinding to inflate or bind the layout id and receive whichever
 * binding the data-binding framework maps to that layout. The non-deprecated overloads supply
 * DataBindingUtil's default component, while the deprecated ones take the component from the
 * caller.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.widget.MyTextView;
import com.obrirel.lekang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPriceData;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvShopCart;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final SuperTextView stvCommit;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDiscountsDetail;

  @NonNull
  public final MyTextView tvOriginalPrice;

  @NonNull
  public final MyTextView tvOriginalPriceY;

  @NonNull
  public final TextView tvTitleDelete;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Called by the framework's concrete binding, not by app code. _localFieldCount is passed to
   * ViewDataBinding and sets how many observable local fields it tracks; the view arguments are
   * stored unchanged.
   */
  public FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkAll, ImageView ivBack, LinearLayout llPriceData, RelativeLayout rlBottom,
      RelativeLayout rlRoot, RelativeLayout rlTop, RecyclerView rvShopCart,
      SmartRefreshLayout smartrefreshlayout, SuperTextView stvCommit, TextView tvAll,
      TextView tvDiscountsDetail, MyTextView tvOriginalPrice, MyTextView tvOriginalPriceY,
      TextView tvTitleDelete, TextView tvVipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAll = checkAll;
    this.ivBack = ivBack;
    this.llPriceData = llPriceData;
    this.rlBottom = rlBottom;
    this.rlRoot = rlRoot;
    this.rlTop = rlTop;
    this.rvShopCart = rvShopCart;
    this.smartrefreshlayout = smartrefreshlayout;
    this.stvCommit = stvCommit;
    this.tvAll = tvAll;
    this.tvDiscountsDetail = tvDiscountsDetail;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceY = tvOriginalPriceY;
    this.tvTitleDelete = tvTitleDelete;
    this.tvVipPrice = tvVipPrice;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component set on DataBindingUtil, which may be null when
    // none is configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation, optional attachment to root and creation of the binding to
    // ViewDataBinding for the fragment_cart layout id.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout is inflated unattached and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the XML root's layout params are not resolved against
    // any container.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  public static FragmentCartBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_cart view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's lookup is keyed by the layout id, and its result is cast to this type; the
    // view must come from fragment_cart for the lookup to match.
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
