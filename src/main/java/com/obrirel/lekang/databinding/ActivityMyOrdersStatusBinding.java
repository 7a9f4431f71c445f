/*
 * Holds the views of the activity_my_orders_status layout: an included common toolbar, a list and
 * a SmartRefreshLayout under a LinearLayout root. bind resolves them in that order, wrapping the
 * included toolbar view in its own binding before moving on. It throws with the first missing id
 * in the message, so a returned instance has all three fields set.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.common.databinding.LayoutCommonToolbarBinding;
import com.obrirel.lekang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyOrdersStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonToolbarBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  private ActivityMyOrdersStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonToolbarBinding includeTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartrefreshlayout) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
    this.smartrefreshlayout = smartrefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind works on the layout's own root; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_orders_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersStatusBinding bind(@NonNull View rootView) {
    // id of the view looked up last; named in the error if that view is missing
    int id = R.id.include_title;
    // The include tag's id is applied to the included layout's root view, so this lookup finds the
    // toolbar root.
    View viewIncludeTitle = rootView.findViewById(id);
    if (viewIncludeTitle != null) {
      // Wraps the included toolbar root in its own binding so its views are reachable through
      // includeTitle.
      LayoutCommonToolbarBinding includeTitle = LayoutCommonToolbarBinding.bind(viewIncludeTitle);
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView != null) {
        id = R.id.smartrefreshlayout;
        SmartRefreshLayout smartrefreshlayout = rootView.findViewById(id);
        if (smartrefreshlayout != null) {
          // The cast assumes a LinearLayout root.
          return new ActivityMyOrdersStatusBinding((LinearLayout) rootView, includeTitle,
              recyclerView, smartrefreshlayout);
        }
      }
    }
    // Here id holds the last id looked up; for example, a missing recycler_view leaves id at
    // R.id.recycler_view, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
