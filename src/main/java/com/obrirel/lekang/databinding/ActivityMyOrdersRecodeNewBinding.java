/*
 * Gives typed access to the views of the activity_my_orders_recode_new layout: a tab layout and a
 * ViewPager2 under a LinearLayout root. inflate creates the view tree and hands it to bind, which
 * resolves both views by id and fails with an error naming the id if either is absent.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalix.common.widget.EnhanceTabLayout;
import com.obrirel.lekang.R;

public final class ActivityMyOrdersRecodeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnhanceTabLayout slideTabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMyOrdersRecodeNewBinding(@NonNull LinearLayout rootView,
      @NonNull EnhanceTabLayout slideTabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.slideTabLayout = slideTabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersRecodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersRecodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_orders_recode_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersRecodeNewBinding bind(@NonNull View rootView) {
    // id of the view looked up last; named in the error if that view is missing
    int id = R.id.slide_tab_layout;
    // The tab layout is resolved first; if it is missing, the pager is never looked up and id
    // stays at slide_tab_layout.
    EnhanceTabLayout slideTabLayout = rootView.findViewById(id);
    if (slideTabLayout != null) {
      id = R.id.view_pager_2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 != null) {
        // The root must be a LinearLayout for this cast to succeed.
        return new ActivityMyOrdersRecodeNewBinding((LinearLayout) rootView, slideTabLayout,
            viewPager2);
      }
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, such as one
    // ending in id/view_pager_2, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
