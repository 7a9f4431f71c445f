/*
 * Binds the popup_share layout: two ImageViews and a cancel TextView under a LinearLayout root.
 * inflate creates the view tree and passes it to bind, which resolves each id and keeps the typed
 * references. A missing child stops binding with a NullPointerException that names the id.
 */
package com.dalsalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.common.R;

public final class PopupShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareCircle;

  @NonNull
  public final ImageView ivShareFriend;

  @NonNull
  public final TextView tvCancel;

  private PopupShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareCircle,
      @NonNull ImageView ivShareFriend, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivShareCircle = ivShareCircle;
    this.ivShareFriend = ivShareFriend;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the parent only supplies layout params; attaching is done
    // explicitly just below.
    View root = inflater.inflate(R.layout.popup_share, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at that lookup. This replaces a
    // separate error branch per view.
    missingId: {
      id = R.id.iv_share_circle;
      ImageView ivShareCircle = rootView.findViewById(id);
      if (ivShareCircle == null) {
        break missingId;
      }

      id = R.id.iv_share_friend;
      ImageView ivShareFriend = rootView.findViewById(id);
      if (ivShareFriend == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root is cast, so a popup_share root
      // that is not a LinearLayout throws ClassCastException.
      return new PopupShareBinding((LinearLayout) rootView, ivShareCircle, ivShareFriend, tvCancel);
    }
    // The int id is mapped to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
