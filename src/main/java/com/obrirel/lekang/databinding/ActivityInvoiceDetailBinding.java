/*
 * Declares the typed view fields of the invoice detail layout for the data-binding runtime, with a
 * subclass supplying the views. Every inflate and bind overload ends in the runtime with this
 * layout's resource id, using DataBindingUtil's default component when none is given, and casts
 * the result. Instances come only through these factories, and the constructor sets every final
 * field exactly once.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.databinding.LayoutCommonToolbarGreenBinding;
import com.obrirel.lekang.R;

/**
 * Abstract, so the runtime supplies the concrete subclass through inflate or bind.
 */
public abstract class ActivityInvoiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarGreenBinding includeTitle;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SuperTextView stvSubmit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSuiHao;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTypeName;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. Views must follow this
   * exact parameter order; swapping two TextViews of the same type would compile but bind the
   * wrong views.
   */
  public ActivityInvoiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonToolbarGreenBinding includeTitle, LinearLayout llRoot, SuperTextView stvSubmit,
      TextView tvContent, TextView tvEmail, TextView tvPrice, TextView tvSuiHao, TextView tvTime,
      TextView tvTitleName, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.llRoot = llRoot;
    this.stvSubmit = stvSubmit;
    this.tvContent = tvContent;
    this.tvEmail = tvEmail;
    this.tvPrice = tvPrice;
    this.tvSuiHao = tvSuiHao;
    this.tvTime = tvTime;
    this.tvTitleName = tvTitleName;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller has none to pass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime handles attachment to root according to attachToRoot.
    return ViewDataBinding.<ActivityInvoiceDetailBinding>inflateInternal(inflater, R.layout.activity_invoice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied.
    return ViewDataBinding.<ActivityInvoiceDetailBinding>inflateInternal(inflater, R.layout.activity_invoice_detail, null, false, component);
  }

  public static ActivityInvoiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_invoice_detail.
    return (ActivityInvoiceDetailBinding)bind(component, view, R.layout.activity_invoice_detail);
  }
}
