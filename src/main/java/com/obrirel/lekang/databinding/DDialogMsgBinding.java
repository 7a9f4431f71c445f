/*
 * Gives typed access to the button and message text of the d_dialog_msg layout, whose root is a
 * FrameLayout. Both inflate overloads inflate the layout and pass the root to bind. bind finds the
 * button first, a SuperTextView from a third-party library, and then the message text. It throws
 * with the first missing id or returns the holder.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;

public final class DDialogMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView btnOk;

  @NonNull
  public final TextView msg;

  private DDialogMsgBinding(@NonNull FrameLayout rootView, @NonNull SuperTextView btnOk,
      @NonNull TextView msg) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.msg = msg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DDialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DDialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so the returned root is the dialog layout. A
    // true flag with a null parent throws.
    View root = inflater.inflate(R.layout.d_dialog_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DDialogMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // The found view must be a SuperTextView; a plain view with this id fails the implicit cast
      // with ClassCastException.
      SuperTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // Both views were found; a root that is not a FrameLayout fails the cast.
      return new DDialogMsgBinding((FrameLayout) rootView, btnOk, msg);
    }
    // If the button is missing, the message text is never looked up and only btn_ok is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
