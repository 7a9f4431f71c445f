/*
 * Holds direct references to the views of the coupon choice layout, two lists each with a title
 * and a total label, found by id without the data-binding runtime. Both inflate overloads inflate
 * without attaching, attach by hand if asked, and pass the root to bind. bind looks up the six
 * views in a fixed order and builds the holder only when all are found. The first absent id stops
 * the lookup and raises a NullPointerException naming that id's resource.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

public final class ActivityCouponChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewNo;

  @NonNull
  public final RecyclerView recyclerViewUse;

  @NonNull
  public final TextView tvTitleNo;

  @NonNull
  public final TextView tvTitleUse;

  @NonNull
  public final TextView tvTotalNoNumber;

  @NonNull
  public final TextView tvTotalUseNumber;

  /**
   * Private, so instances come only from bind, which checks that no view is null.
   */
  private ActivityCouponChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewNo, @NonNull RecyclerView recyclerViewUse,
      @NonNull TextView tvTitleNo, @NonNull TextView tvTitleUse, @NonNull TextView tvTotalNoNumber,
      @NonNull TextView tvTotalUseNumber) {
    this.rootView = rootView;
    this.recyclerViewNo = recyclerViewNo;
    this.recyclerViewUse = recyclerViewUse;
    this.tvTitleNo = tvTitleNo;
    this.tvTitleUse = tvTitleUse;
    this.tvTotalNoNumber = tvTotalNoNumber;
    this.tvTotalUseNumber = tvTotalUseNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // bind casts the root to LinearLayout, so a layout with any other root type fails there with a
    // ClassCastException.
    return rootView;
  }

  @NonNull
  public static ActivityCouponChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means parent layout params are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent keeps its layout params while leaving attachment to the flag;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_coupon_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponChoiceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path. Because id always
    // holds the last id tried, the message names the missing view; for example, a missing
    // tv_title_use reports that id and never looks up tv_total_no_number.
    missingId: {
      id = R.id.recycler_view_no;
      RecyclerView recyclerViewNo = rootView.findViewById(id);
      if (recyclerViewNo == null) {
        break missingId;
      }

      id = R.id.recycler_view_use;
      RecyclerView recyclerViewUse = rootView.findViewById(id);
      if (recyclerViewUse == null) {
        break missingId;
      }

      id = R.id.tv_title_no;
      TextView tvTitleNo = rootView.findViewById(id);
      if (tvTitleNo == null) {
        break missingId;
      }

      id = R.id.tv_title_use;
      TextView tvTitleUse = rootView.findViewById(id);
      if (tvTitleUse == null) {
        break missingId;
      }

      id = R.id.tv_total_no_number;
      TextView tvTotalNoNumber = rootView.findViewById(id);
      if (tvTotalNoNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_use_number;
      TextView tvTotalUseNumber = rootView.findViewById(id);
      if (tvTotalUseNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new ActivityCouponChoiceBinding((LinearLayout) rootView, recyclerViewNo,
          recyclerViewUse, tvTitleNo, tvTitleUse, tvTotalNoNumber, tvTotalUseNumber);
    }
    // getResourceName gives the id in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
