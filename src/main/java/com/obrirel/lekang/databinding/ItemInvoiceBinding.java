/*
 * Provides typed access to the fourteen named views of the item_invoice layout, whose root is a
 * RelativeLayout. Both inflate overloads create the tree and pass its root to bind, and bind can
 * also be used directly on a tree that is already inflated. bind searches for each view by ID in a
 * fixed order and constructs the holder only when none is missing, so every public field is
 * non-null once an instance exists. The first absent view stops the search and is reported by
 * resource name in a NullPointerException.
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

public final class ItemInvoiceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; the cast in bind fixes its type to RelativeLayout.
   */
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
  public final SuperTextView stvGo;

  @NonNull
  public final SuperTextView stvLookDetail;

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
   * Private so that instances come only from bind, which passes values it has already checked
   * against null.
   */
  private ItemInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hsv, @NonNull LinearLayout llMoney, @NonNull LinearLayout llTop,
      @NonNull MultiImageView multiImageView, @NonNull RelativeLayout rlImags,
      @NonNull SuperTextView stvGo, @NonNull SuperTextView stvLookDetail,
      @NonNull MyTextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSubName, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTotalJian, @NonNull View viewLine) {
    this.rootView = rootView;
    this.hsv = hsv;
    this.llMoney = llMoney;
    this.llTop = llTop;
    this.multiImageView = multiImageView;
    this.rlImags = rlImags;
    this.stvGo = stvGo;
    this.stvLookDetail = stvLookDetail;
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
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent. The
    // parent's role here is limited to producing layout params for that root.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    // Needs a non-null parent; with a null parent and attachToParent true, this addView call
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hsv;
      HorizontalScrollView hsv = rootView.findViewById(id);
      if (hsv == null) {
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
      // findViewById casts to the assigned type, so a view with this ID of another class throws
      // ClassCastException instead of taking the missing-ID path.
      MultiImageView multiImageView = rootView.findViewById(id);
      if (multiImageView == null) {
        break missingId;
      }

      id = R.id.rl_imags;
      RelativeLayout rlImags = rootView.findViewById(id);
      if (rlImags == null) {
        break missingId;
      }

      id = R.id.stv_go;
      SuperTextView stvGo = rootView.findViewById(id);
      if (stvGo == null) {
        break missingId;
      }

      id = R.id.stv_look_detail;
      SuperTextView stvLookDetail = rootView.findViewById(id);
      if (stvLookDetail == null) {
        break missingId;
      }

      id = R.id.tv_price;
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

      // Arguments must follow the constructor's parameter order. Several parameters share a type,
      // so a swapped pair would still compile.
      return new ItemInvoiceBinding((RelativeLayout) rootView, hsv, llMoney, llTop,
          multiImageView, rlImags, stvGo, stvLookDetail, tvPrice, tvProductName, tvProductSubName,
          tvStatus, tvTime, tvTotalJian, viewLine);
    }
    // Reached only through a break, with id holding the ID that failed. For example, if tv_status
    // is missing, the lookups after it never run and getResourceName turns R.id.tv_status into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
