/*
 * Wraps an address popup layout and holds typed references to its progress bar, two recycler lists
 * and a divider view, so callers look each one up only once. Callers get an instance from inflate,
 * which builds the view tree from the layout and passes it to bind, or from bind on a tree they
 * already have. bind finds each required child by id in a fixed order. It throws a
 * NullPointerException naming the first one that is absent, so a returned binding has every field
 * non-null.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

public final class PopupAddressPcaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final RecyclerView recyclerViewParent;

  @NonNull
  public final View viewLine;

  private PopupAddressPcaBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewChild,
      @NonNull RecyclerView recyclerViewParent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewChild = recyclerViewChild;
    this.recyclerViewParent = recyclerViewParent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddressPcaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent supplies layout params, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddressPcaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attachment happens next only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_address_pca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddressPcaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_child;
      RecyclerView recyclerViewChild = rootView.findViewById(id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.recycler_view_parent;
      RecyclerView recyclerViewParent = rootView.findViewById(id);
      if (recyclerViewParent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new PopupAddressPcaBinding((RelativeLayout) rootView, progressBar,
          recyclerViewChild, recyclerViewParent, viewLine);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if
    // progress_bar is found but recycler_view_child is not, the message names recycler_view_child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
