/*
 * Binds the seven views of the item_search_product_grid layout to typed fields. inflate loads the
 * layout and passes its root to bind. bind finds each child by id, checks each result for null and
 * only then constructs the binding, so a returned instance has every field set. A missing view
 * ends binding with a NullPointerException that carries the resource name of the first id not
 * found.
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

public final class ItemSearchProductGridBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; only a LinearLayout root passes the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView stvBuy;

  @NonNull
  public final MyTextView tv01;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MyDrawLineTextView tvPrice;

  @NonNull
  public final MyTextView tvSalePrice;

  @NonNull
  public final TextView tvSubTitle;

  private ItemSearchProductGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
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

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ItemSearchProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the root itself; the parent still supplies
    // layout params, and attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_search_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchProductGridBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    // Checks ids in field order, from iv_head to tv_sub_title, storing each in id before the
    // search.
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

      // The cast runs only after all seven views are found, so a missing child is reported before
      // a wrong root type would be.
      return new ItemSearchProductGridBinding((LinearLayout) rootView, ivHead, stvBuy, tv01, tvName,
          tvPrice, tvSalePrice, tvSubTitle);
    }
    // If tv_01 were absent, iv_head and stv_buy would already be found and the exception would
    // name tv_01; later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
