/*
 * Gives typed access to the popup_order_confirm_time layout: a LinearLayout root plus five child
 * views resolved by ID. Both inflate overloads end in bind, and bind can also be called on a
 * hierarchy inflated elsewhere. bind checks every child before calling the private constructor, so
 * any instance holds five non-null views and callers need no further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;

public final class PopupOrderConfirmTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewRight;

  @NonNull
  public final SuperTextView stvSubmit;

  @NonNull
  public final TextView tvTotalNumber;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been checked
   * for null.
   */
  private PopupOrderConfirmTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerViewLeft, @NonNull RecyclerView recyclerViewRight,
      @NonNull SuperTextView stvSubmit, @NonNull TextView tvTotalNumber) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewRight = recyclerViewRight;
    this.stvSubmit = stvSubmit;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderConfirmTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderConfirmTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachment is always false here and is done by addView below instead.
    View root = inflater.inflate(R.layout.popup_order_confirm_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderConfirmTimeBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so a break leaves it naming the first missing view: if
    // recycler_view_right is absent, iv_close and recycler_view_left succeed and id still equals
    // R.id.recycler_view_right at the throw.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view_left;
      RecyclerView recyclerViewLeft = rootView.findViewById(id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.recycler_view_right;
      RecyclerView recyclerViewRight = rootView.findViewById(id);
      if (recyclerViewRight == null) {
        break missingId;
      }

      id = R.id.stv_submit;
      SuperTextView stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      return new PopupOrderConfirmTimeBinding((LinearLayout) rootView, ivClose, recyclerViewLeft,
          recyclerViewRight, stvSubmit, tvTotalNumber);
    }
    // Reached only by a break; getResourceName returns the package:id/name form, which is appended
    // to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
