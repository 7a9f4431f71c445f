/*
 * Binds the view_popupwindow_imitate_ios layout: a LinearLayout root exposed twice, through
 * getRoot and as llAvatar, plus three TextViews found by ID. Construction happens only through
 * bind, which either returns an instance with every field set or throws, naming the first TextView
 * it could not find.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

public final class ViewPopupwindowImitateIosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private ViewPopupwindowImitateIosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAvatar, @NonNull TextView tvBottomTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.llAvatar = llAvatar;
    this.tvBottomTitle = tvBottomTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupwindowImitateIosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupwindowImitateIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_popupwindow_imitate_ios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupwindowImitateIosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a single ID is checked. id needs no initial value because every
      // break follows an assignment.
      LinearLayout llAvatar = (LinearLayout) rootView;

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = rootView.findViewById(id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      // Lookups run in the order tv_bottom_title, tv_title1, tv_title2, and that order decides
      // which name the error reports when several are absent.
      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ViewPopupwindowImitateIosBinding((LinearLayout) rootView, llAvatar, tvBottomTitle,
          tvTitle1, tvTitle2);
    }
    // The resource name is looked up only on this failure path, so a successful bind never touches
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
