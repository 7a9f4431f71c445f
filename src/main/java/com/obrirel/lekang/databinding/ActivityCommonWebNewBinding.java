/*
 * View binding for the common web layout: a root LinearLayout holding the web_view_fragment frame.
 * Both inflate overloads end in bind, which resolves the frame by id or throws, naming the missing
 * id.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

public final class ActivityCommonWebNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout webViewFragment;

  private ActivityCommonWebNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout webViewFragment) {
    this.rootView = rootView;
    this.webViewFragment = webViewFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; the explicit addView attaches it
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_common_web_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebNewBinding bind(@NonNull View rootView) {
    int id;
    // The only required view; breaking out of this block skips the return and falls through to the
    // error path.
    missingId: {
      id = R.id.web_view_fragment;
      FrameLayout webViewFragment = rootView.findViewById(id);
      if (webViewFragment == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type fails here.
      return new ActivityCommonWebNewBinding((LinearLayout) rootView, webViewFragment);
    }
    // id still holds the looked-up id, so the message shows its resource name instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
