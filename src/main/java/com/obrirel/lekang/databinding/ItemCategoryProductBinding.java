/*
 * Wraps the product item layout, whose root is a LinearLayout, and keeps direct references to its
 * eight child views so callers need no repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind, which finds each required child and hands them to the private
 * constructor. bind can also be called on its own for a tree inflated elsewhere. A missing child
 * stops construction with a NullPointerException naming the first absent id, so a finished
 * instance never has a null field.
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
import com.dalsalix.common.widget.MyDrawLineTextView;
import com.dalsalix.common.widget.MyTextView;
import com.obrirel.lekang.R;

public final class ItemCategoryProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView stvBuy;

  @NonNull
  public final SuperTextView stvGroupName;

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

  /**
   * Private, so every instance comes from bind, after each view has been checked as non-null.
   */
  private ItemCategoryProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView stvBuy, @NonNull SuperTextView stvGroupName, @NonNull MyTextView tv01,
      @NonNull TextView tvName, @NonNull MyDrawLineTextView tvPrice, @NonNull MyTextView tvSalePrice,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.stvBuy = stvBuy;
    this.stvGroupName = stvGroupName;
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
  public static ItemCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by the addView below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_category_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryProductBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before it searches, so a break leaves id at the first child not found, and
    // later children are not searched. If tv_name and tv_price were both absent, only tv_name
    // would be reported, because it is checked first.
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

      id = R.id.stv_group_name;
      SuperTextView stvGroupName = rootView.findViewById(id);
      if (stvGroupName == null) {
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

      // The root is cast only after all eight children are found, so a root that is not a
      // LinearLayout fails here with a ClassCastException instead of the missing-view error.
      return new ItemCategoryProductBinding((LinearLayout) rootView, ivHead, stvBuy, stvGroupName,
          tv01, tvName, tvPrice, tvSalePrice, tvSubTitle);
    }
    // getResourceName gives the full form, so the message reads like "Missing required view with
    // ID: com.obrirel.lekang:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
