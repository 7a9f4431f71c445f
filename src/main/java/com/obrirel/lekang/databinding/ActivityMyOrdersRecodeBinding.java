/*
 * Holds direct references to the order-record screen's views from the activity_my_orders_recode
 * layout: a list, a tab layout and a swipe-to-refresh container under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up each required view by id and either builds the
 * holder or throws, so an instance always has every field set.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.common.widget.EnhanceTabLayout;
import com.obrirel.lekang.R;

public final class ActivityMyOrdersRecodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EnhanceTabLayout slideTabLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMyOrdersRecodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull EnhanceTabLayout slideTabLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.slideTabLayout = slideTabLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attaching happens by hand afterwards;
    // with attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_orders_recode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersRecodeBinding bind(@NonNull View rootView) {
    // id of the view looked up last; named in the error if that view is missing
    int id = R.id.recycler_view;
    // Views are looked up in order; the first missing one stops the search and its id is left in
    // id for the error below.
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView != null) {
      id = R.id.slide_tab_layout;
      EnhanceTabLayout slideTabLayout = rootView.findViewById(id);
      if (slideTabLayout != null) {
        id = R.id.swipe_refresh_layout;
        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
        if (swipeRefreshLayout != null) {
          // The cast assumes the layout's root is a LinearLayout; any other root type would throw
          // ClassCastException.
          return new ActivityMyOrdersRecodeBinding((LinearLayout) rootView, recyclerView,
              slideTabLayout, swipeRefreshLayout);
        }
      }
    }
    // Reached only when a lookup returned null; for example, if slide_tab_layout is missing, id
    // still holds R.id.slide_tab_layout and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
