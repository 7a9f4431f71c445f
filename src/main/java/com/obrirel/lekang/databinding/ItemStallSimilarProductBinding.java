/*
 * Keeps typed references to the seven child views of the item_stall_similar_product layout and to
 * its LinearLayout root. inflate creates the tree, attaches it on request, and passes it to bind.
 * bind looks up each child by id in declaration order and constructs the instance only when none
 * is missing. Fields are final and assigned once, so a binding always points at the views of the
 * tree it was built from.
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

import com.dalsalix.common.widget.MyDrawLineTextView;
import com.dalsalix.common.widget.MyTextView;
import com.obrirel.lekang.R;

public final class ItemStallSimilarProductBinding implements ViewBinding {
  /**
   * The view that was inflated or passed to bind. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Declared as ImageView, so the layout's stv_buy must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView stvBuy;

  @NonNull
  public final MyTextView tv01;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as MyDrawLineTextView; bind's lookup for tv_price is assigned to this type, and a view
   * of another class fails with ClassCastException.
   */
  @NonNull
  public final MyDrawLineTextView tvPrice;

  @NonNull
  public final MyTextView tvSalePrice;

  @NonNull
  public final TextView tvSubTitle;

  private ItemStallSimilarProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView stvBuy, @NonNull MyTextView tv01, @NonNull TextView tvName,
      @NonNull MyDrawLineTextView tvPrice, @NonNull MyTextView tvSalePrice,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.stvBuy = stvBuy;
    this.tv01 = tv01;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStallSimilarProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached root, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStallSimilarProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The parent, when given, only affects
    // layout params until addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_stall_similar_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStallSimilarProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.stv_buy;
      ImageView stvBuy = rootView.findViewById(id);
      if (stvBuy == null) {
        break missingId;
      }

      id = R.id.tv_01;
      MyTextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MyDrawLineTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      MyTextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root must be a LinearLayout for the cast.
      return new ItemStallSimilarProductBinding((LinearLayout) rootView, ivHead, stvBuy, tv01,
          tvName, tvPrice, tvSalePrice, tvSubTitle);
    }
    // id names the first view in lookup order that was not found. A layout with only tv_sub_title
    // missing reports tv_sub_title, because all earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
