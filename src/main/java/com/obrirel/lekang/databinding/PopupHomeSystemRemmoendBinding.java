/*
 * Holds typed references to a popup layout with a background image, a close image, a progress bar
 * and a recycler list, plus the root layout itself as rlRoot. inflate builds the tree from the
 * layout and hands it to bind. bind looks up the four children by id in order and throws a
 * NullPointerException naming the first one not found. The root needs no lookup, so rlRoot and
 * getRoot() return the same RelativeLayout instance.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

public final class PopupHomeSystemRemmoendBinding implements ViewBinding {
  /**
   * Root of the popup. bind casts the supplied view to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRoot;

  private PopupHomeSystemRemmoendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeSystemRemmoendBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params are applied, and the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeSystemRemmoendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout params come from parent. The view
    // is added only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_home_system_remmoend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeSystemRemmoendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself serves as rlRoot, so no findViewById call is made for it and it can
      // never be the view the exception names.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new PopupHomeSystemRemmoendBinding((RelativeLayout) rootView, ivBackground, ivClose,
          progressBar, recyclerView, rlRoot);
    }
    // id holds the id whose lookup failed. For example, if iv_background and iv_close are found
    // but progress_bar is not, the message names progress_bar and recycler_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
