/*
 * Binds the item_home_tag_line layout, a LinearLayout row holding an image and a text view. The
 * inflate overloads create the row and delegate to bind, which finds both children by ID in order
 * and builds the holder only when each is present. If either is absent, the resource name of the
 * first missing ID is reported in a NullPointerException.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

/**
 * this item is the "item_home_tag_line" layout.
 */
public final class ItemHomeTagLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContent;

  private ItemHomeTagLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTagLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is created detached and without parent-generated layout params;
    // callers attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTagLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_tag_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTagLineBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout with iv_head but no tv_content breaks at the second check, so id still
    // holds R.id.tv_content and the message names that resource.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemHomeTagLineBinding((LinearLayout) rootView, ivHead, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
