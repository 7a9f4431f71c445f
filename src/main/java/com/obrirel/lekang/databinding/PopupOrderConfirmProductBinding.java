/*
 * Holds typed references to an order-confirm product popup: a close image, a MaxHeightRecyclerView
 * list and a TextView for a total number. inflate creates the tree from its layout and passes it
 * to bind. bind resolves the three children by id in order and throws a NullPointerException
 * naming the first absent one, so callers get either a fully populated binding or that exception.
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

import com.dalsalix.common.widget.MaxHeightRecyclerView;
import com.obrirel.lekang.R;

public final class PopupOrderConfirmProductBinding implements ViewBinding {
  /**
   * Root of the popup; bind casts the given view to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView tvTotalNumber;

  private PopupOrderConfirmProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull MaxHeightRecyclerView recyclerView,
      @NonNull TextView tvTotalNumber) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderConfirmProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderConfirmProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and attachment is done next by hand on request,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_order_confirm_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderConfirmProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view under recycler_view must be a MaxHeightRecyclerView, because the lookup result is
      // assigned to that type.
      MaxHeightRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      return new PopupOrderConfirmProductBinding((LinearLayout) rootView, ivClose, recyclerView,
          tvTotalNumber);
    }
    // Reached only after a break, with id naming the failed lookup. For example, if iv_close
    // exists but recycler_view does not, the message names recycler_view and tv_total_number is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
