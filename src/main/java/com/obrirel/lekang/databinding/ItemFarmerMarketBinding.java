/*
 * Holds the two TextViews of the farmer-market item layout, an address and a name, along with its
 * LinearLayout root. The inflate overloads inflate the layout and delegate to bind. bind finds
 * both views or throws a NullPointerException naming the first absent id.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

public final class ItemFarmerMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkerAddress;

  @NonNull
  public final TextView tvMarkerName;

  private ItemFarmerMarketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMarkerAddress, @NonNull TextView tvMarkerName) {
    this.rootView = rootView;
    this.tvMarkerAddress = tvMarkerAddress;
    this.tvMarkerName = tvMarkerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFarmerMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFarmerMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_farmer_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFarmerMarketBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The address is checked before the name, so if both are absent the error names
      // tv_marker_address.
      id = R.id.tv_marker_address;
      TextView tvMarkerAddress = rootView.findViewById(id);
      if (tvMarkerAddress == null) {
        break missingId;
      }

      id = R.id.tv_marker_name;
      TextView tvMarkerName = rootView.findViewById(id);
      if (tvMarkerName == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new ItemFarmerMarketBinding((LinearLayout) rootView, tvMarkerAddress, tvMarkerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
