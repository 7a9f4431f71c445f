/*
 * Binds the dialog layout's root LinearLayout to its progress bar and message text view, so
 * callers reach them as typed fields. Both inflate overloads end in bind. bind looks up each child
 * by ID and fails at once when one is absent, so a returned binding always has every field set.
 */
package com.dalsalix.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.network.R;

public final class ViewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar animView;

  @NonNull
  public final TextView messageTextView;

  private ViewDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar animView,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.animView = animView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the inflated root, not the parent,
    // is what gets bound. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    // The labeled block lets either failed lookup jump to one shared error path below, instead of
    // repeating the throw after each check.
    missingId: {
      id = R.id.anim_view;
      ProgressBar animView = rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewDialogBinding((LinearLayout) rootView, animView, messageTextView);
    }
    // Resolving the resource name turns the numeric ID into a readable entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
