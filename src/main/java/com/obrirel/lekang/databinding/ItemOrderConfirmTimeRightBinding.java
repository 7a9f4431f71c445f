/*
 * Binds a row whose RelativeLayout root is also exposed as llRoot, alongside an image view and a
 * text view. inflate hands the inflated root to bind, which resolves iv_choice and then tv_name.
 * It throws a NullPointerException naming whichever of the two it fails to find first.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

public final class ItemOrderConfirmTimeRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvName;

  private ItemOrderConfirmTimeRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChoice, @NonNull RelativeLayout llRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChoice = ivChoice;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmTimeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmTimeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always sees the row's own root; an attachToParent of true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order_confirm_time_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmTimeRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_choice;
      ImageView ivChoice = rootView.findViewById(R.id.iv_choice);
      if (ivChoice == null) {
        break missingId;
      }

      // The root is reused as llRoot without a lookup, so it has no id check. The cast runs only
      // after iv_choice is found, and a root of another class throws ClassCastException here
      // instead of the NullPointerException below.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ItemOrderConfirmTimeRightBinding((RelativeLayout) rootView, ivChoice, llRoot,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
