/*
 * Wraps the view_popupwindow_edit layout, a LinearLayout root holding an EditText, an ImageView
 * and three TextViews. bind looks each of these up by ID in a fixed order and stops at the first
 * one missing. The llAvatar field is not looked up but is the root itself, so it and getRoot
 * return the same object.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

public final class ViewPopupwindowEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView tvBottomCancel;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvTopTitle;

  private ViewPopupwindowEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAvatar, @NonNull TextView tvBottomCancel,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.llAvatar = llAvatar;
    this.tvBottomCancel = tvBottomCancel;
    this.tvBottomTitle = tvBottomTitle;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupwindowEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupwindowEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root of the inflated layout because attachment is never requested from the
    // inflater; with attachment the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.view_popupwindow_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupwindowEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.iv_close and this view can never be the one
      // reported missing. A root that is not a LinearLayout fails with ClassCastException at this
      // cast.
      LinearLayout llAvatar = (LinearLayout) rootView;

      id = R.id.tv_bottom_cancel;
      TextView tvBottomCancel = rootView.findViewById(id);
      if (tvBottomCancel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = rootView.findViewById(id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // rootView and llAvatar are passed as the same object, so changes made through either field
      // affect the one root view.
      return new ViewPopupwindowEditBinding((LinearLayout) rootView, etContent, ivClose, llAvatar,
          tvBottomCancel, tvBottomTitle, tvTopTitle);
    }
    // Example: a layout without tv_top_title passes four checks, then the break leaves id at
    // R.id.tv_top_title, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
