/*
 * Ties the views of the alert dialog layout to typed fields. inflate builds the layout and passes
 * its root to bind. bind checks each required child by id and then either builds the binding, so
 * every public field is non-null, or throws naming the first missing id. The root view must be a
 * LinearLayout, and it is exposed twice: through getRoot and as llAlterIosDialog.
 */
package com.dalsalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.common.R;

public final class DialogAlterIosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlterIosDialog;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Private; bind calls it only after all seven lookups returned non-null, which is what backs the
   * NonNull marks on the fields.
   */
  private DialogAlterIosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlterIosDialog, @NonNull LinearLayout llButton,
      @NonNull TextView tvMsg, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvTitle, @NonNull View vLine, @NonNull View vLine2) {
    this.rootView = rootView;
    this.llAlterIosDialog = llAlterIosDialog;
    this.llButton = llButton;
    this.tvMsg = tvMsg;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlterIosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlterIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching happens
    // just below, so the view is never added twice.
    View root = inflater.inflate(R.layout.dialog_alter_ios, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlterIosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is reused instead of being looked up by id, so this field and getRoot are the
      // same view. A root that is not a LinearLayout fails with ClassCastException at this cast,
      // before any id is checked.
      LinearLayout llAlterIosDialog = (LinearLayout) rootView;

      // Each id is stored before its lookup, so a null result leaves that id behind for the
      // message. With ll_button and tv_msg both absent, only ll_button is named.
      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      return new DialogAlterIosBinding((LinearLayout) rootView, llAlterIosDialog, llButton, tvMsg,
          tvNegative, tvPositive, tvTitle, vLine, vLine2);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
