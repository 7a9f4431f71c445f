/*
 * Resolves the four required children of the popup_stall_similar_recommed layout, a LinearLayout
 * root that contains another LinearLayout, a ProgressBar, a RecyclerView and a TextView, and keeps
 * them in final fields. Every instance is created through bind, whether the layout is inflated
 * here or elsewhere, and bind never builds a partly filled instance.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

public final class PopupStallSimilarRecommedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClose;

  private PopupStallSimilarRecommedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLeft, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStallSimilarRecommedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStallSimilarRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that attaching, when asked for, happens in one place below, and
    // the same root is then handed to bind.
    View root = inflater.inflate(R.layout.popup_stall_similar_recommed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStallSimilarRecommedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_left;
      // findViewById also checks the root itself and then searches its descendants, returning the
      // first view with the ID, so with a duplicate ID in the tree that first match is the one
      // bound.
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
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

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new PopupStallSimilarRecommedBinding((LinearLayout) rootView, llLeft, progressBar,
          recyclerView, tvClose);
    }
    // A missing view surfaces here as a NullPointerException carrying the resource name, rather
    // than as a null field seen later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
