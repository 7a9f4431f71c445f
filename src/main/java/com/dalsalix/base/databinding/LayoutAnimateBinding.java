/*
 * Holds a LinearLayout root and its single child view_animate, which bind looks up. Both inflate
 * overloads end in bind, so a layout missing that child fails at inflation with a
 * NullPointerException naming the ID.
 */
package com.dalsalix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.base.R;

public final class LayoutAnimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewAnimate;

  private LayoutAnimateBinding(@NonNull LinearLayout rootView, @NonNull View viewAnimate) {
    this.rootView = rootView;
    this.viewAnimate = viewAnimate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_animate, parent, false);
    // Attaching requires a non-null parent; without one, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is recorded before the lookup so that the code after the block can name the missing
      // view.
      id = R.id.view_animate;
      View viewAnimate = rootView.findViewById(id);
      if (viewAnimate == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast fails.
      return new LayoutAnimateBinding((LinearLayout) rootView, viewAnimate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
