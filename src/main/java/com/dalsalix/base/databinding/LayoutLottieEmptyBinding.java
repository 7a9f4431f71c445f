/*
 * Binds an empty-state layout built around a Lottie animation: the animation view, a message
 * TextView and the LinearLayout root, also exposed as llLoading. bind looks up animation_view,
 * casts the root and then looks up tv_empty. It throws a NullPointerException with the first
 * missing ID.
 */
package com.dalsalix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalsalix.base.R;

public final class LayoutLottieEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvEmpty;

  private LayoutLottieEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout llLoading,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.llLoading = llLoading;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLottieEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLottieEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; addView below does so on request, and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_lottie_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLottieEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // animation_view is checked first, so if it and tv_empty are both missing, the error names
      // only animation_view.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // The root cast falls between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException once animation_view is found, before tv_empty is checked.
      LinearLayout llLoading = (LinearLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutLottieEmptyBinding((LinearLayout) rootView, animationView, llLoading,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
