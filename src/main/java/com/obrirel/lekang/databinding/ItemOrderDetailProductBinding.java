/*
 * Binds the views of the item_order_detail_product layout to typed fields. inflate loads the
 * layout and hands its root to bind. bind looks up each child by id in a fixed order, then builds
 * the instance through the private constructor. The first view that cannot be found stops the
 * lookups, and its resource name is reported in a NullPointerException.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.widget.MyTextView;
import com.obrirel.lekang.R;

public final class ItemOrderDetailProductBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the root to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final SuperTextView stvAddCart;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MyTextView tvPrice;

  private ItemOrderDetailProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull SuperTextView stvAddCart, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull MyTextView tvPrice) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.stvAddCart = stvAddCart;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false, so the parent only shapes the root's layout params;
    // attaching is done below instead, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailProductBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    // Lookups run in field order, and each assigns id before the search so a break leaves the
    // failing id behind.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.stv_add_cart;
      SuperTextView stvAddCart = rootView.findViewById(id);
      if (stvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MyTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemOrderDetailProductBinding((LinearLayout) rootView, ivHead, stvAddCart,
          tvContent, tvName, tvPrice);
    }
    // Reached only through a break; if tv_content were absent, iv_head and stv_add_cart would
    // already be found and the message would name tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
