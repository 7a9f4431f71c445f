/*
 * Holds typed references to every view the order confirmation layout needs, so callers reach them
 * as fields instead of looking them up by ID. Both inflate overloads inflate
 * R.layout.activity_order_confirm, attach the root to a parent if asked, and pass it to bind. bind
 * finds each required view in a fixed order and throws as soon as one is absent. The include_title
 * view is wrapped in its own LayoutCommonToolbarGreenBinding rather than kept as a plain View.
 * Every field is final and set once by the private constructor, which only bind calls after all
 * lookups succeed.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.databinding.LayoutCommonToolbarGreenBinding;
import com.dalsalix.common.widget.MyDrawLineTextView;
import com.dalsalix.common.widget.MyTextView;
import com.obrirel.lekang.R;

public final class ActivityOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final LayoutCommonToolbarGreenBinding includeTitle;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RadioButton rbAliPay;

  @NonNull
  public final RadioButton rbWechatPay;

  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlChoiceAddress;

  @NonNull
  public final RelativeLayout rlProductMore;

  @NonNull
  public final RelativeLayout rlProductOne;

  @NonNull
  public final RelativeLayout rlRemarks;

  @NonNull
  public final SuperTextView stvPay;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDiscountCouponNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final MyDrawLineTextView tvOriginalPrice;

  @NonNull
  public final TextView tvPayAli;

  @NonNull
  public final MyTextView tvPayPrice;

  @NonNull
  public final TextView tvPayWechat;

  @NonNull
  public final TextView tvPersonAndPhone;

  @NonNull
  public final MyTextView tvPreferentialPrice;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final MyTextView tvShippingFreePay;

  @NonNull
  public final MyDrawLineTextView tvShippingFreePrice;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final MyTextView tvTotalPayPrice;

  @NonNull
  public final MyTextView tvTotalPrice;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Private, so the only way to get an instance is bind or inflate. The arguments arrive in field
   * order and are already checked non-null by bind, so the body only assigns them.
   */
  private ActivityOrderConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hsv, @NonNull LayoutCommonToolbarGreenBinding includeTitle,
      @NonNull ImageView iv01, @NonNull ImageView ivHead, @NonNull LinearLayout llImgs,
      @NonNull LinearLayout llPrice, @NonNull RadioButton rbAliPay,
      @NonNull RadioButton rbWechatPay, @NonNull RadioGroup rgPay, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlChoiceAddress, @NonNull RelativeLayout rlProductMore,
      @NonNull RelativeLayout rlProductOne, @NonNull RelativeLayout rlRemarks,
      @NonNull SuperTextView stvPay, @NonNull TextView tv02, @NonNull TextView tv03,
      @NonNull TextView tv04, @NonNull TextView tvAddress, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvDiscountCouponNumber, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull MyDrawLineTextView tvOriginalPrice, @NonNull TextView tvPayAli,
      @NonNull MyTextView tvPayPrice, @NonNull TextView tvPayWechat,
      @NonNull TextView tvPersonAndPhone, @NonNull MyTextView tvPreferentialPrice,
      @NonNull TextView tvRemarks, @NonNull MyTextView tvShippingFreePay,
      @NonNull MyDrawLineTextView tvShippingFreePrice, @NonNull TextView tvTotalNumber,
      @NonNull MyTextView tvTotalPayPrice, @NonNull MyTextView tvTotalPrice,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.hsv = hsv;
    this.includeTitle = includeTitle;
    this.iv01 = iv01;
    this.ivHead = ivHead;
    this.llImgs = llImgs;
    this.llPrice = llPrice;
    this.rbAliPay = rbAliPay;
    this.rbWechatPay = rbWechatPay;
    this.rgPay = rgPay;
    this.rlBottom = rlBottom;
    this.rlChoiceAddress = rlChoiceAddress;
    this.rlProductMore = rlProductMore;
    this.rlProductOne = rlProductOne;
    this.rlRemarks = rlRemarks;
    this.stvPay = stvPay;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tvAddress = tvAddress;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDiscountCouponNumber = tvDiscountCouponNumber;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayAli = tvPayAli;
    this.tvPayPrice = tvPayPrice;
    this.tvPayWechat = tvPayWechat;
    this.tvPersonAndPhone = tvPersonAndPhone;
    this.tvPreferentialPrice = tvPreferentialPrice;
    this.tvRemarks = tvRemarks;
    this.tvShippingFreePay = tvShippingFreePay;
    this.tvShippingFreePrice = tvShippingFreePrice;
    this.tvTotalNumber = tvTotalNumber;
    this.tvTotalPayPrice = tvTotalPayPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outermost view of the layout, the one to pass to setContentView or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes that need a parent are not
    // resolved, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout params from that
    // parent but defers the add, so the view is attached only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_order_confirm, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    // Lookup happens after the add, so if bind throws for a missing view, the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out with id still holding the ID that was not found, which skips
    // the return. Code after the block therefore runs only on a miss. For example, if tv_name is
    // absent, id equals R.id.tv_name when the error message is built.
    missingId: {
      // Lookup order decides which ID is reported when several views are absent: only the first
      // one in this sequence is named.
      id = R.id.hsv;
      // findViewById searches rootView itself and all of its descendants, so a match may sit at
      // any depth.
      HorizontalScrollView hsv = rootView.findViewById(id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Fetched as a plain View because the included layout's root type belongs to that layout,
      // not to this one.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included layout's inner views are resolved by its own binding class from this root.
      LayoutCommonToolbarGreenBinding binding_includeTitle = LayoutCommonToolbarGreenBinding.bind(includeTitle);

      id = R.id.iv_01;
      ImageView iv01 = rootView.findViewById(id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_imgs;
      LinearLayout llImgs = rootView.findViewById(id);
      if (llImgs == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rb_ali_pay;
      RadioButton rbAliPay = rootView.findViewById(id);
      if (rbAliPay == null) {
        break missingId;
      }

      id = R.id.rb_wechat_pay;
      RadioButton rbWechatPay = rootView.findViewById(id);
      if (rbWechatPay == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      RadioGroup rgPay = rootView.findViewById(id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_choice_address;
      RelativeLayout rlChoiceAddress = rootView.findViewById(id);
      if (rlChoiceAddress == null) {
        break missingId;
      }

      id = R.id.rl_product_more;
      RelativeLayout rlProductMore = rootView.findViewById(id);
      if (rlProductMore == null) {
        break missingId;
      }

      id = R.id.rl_product_one;
      RelativeLayout rlProductOne = rootView.findViewById(id);
      if (rlProductOne == null) {
        break missingId;
      }

      id = R.id.rl_remarks;
      RelativeLayout rlRemarks = rootView.findViewById(id);
      if (rlRemarks == null) {
        break missingId;
      }

      id = R.id.stv_pay;
      SuperTextView stvPay = rootView.findViewById(id);
      if (stvPay == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = rootView.findViewById(id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = rootView.findViewById(id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = rootView.findViewById(id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_discount_coupon_number;
      TextView tvDiscountCouponNumber = rootView.findViewById(id);
      if (tvDiscountCouponNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      // findViewById is generic, so the cast happens at this assignment. A view with this ID that
      // is not a MyDrawLineTextView throws ClassCastException here rather than returning null.
      MyDrawLineTextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_ali;
      TextView tvPayAli = rootView.findViewById(id);
      if (tvPayAli == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      MyTextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_wechat;
      TextView tvPayWechat = rootView.findViewById(id);
      if (tvPayWechat == null) {
        break missingId;
      }

      id = R.id.tv_person_and_phone;
      TextView tvPersonAndPhone = rootView.findViewById(id);
      if (tvPersonAndPhone == null) {
        break missingId;
      }

      id = R.id.tv_preferential_price;
      MyTextView tvPreferentialPrice = rootView.findViewById(id);
      if (tvPreferentialPrice == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_shipping_free_pay;
      MyTextView tvShippingFreePay = rootView.findViewById(id);
      if (tvShippingFreePay == null) {
        break missingId;
      }

      id = R.id.tv_shipping_free_price;
      MyDrawLineTextView tvShippingFreePrice = rootView.findViewById(id);
      if (tvShippingFreePrice == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_pay_price;
      MyTextView tvTotalPayPrice = rootView.findViewById(id);
      if (tvTotalPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      MyTextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityOrderConfirmBinding((RelativeLayout) rootView, hsv, binding_includeTitle,
          iv01, ivHead, llImgs, llPrice, rbAliPay, rbWechatPay, rgPay, rlBottom, rlChoiceAddress,
          rlProductMore, rlProductOne, rlRemarks, stvPay, tv02, tv03, tv04, tvAddress,
          tvDeliveryTime, tvDiscountCouponNumber, tvName, tvNumber, tvOriginalPrice, tvPayAli,
          tvPayPrice, tvPayWechat, tvPersonAndPhone, tvPreferentialPrice, tvRemarks,
          tvShippingFreePay, tvShippingFreePrice, tvTotalNumber, tvTotalPayPrice, tvTotalPrice,
          tvUnitPrice);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/tv_name, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
