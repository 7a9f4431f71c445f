/*
 * Binds the item_cart_normal layout. A RelativeLayout root holds an image, a select icon, a
 * content row, add and less icons beside a number SuperTextView, a name, two price views and a
 * specification SuperTextView. inflate creates the root detached, adds it to the parent when asked
 * and passes it to bind. bind resolves the ten children by id in field order and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.widget.MyDrawLineTextView;
import com.dalsalix.common.widget.MyTextView;
import com.obrirel.lekang.R;

public final class ItemCartNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed ImageView, unlike stvNumber, so only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView stvAdd;

  @NonNull
  public final ImageView stvLess;

  @NonNull
  public final SuperTextView stvNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MyDrawLineTextView tvOriginalPrice;

  @NonNull
  public final MyTextView tvPayPrice;

  @NonNull
  public final SuperTextView tvSpecification;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ItemCartNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llContent, @NonNull ImageView stvAdd,
      @NonNull ImageView stvLess, @NonNull SuperTextView stvNumber, @NonNull TextView tvName,
      @NonNull MyDrawLineTextView tvOriginalPrice, @NonNull MyTextView tvPayPrice,
      @NonNull SuperTextView tvSpecification) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSelect = ivSelect;
    this.llContent = llContent;
    this.stvAdd = stvAdd;
    this.stvLess = stvLess;
    this.stvNumber = stvNumber;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayPrice = tvPayPrice;
    this.tvSpecification = tvSpecification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root while parent, if any, supplies layout
    // parameters; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.stv_add;
      // The generic findViewById result is cast by the assignment, so a view of another class
      // under stv_add throws ClassCastException rather than returning null.
      ImageView stvAdd = rootView.findViewById(id);
      if (stvAdd == null) {
        break missingId;
      }

      id = R.id.stv_less;
      ImageView stvLess = rootView.findViewById(id);
      if (stvLess == null) {
        break missingId;
      }

      id = R.id.stv_number;
      SuperTextView stvNumber = rootView.findViewById(id);
      if (stvNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      MyDrawLineTextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      MyTextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      SuperTextView tvSpecification = rootView.findViewById(id);
      if (tvSpecification == null) {
        break missingId;
      }

      // Argument order must match the constructor; a view of the wrong type would already have
      // failed at its lookup.
      return new ItemCartNormalBinding((RelativeLayout) rootView, ivHead, ivSelect, llContent,
          stvAdd, stvLess, stvNumber, tvName, tvOriginalPrice, tvPayPrice, tvSpecification);
    }
    // Example: with stv_number absent, the lookups of iv_head through stv_less succeed, id then
    // holds R.id.stv_number, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
