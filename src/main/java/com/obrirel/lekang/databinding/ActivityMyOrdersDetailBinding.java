/*
 * Gives typed, final references to every view with an id in the activity_my_orders_detail layout,
 * so an order-detail screen can reach its status area, action buttons, address and courier rows,
 * product list, price summary and remark without looking views up by id. Callers get an instance
 * from one of the inflate overloads, which build the view tree from the layout, or from bind,
 * which wraps a tree already inflated. Both routes end in the data binding library. The library
 * creates the concrete subclass, which fills every field through the constructor. The fields are
 * assigned once there and never reassigned, so they stay valid for the life of the binding.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.dalsalix.common.widget.MyDrawLineTextView;
import com.obrirel.lekang.R;
import com.obrirel.lekang.widget.ExpandableTextView;
import com.obrirel.lekang.widget.MyTimerTextView;

/**
 * Abstract, so instances come from inflate or bind, which return the concrete
 * ActivityMyOrdersDetailBindingImpl; code should hold this type rather than construct one.
 */
public abstract class ActivityMyOrdersDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ExpandableTextView etvRemark;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPostNameHead;

  @NonNull
  public final ImageView ivProductMore;

  @NonNull
  public final ImageView ivTitleSure;

  @NonNull
  public final LinearLayout llPostMan;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPayWay;

  @NonNull
  public final RelativeLayout rlProductMore;

  /**
   * rlProductMoreClick and rlRemark are LinearLayouts despite their prefix, unlike rlPayWay,
   * rlProductMore and rlTop, so casting either to RelativeLayout would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlProductMoreClick;

  @NonNull
  public final LinearLayout rlRemark;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SuperTextView stvBuyAgain;

  @NonNull
  public final SuperTextView stvCallPostman;

  @NonNull
  public final SuperTextView stvCopy;

  @NonNull
  public final SuperTextView stvDeleteOrder;

  @NonNull
  public final SuperTextView stvEvaluateNow;

  /**
   * Unlike the other stv buttons, which are SuperTextView, this one is a MyTimerTextView, so code
   * driving it must use that widget's own API.
   */
  @NonNull
  public final MyTimerTextView stvImmediatePayment;

  @NonNull
  public final SuperTextView stvInvoicing;

  @NonNull
  public final SuperTextView stvModifyDeliveryTime;

  @NonNull
  public final SuperTextView stvStatusApplyAfterSale;

  @NonNull
  public final SuperTextView stvStatusCancelMake;

  @NonNull
  public final SuperTextView stvStatusCancelOrder;

  @NonNull
  public final SuperTextView stvStatusLookResult;

  /**
   * This is the AppCompat Toolbar class, the type that AppCompatActivity.setSupportActionBar
   * accepts, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvCrateTime;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvOpenInvoiceGo;

  @NonNull
  public final TextView tvOpenInvoiceShow;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * Typed as MyDrawLineTextView rather than TextView, so any behaviour beyond plain text comes
   * from that widget.
   */
  @NonNull
  public final MyDrawLineTextView tvOriginalDeliveryCost;

  @NonNull
  public final TextView tvPayDeliveryCost;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayWayName;

  @NonNull
  public final TextView tvPostManName;

  @NonNull
  public final TextView tvProductMoreNumber;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvStatusDescription;

  @NonNull
  public final TextView tvStatusName;

  /**
   * Typed only as View, so anything beyond View methods needs a cast to its real class.
   */
  @NonNull
  public final View viewLine01;

  /**
   * Views arrive purely by position, and the concrete subclass passes them in this exact order.
   * Adding, removing or reordering a parameter must be matched there. Swapping two neighbours of
   * the same type, such as two TextViews, would still compile but bind the wrong views.
   * _localFieldCount is the number of observable fields the base class tracks; the concrete
   * subclass passes 0.
   */
  public ActivityMyOrdersDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator,
      ExpandableTextView etvRemark, ImageButton expandCollapse, TextView expandableText,
      HorizontalScrollView hsv, ImageView ivBack, ImageView ivPostNameHead,
      ImageView ivProductMore, ImageView ivTitleSure, LinearLayout llPostMan, LinearLayout llRoot,
      LinearLayout llStatus, NestedScrollView nestedScrollView, RecyclerView recyclerView,
      RelativeLayout rlPayWay, RelativeLayout rlProductMore, LinearLayout rlProductMoreClick,
      LinearLayout rlRemark, RelativeLayout rlTop, SuperTextView stvBuyAgain,
      SuperTextView stvCallPostman, SuperTextView stvCopy, SuperTextView stvDeleteOrder,
      SuperTextView stvEvaluateNow, MyTimerTextView stvImmediatePayment,
      SuperTextView stvInvoicing, SuperTextView stvModifyDeliveryTime,
      SuperTextView stvStatusApplyAfterSale, SuperTextView stvStatusCancelMake,
      SuperTextView stvStatusCancelOrder, SuperTextView stvStatusLookResult, Toolbar toolbar,
      TextView tvAddressName, TextView tvArriveTime, TextView tvCrateTime,
      TextView tvDiscountAmount, TextView tvNamePhone, TextView tvOpenInvoiceGo,
      TextView tvOpenInvoiceShow, TextView tvOrderNumber, MyDrawLineTextView tvOriginalDeliveryCost,
      TextView tvPayDeliveryCost, TextView tvPayPrice, TextView tvPayWayName,
      TextView tvPostManName, TextView tvProductMoreNumber, TextView tvProductPrice,
      TextView tvStatusDescription, TextView tvStatusName, View viewLine01) {
    // The base class must record the component, root and field count first, as Java requires,
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.etvRemark = etvRemark;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.hsv = hsv;
    this.ivBack = ivBack;
    this.ivPostNameHead = ivPostNameHead;
    this.ivProductMore = ivProductMore;
    this.ivTitleSure = ivTitleSure;
    this.llPostMan = llPostMan;
    this.llRoot = llRoot;
    this.llStatus = llStatus;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.rlPayWay = rlPayWay;
    this.rlProductMore = rlProductMore;
    this.rlProductMoreClick = rlProductMoreClick;
    this.rlRemark = rlRemark;
    this.rlTop = rlTop;
    this.stvBuyAgain = stvBuyAgain;
    this.stvCallPostman = stvCallPostman;
    this.stvCopy = stvCopy;
    this.stvDeleteOrder = stvDeleteOrder;
    this.stvEvaluateNow = stvEvaluateNow;
    this.stvImmediatePayment = stvImmediatePayment;
    this.stvInvoicing = stvInvoicing;
    this.stvModifyDeliveryTime = stvModifyDeliveryTime;
    this.stvStatusApplyAfterSale = stvStatusApplyAfterSale;
    this.stvStatusCancelMake = stvStatusCancelMake;
    this.stvStatusCancelOrder = stvStatusCancelOrder;
    this.stvStatusLookResult = stvStatusLookResult;
    this.toolbar = toolbar;
    this.tvAddressName = tvAddressName;
    this.tvArriveTime = tvArriveTime;
    this.tvCrateTime = tvCrateTime;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvNamePhone = tvNamePhone;
    this.tvOpenInvoiceGo = tvOpenInvoiceGo;
    this.tvOpenInvoiceShow = tvOpenInvoiceShow;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOriginalDeliveryCost = tvOriginalDeliveryCost;
    this.tvPayDeliveryCost = tvPayDeliveryCost;
    this.tvPayPrice = tvPayPrice;
    this.tvPayWayName = tvPayWayName;
    this.tvPostManName = tvPostManName;
    this.tvProductMoreNumber = tvProductMoreNumber;
    this.tvProductPrice = tvProductPrice;
    this.tvStatusDescription = tvStatusDescription;
    this.tvStatusName = tvStatusName;
    this.viewLine01 = viewLine01;
  }

  /**
   * Delegates with the default component from DataBindingUtil, which ends in inflateInternal with
   * a null parent and attachToRoot false. The returned root therefore has no parent, and the
   * caller must add it to a hierarchy, for example via setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMyOrdersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows standard LayoutInflater rules: root supplies the layout params, and attachToRoot true
   * also adds the inflated view to root. A null root with attachToRoot true attaches nothing.
   */
  @NonNull
  public static ActivityMyOrdersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate route that takes a parent ends here. inflateInternal inflates
   * R.layout.activity_my_orders_detail and returns the binding object the library created for it,
   * which this method returns to the caller.
   */
  @Deprecated
  @NonNull
  public static ActivityMyOrdersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyOrdersDetailBinding)ViewDataBinding.<ActivityMyOrdersDetailBinding>inflateInternal(inflater, R.layout.activity_my_orders_detail, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with the parent fixed to null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static ActivityMyOrdersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMyOrdersDetailBinding)ViewDataBinding.<ActivityMyOrdersDetailBinding>inflateInternal(inflater, R.layout.activity_my_orders_detail, null, false, component);
  }

  /**
   * For a view tree inflated elsewhere. The view must be the root of activity_my_orders_detail,
   * since binding resolves against that layout id.
   */
  public static ActivityMyOrdersDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component, the view and this layout's id to ViewDataBinding.bind, which produces the
   * concrete binding for an existing tree instead of inflating a new one.
   */
  @Deprecated
  public static ActivityMyOrdersDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyOrdersDetailBinding)bind(component, view, R.layout.activity_my_orders_detail);
  }
}
