/*
 * View binding for the farmer-market choice layout. It keeps typed references to the search box,
 * the current-market include, the list and the header views, all resolved once in bind. Both
 * inflate overloads inflate detached, optionally attach, then end in bind, so every instance comes
 * from the same lookup sequence, which stops at the first missing view.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

public final class ActivityChoiceFarmerMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds the included item layout as its own binding rather than a bare View, so callers reach
   * its children through ItemFarmerMarketBinding.
   */
  @NonNull
  public final ItemFarmerMarketBinding includeCurrentMarket;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final View viewAnchor;

  private ActivityChoiceFarmerMarketBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ItemFarmerMarketBinding includeCurrentMarket,
      @NonNull ImageView ivDown, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAddress, @NonNull TextView tvStartLocation, @NonNull View viewAnchor) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeCurrentMarket = includeCurrentMarket;
    this.ivDown = ivDown;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.tvAddress = tvAddress;
    this.tvStartLocation = tvStartLocation;
    this.viewAnchor = viewAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceFarmerMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceFarmerMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root correct layout params while
    // leaving the decision to attach to the flag below.
    View root = inflater.inflate(R.layout.activity_choice_farmer_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceFarmerMarketBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first view
    // not found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_current_market;
      View includeCurrentMarket = rootView.findViewById(id);
      if (includeCurrentMarket == null) {
        break missingId;
      }
      // Only the include's root view is checked here before it is handed to
      // ItemFarmerMarketBinding.bind.
      ItemFarmerMarketBinding binding_includeCurrentMarket = ItemFarmerMarketBinding.bind(includeCurrentMarket);

      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_location;
      TextView tvStartLocation = rootView.findViewById(id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.view_anchor;
      View viewAnchor = rootView.findViewById(id);
      if (viewAnchor == null) {
        break missingId;
      }

      // The root itself is never looked up but cast, so a layout whose root is not a LinearLayout
      // fails here with a ClassCastException.
      return new ActivityChoiceFarmerMarketBinding((LinearLayout) rootView, etSearch,
          binding_includeCurrentMarket, ivDown, recyclerView, rlTop, tvAddress, tvStartLocation,
          viewAnchor);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
