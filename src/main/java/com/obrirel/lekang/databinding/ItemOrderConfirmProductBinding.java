/*
 * Binds the product row of the order-confirm layout, rooted in a RelativeLayout, to seven typed
 * view fields. inflate expands the layout and hands its root to bind. bind resolves each id in
 * order and either builds the binding with all references or throws a NullPointerException naming
 * the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.dalsalix.common.widget.MyDrawLineTextView;
import com.dalsalix.common.widget.MyTextView;
import com.obrirel.lekang.R;

/**
 * Holds only final view references filled once by bind; nothing here sets text or state, so
 * callers populate these views themselves.
 */
public final class ItemOrderConfirmProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Typed as MyDrawLineTextView, so the layout must declare that class under tv_original_price or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyDrawLineTextView tvOriginalPrice;

  @NonNull
  public final MyTextView tvPayPrice;

  @NonNull
  public final TextView tvUnitPrice;

  private ItemOrderConfirmProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHead, @NonNull LinearLayout llPrice, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull MyDrawLineTextView tvOriginalPrice,
      @NonNull MyTextView tvPayPrice, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llPrice = llPrice;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayPrice = tvPayPrice;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is always the layout's own root; a non-null parent
    // only lends its layout parameters.
    View root = inflater.inflate(R.layout.item_order_confirm_product, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id ahead of each findViewById is what lets the code after this block report which
    // lookup failed. A new check that did not assign id first would report the previous view's id
    // instead.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(R.id.ll_price);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      MyDrawLineTextView tvOriginalPrice = rootView.findViewById(R.id.tv_original_price);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      MyTextView tvPayPrice = rootView.findViewById(R.id.tv_pay_price);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = rootView.findViewById(R.id.tv_unit_price);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding a view whose root is another class throws
      // ClassCastException here.
      return new ItemOrderConfirmProductBinding((RelativeLayout) rootView, ivHead, llPrice, tvName,
          tvNumber, tvOriginalPrice, tvPayPrice, tvUnitPrice);
    }
    // Message form: "Missing required view with ID: com.obrirel.lekang:id/tv_pay_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
