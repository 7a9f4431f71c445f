/*
 * Ties the views of the picture preview layout to typed fields. inflate builds the layout and
 * passes its root to bind, and bind looks up each required child by id. It then either returns a
 * binding whose public fields are all non-null or throws with the name of the first id it could
 * not find. The root must be a RelativeLayout, because bind casts it to that type, and getRoot
 * returns that same view.
 */
package com.dalsalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.common.R;
import com.dalsalix.common.widget.HackyViewPager;

public final class ActivityPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSure;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * succeeded.
   */
  private ActivityPicturePreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull HackyViewPager pager, @NonNull RelativeLayout toolBar, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleSure) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pager = pager;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.tvTitleSure = tvTitleSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attachment is
    // left to the next step, so with attachToParent true the view is added exactly once.
    View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, the call fails here with a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      // Lookups follow the fields' declared order, so with both pager and tv_title missing only
      // pager is reported.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sure;
      TextView tvTitleSure = rootView.findViewById(id);
      if (tvTitleSure == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException here
      // even when every child was found.
      return new ActivityPicturePreviewBinding((RelativeLayout) rootView, ivBack, pager, toolBar,
          tvTitle, tvTitleSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
