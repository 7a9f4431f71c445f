/*
 * Binds the filter item layout: a ConstraintLayout root holding a TagFlowLayout for tags, a
 * LinearLayout container, an expand ImageView and a name TextView. The inflate overloads create
 * the tree and pass it to bind. bind resolves the four children in order and builds the instance
 * only when all are found; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.common.flow.TagFlowLayout;
import com.obrirel.lekang.R;

public final class ItemFilterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library TagFlowLayout, so the view with id filter_flow must be of that class, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TagFlowLayout filterFlow;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView filterMore;

  @NonNull
  public final TextView filterName;

  private ItemFilterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout filterFlow, @NonNull LinearLayout filterLayout,
      @NonNull ImageView filterMore, @NonNull TextView filterName) {
    this.rootView = rootView;
    this.filterFlow = filterFlow;
    this.filterLayout = filterLayout;
    this.filterMore = filterMore;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; callers that need container layout
    // parameters should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. When attachToParent is true, the parent must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The lookups run as filter_flow, filter_layout, filter_more, then filter_name, and a break
    // reports only the first failure. With filter_layout and filter_name both absent, the error
    // names filter_layout.
    missingId: {
      id = R.id.filter_flow;
      TagFlowLayout filterFlow = rootView.findViewById(id);
      if (filterFlow == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_more;
      ImageView filterMore = rootView.findViewById(id);
      if (filterMore == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = rootView.findViewById(id);
      if (filterName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found, so a root of
      // another type fails here with a ClassCastException.
      return new ItemFilterViewBinding((ConstraintLayout) rootView, filterFlow, filterLayout,
          filterMore, filterName);
    }
    // A full resource name such as "com.obrirel.lekang:id/filter_more" is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
