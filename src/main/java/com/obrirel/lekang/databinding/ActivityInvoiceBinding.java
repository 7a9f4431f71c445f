/*
 * Holds the invoice screen's toolbar binding, tab layout and pager, found by id without the
 * data-binding runtime. inflate creates the layout unattached, optionally adds it to the parent,
 * and passes the root to bind. bind checks each view in order, wraps the toolbar include in its
 * own binding, and builds the holder only when every lookup succeeds. Otherwise the first missing
 * id is named in a NullPointerException.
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

import com.dalsalix.common.databinding.LayoutCommonToolbarBinding;
import com.dalsalix.common.widget.EnhanceTabLayout;
import com.obrirel.lekang.R;

public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the toolbar include, not a raw view.
   */
  @NonNull
  public final LayoutCommonToolbarBinding includeTitle;

  @NonNull
  public final EnhanceTabLayout slideTabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonToolbarBinding includeTitle,
      @NonNull EnhanceTabLayout slideTabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.slideTabLayout = slideTabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // The include is found by its include_title id, so the include tag must carry that id for
      // the lookup to succeed.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Its own bind may throw if the toolbar layout lacks a view it requires.
      LayoutCommonToolbarBinding binding_includeTitle = LayoutCommonToolbarBinding.bind(includeTitle);

      id = R.id.slide_tab_layout;
      EnhanceTabLayout slideTabLayout = rootView.findViewById(id);
      if (slideTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout.
      return new ActivityInvoiceBinding((LinearLayout) rootView, binding_includeTitle,
          slideTabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
