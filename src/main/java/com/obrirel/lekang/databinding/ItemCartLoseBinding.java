/*
 * Binds the item_cart_lose layout. Its RelativeLayout root holds an image, name, select and clear
 * texts, two price views, a specification SuperTextView, a content row, a top row and a line view.
 * inflate creates the root detached, adds it to the parent on request and hands it to bind. bind
 * looks up each child in field order and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name. rlRoot is not looked up, because bind uses
 * the root view itself for it.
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

public final class ItemCartLoseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Refers to the same view as rootView: bind assigns the passed root here instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvClearLose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MyDrawLineTextView tvOriginalPrice;

  @NonNull
  public final MyTextView tvPayPrice;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final SuperTextView tvSpecification;

  @NonNull
  public final View viewLine;

  /**
   * Only reachable through bind, which has already checked that every looked-up argument is
   * non-null.
   */
  private ItemCartLoseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvClearLose, @NonNull TextView tvName,
      @NonNull MyDrawLineTextView tvOriginalPrice, @NonNull MyTextView tvPayPrice,
      @NonNull TextView tvSelect, @NonNull SuperTextView tvSpecification, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.rlRoot = rlRoot;
    this.rlTop = rlTop;
    this.tvClearLose = tvClearLose;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayPrice = tvPayPrice;
    this.tvSelect = tvSelect;
    this.tvSpecification = tvSpecification;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartLoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root while parent, if any, supplies layout
    // parameters; attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_cart_lose, parent, false);
    if (attachToParent) {
      // The one-argument inflate passes null with false, so addView is reached only with a
      // caller-supplied parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartLoseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The root itself serves as rlRoot, so there is no lookup or null check here and id keeps
      // its previous value; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_clear_lose;
      TextView tvClearLose = rootView.findViewById(id);
      if (tvClearLose == null) {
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

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      SuperTextView tvSpecification = rootView.findViewById(id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor order; the root is passed both as rootView and as
      // rlRoot.
      return new ItemCartLoseBinding((RelativeLayout) rootView, ivHead, llContent, rlRoot, rlTop,
          tvClearLose, tvName, tvOriginalPrice, tvPayPrice, tvSelect, tvSpecification, viewLine);
    }
    // Example: if tv_clear_lose is absent, id still holds R.id.tv_clear_lose when the block is
    // left, so the message names that resource, and tv_name and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
