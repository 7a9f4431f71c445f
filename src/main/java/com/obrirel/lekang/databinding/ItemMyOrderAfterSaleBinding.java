/*
 * Binds the item_my_order_after_sale layout, exposing fifteen of its child views as typed final
 * fields. The child views include LinearLayout and RelativeLayout containers, SuperTextView and
 * plain TextView labels, a MultiImageView and a MyTextView. Both inflate overloads create the tree
 * from the layout resource and pass its root to bind. bind resolves each child by id in the order
 * the fields are declared and calls the private constructor only when none is null. A failed
 * lookup ends bind with a NullPointerException naming that id, and a root that is not a
 * RelativeLayout ends it with a ClassCastException. Callers hold the returned binding and reach
 * views through its fields instead of searching the tree again.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemMyOrderAfterSaleBinding implements ViewBinding {
  /**
   * The private root is what getRoot returns; every field below lies inside it, since bind only
   * searches this view's tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Typed as the MultiImageView class from com.dalsalix.common.widget; the view under
   * multi_image_view must be an instance of it.
   */
  @NonNull
  public final MultiImageView multiImageView;

  @NonNull
  public final RelativeLayout rlImags;

  @NonNull
  public final SuperTextView stvStatusCancelMake;

  @NonNull
  public final SuperTextView stvStatusLookResult;

  /**
   * Typed as MyTextView rather than TextView, so the tv_price view in the layout must be that
   * class.
   */
  @NonNull
  public final MyTextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSubName;

  @NonNull
  public final TextView tvSaleNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalJian;

  @NonNull
  public final View viewLine;

  /**
   * Takes the root and all fifteen children in the order bind finds them; the argument order must
   * match the declared parameter types, because several are the same TextView type and would
   * silently swap if reordered.
   */
  private ItemMyOrderAfterSaleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEnd, @NonNull LinearLayout llMoney, @NonNull LinearLayout llTop,
      @NonNull MultiImageView multiImageView, @NonNull RelativeLayout rlImags,
      @NonNull SuperTextView stvStatusCancelMake, @NonNull SuperTextView stvStatusLookResult,
      @NonNull MyTextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSubName, @NonNull TextView tvSaleNo, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTotalJian, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llEnd = llEnd;
    this.llMoney = llMoney;
    this.llTop = llTop;
    this.multiImageView = multiImageView;
    this.rlImags = rlImags;
    this.stvStatusCancelMake = stvStatusCancelMake;
    this.stvStatusLookResult = stvStatusLookResult;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProductSubName = tvProductSubName;
    this.tvSaleNo = tvSaleNo;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTotalJian = tvTotalJian;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the addView call below attaches the
    // view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_order_after_sale, parent, false);
    if (attachToParent) {
      // Adding after inflation leaves the new root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderAfterSaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Fifteen lookups run in sequence, and each one is reached only when every earlier lookup has
    // returned a view.
    missingId: {
      id = R.id.ll_end;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.multi_image_view;
      // The result of findViewById is cast to the declared type at this assignment, so a view of
      // another class under this id throws ClassCastException here, not a NullPointerException.
      MultiImageView multiImageView = rootView.findViewById(id);
      if (multiImageView == null) {
        break missingId;
      }

      id = R.id.rl_imags;
      RelativeLayout rlImags = rootView.findViewById(id);
      if (rlImags == null) {
        break missingId;
      }

      id = R.id.stv_status_cancel_make;
      SuperTextView stvStatusCancelMake = rootView.findViewById(id);
      if (stvStatusCancelMake == null) {
        break missingId;
      }

      id = R.id.stv_status_look_result;
      SuperTextView stvStatusLookResult = rootView.findViewById(id);
      if (stvStatusLookResult == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // Same typing rule as above: a tv_price view that is not a MyTextView fails here.
      MyTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_sub_name;
      TextView tvProductSubName = rootView.findViewById(id);
      if (tvProductSubName == null) {
        break missingId;
      }

      id = R.id.tv_sale_no;
      TextView tvSaleNo = rootView.findViewById(id);
      if (tvSaleNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_jian;
      TextView tvTotalJian = rootView.findViewById(id);
      if (tvTotalJian == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The constructor is reached only after all fifteen lookups succeed, and the cast requires
      // the layout's root to be a RelativeLayout.
      return new ItemMyOrderAfterSaleBinding((RelativeLayout) rootView, llEnd, llMoney, llTop,
          multiImageView, rlImags, stvStatusCancelMake, stvStatusLookResult, tvPrice, tvProductName,
          tvProductSubName, tvSaleNo, tvStatus, tvTime, tvTotalJian, viewLine);
    }
    // With ll_end through tv_time present but tv_total_jian absent, id is R.id.tv_total_jian. The
    // message then ends with the package:id/tv_total_jian name. Later ids such as view_line are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
