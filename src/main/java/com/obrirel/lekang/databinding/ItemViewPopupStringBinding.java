/*
 * Binds the item_view_popup_string layout: a RelativeLayout root with a CheckBox, id cb, and a
 * TextView, id stv_name. inflate builds the tree, attaches it if asked, and hands it to bind. bind
 * finds both children, failing with a NullPointerException that names the first one absent.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

public final class ItemViewPopupStringBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cb;

  /**
   * Declared and looked up as a plain TextView, so any TextView subclass under id stv_name is
   * accepted.
   */
  @NonNull
  public final TextView stvName;

  private ItemViewPopupStringBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb,
      @NonNull TextView stvName) {
    this.rootView = rootView;
    this.cb = cb;
    this.stvName = stvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPopupStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPopupStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens after inflation, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_popup_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPopupStringBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.stv_name;
      TextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      // Both lookups passed. The root must be a RelativeLayout for this cast, or it throws
      // ClassCastException.
      return new ItemViewPopupStringBinding((RelativeLayout) rootView, cb, stvName);
    }
    // Holds cb when the check box is missing, whether or not stv_name exists, since cb is looked
    // up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
