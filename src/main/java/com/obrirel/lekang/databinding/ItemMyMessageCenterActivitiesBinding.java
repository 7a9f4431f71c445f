/*
 * Binds the item_my_message_center_activities layout, holding its six child views as typed final
 * fields so callers look each one up only once. Both inflate overloads end in bind, which finds
 * every child by id and only then calls the private constructor, so no instance exists with a view
 * missing. The root of the layout must be a RelativeLayout, because bind casts it.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;

public final class ItemMyMessageCenterActivitiesBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, the one member the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final SuperTextView stvRead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private so that bind, which has already rejected null views, is the only way to build an
   * instance.
   */
  private ItemMyMessageCenterActivitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHead, @NonNull SuperTextView stvRead, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.stvRead = stvRead;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageCenterActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageCenterActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then calls addView itself; the parent is still passed
    // so its layout params apply. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_message_center_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageCenterActivitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.stv_read;
      SuperTextView stvRead = rootView.findViewById(id);
      if (stvRead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // A root of any other type than RelativeLayout fails here with ClassCastException.
      return new ItemMyMessageCenterActivitiesBinding((RelativeLayout) rootView, ivHead, stvRead,
          tvContent, tvTime, tvTitle, viewLine);
    }
    // id still holds the failed lookup: if iv_head is found but stv_read is not, the message ends
    // with the package:id/stv_read resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
