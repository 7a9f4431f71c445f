/*
 * Holds typed references into the view_popupwindow_list_view layout: an ImageView, a RecyclerView
 * and a TextView looked up by ID, plus the LinearLayout root, exposed both through getRoot and as
 * llAvatar. Every creation path ends in bind, which checks the three looked-up children before the
 * private constructor runs.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

/**
 * A view binding class for the layout {@code view_popupwindow_list_view.xml}.
 */
public final class ViewPopupwindowListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private ViewPopupwindowListViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAvatar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAvatar = llAvatar;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupwindowListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller has to add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupwindowListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_popupwindow_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root itself even after it was attached, so the same view is checked
    // whether or not the parent now holds it.
    return bind(root);
  }

  @NonNull
  public static ViewPopupwindowListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root stands in as llAvatar without a lookup. A failure after this point reports
      // recycler_view or tv_title, never this field.
      LinearLayout llAvatar = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewPopupwindowListViewBinding((LinearLayout) rootView, ivClose, llAvatar,
          recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
