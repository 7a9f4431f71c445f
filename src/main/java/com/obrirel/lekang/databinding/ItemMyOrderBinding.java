/*
 * Binds the order-list item layout to typed fields, one per view the code needs, so callers reach
 * each view without repeated lookups. Either inflate overload expands the layout and hands the
 * resulting root to bind. bind looks up every required id under that root and fails fast with one
 * NullPointerException naming the first missing id. The binding holds no state beyond these final
 * references, so one instance stays tied to the single view tree it was built from and is reused
 * for as long as that tree lives.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.widget.MultiImageView;
import com.dalsalix.common.widget.MyTextView;
import com.obrirel.lekang.R;
import com.obrirel.lekang.widget.MyTimerTextView;

/**
 * All view fields are final and set once in the private constructor, so a binding only exists
 * after bind has found every view, and no field ever holds null.
 */
public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MultiImageView multiImageView;

  @NonNull
  public final RelativeLayout rlImags;

  @NonNull
  public final SuperTextView stvBuyAgain;

  @NonNull
  public final SuperTextView stvDeleteOrder;

  @NonNull
  public final SuperTextView stvEvaluateNow;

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

  @NonNull
  public final MyTextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSubName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalJian;

  @NonNull
  public final View viewLine;

  /**
   * Private so every instance comes through bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ItemMyOrderBinding(@NonNull RelativeLayout rootView, @NonNull HorizontalScrollView hsv,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llTop,
      @NonNull MultiImageView multiImageView, @NonNull RelativeLayout rlImags,
      @NonNull SuperTextView stvBuyAgain, @NonNull SuperTextView stvDeleteOrder,
      @NonNull SuperTextView stvEvaluateNow, @NonNull MyTimerTextView stvImmediatePayment,
      @NonNull SuperTextView stvInvoicing, @NonNull SuperTextView stvModifyDeliveryTime,
      @NonNull SuperTextView stvStatusApplyAfterSale, @NonNull SuperTextView stvStatusCancelMake,
      @NonNull SuperTextView stvStatusCancelOrder, @NonNull SuperTextView stvStatusLookResult,
      @NonNull MyTextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvProductSubName,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTotalJian,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.hsv = hsv;
    this.llMoney = llMoney;
    this.llTop = llTop;
    this.multiImageView = multiImageView;
    this.rlImags = rlImags;
    this.stvBuyAgain = stvBuyAgain;
    this.stvDeleteOrder = stvDeleteOrder;
    this.stvEvaluateNow = stvEvaluateNow;
    this.stvImmediatePayment = stvImmediatePayment;
    this.stvInvoicing = stvInvoicing;
    this.stvModifyDeliveryTime = stvModifyDeliveryTime;
    this.stvStatusApplyAfterSale = stvStatusApplyAfterSale;
    this.stvStatusCancelMake = stvStatusCancelMake;
    this.stvStatusCancelOrder = stvStatusCancelOrder;
    this.stvStatusLookResult = stvStatusLookResult;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProductSubName = tvProductSubName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTotalJian = tvTotalJian;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, which is the view to add to a list or
    // parent container.
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the parent only supplies
    // layout parameters here and bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a non-null parent is required whenever
      // attachToParent is true, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // exactly the view that was not found. Checks run in field order, so only the first missing
    // view is reported even if several are absent.
    missingId: {
      id = R.id.hsv;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment, so a view with this id but of another class raises ClassCastException
      // rather than reaching the null check.
      HorizontalScrollView hsv = rootView.findViewById(R.id.hsv);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(R.id.ll_money);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(R.id.ll_top);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.multi_image_view;
      MultiImageView multiImageView = rootView.findViewById(R.id.multi_image_view);
      if (multiImageView == null) {
        break missingId;
      }

      id = R.id.rl_imags;
      RelativeLayout rlImags = rootView.findViewById(R.id.rl_imags);
      if (rlImags == null) {
        break missingId;
      }

      id = R.id.stv_buy_again;
      SuperTextView stvBuyAgain = rootView.findViewById(R.id.stv_buy_again);
      if (stvBuyAgain == null) {
        break missingId;
      }

      id = R.id.stv_delete_order;
      SuperTextView stvDeleteOrder = rootView.findViewById(R.id.stv_delete_order);
      if (stvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.stv_evaluate_now;
      SuperTextView stvEvaluateNow = rootView.findViewById(R.id.stv_evaluate_now);
      if (stvEvaluateNow == null) {
        break missingId;
      }

      id = R.id.stv_immediate_payment;
      // This slot is a MyTimerTextView rather than a SuperTextView like its neighbours, so the
      // layout must declare that class under this id for the assignment's cast to succeed.
      MyTimerTextView stvImmediatePayment = rootView.findViewById(R.id.stv_immediate_payment);
      if (stvImmediatePayment == null) {
        break missingId;
      }

      id = R.id.stv_invoicing;
      SuperTextView stvInvoicing = rootView.findViewById(R.id.stv_invoicing);
      if (stvInvoicing == null) {
        break missingId;
      }

      id = R.id.stv_modify_delivery_time;
      SuperTextView stvModifyDeliveryTime = rootView.findViewById(R.id.stv_modify_delivery_time);
      if (stvModifyDeliveryTime == null) {
        break missingId;
      }

      id = R.id.stv_status_apply_after_sale;
      SuperTextView stvStatusApplyAfterSale = rootView.findViewById(R.id.stv_status_apply_after_sale);
      if (stvStatusApplyAfterSale == null) {
        break missingId;
      }

      id = R.id.stv_status_cancel_make;
      SuperTextView stvStatusCancelMake = rootView.findViewById(R.id.stv_status_cancel_make);
      if (stvStatusCancelMake == null) {
        break missingId;
      }

      id = R.id.stv_status_cancel_order;
      SuperTextView stvStatusCancelOrder = rootView.findViewById(R.id.stv_status_cancel_order);
      if (stvStatusCancelOrder == null) {
        break missingId;
      }

      id = R.id.stv_status_look_result;
      SuperTextView stvStatusLookResult = rootView.findViewById(R.id.stv_status_look_result);
      if (stvStatusLookResult == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MyTextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(R.id.tv_product_name);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_sub_name;
      TextView tvProductSubName = rootView.findViewById(R.id.tv_product_sub_name);
      if (tvProductSubName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_jian;
      TextView tvTotalJian = rootView.findViewById(R.id.tv_total_jian);
      if (tvTotalJian == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, since it is cast here and returned from getRoot;
      // any other root class throws ClassCastException after all lookups succeed.
      return new ItemMyOrderBinding((RelativeLayout) rootView, hsv, llMoney, llTop, multiImageView,
          rlImags, stvBuyAgain, stvDeleteOrder, stvEvaluateNow, stvImmediatePayment, stvInvoicing,
          stvModifyDeliveryTime, stvStatusApplyAfterSale, stvStatusCancelMake, stvStatusCancelOrder,
          stvStatusLookResult, tvPrice, tvProductName, tvProductSubName, tvStatus, tvTime,
          tvTotalJian, viewLine);
    }
    // This point is reached only through a break, so id always holds the missing view's id.
    // getResourceName gives "package:type/entry", so the message reads like "Missing required view
    // with ID: com.obrirel.lekang:id/ll_money".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException rather than a null field, so a layout
    // edit that drops or renames one of these ids fails the first time bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
