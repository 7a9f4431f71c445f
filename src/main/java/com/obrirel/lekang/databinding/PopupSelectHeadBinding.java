/*
 * Binds the popup_select_head layout, whose root is a LinearLayout, to four typed child views, one
 * of them a PageIndicatorView from the widget package. Callers inflate through either overload or
 * call bind on an existing view. Either way the lookups and null checks happen once, in bind, and
 * the final fields keep those references for the instance's lifetime.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;
import com.obrirel.lekang.widget.PageIndicatorView;

/**
 * A view binding class for the layout {@code popup_select_head.xml}.
 */
public final class PopupSelectHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PageIndicatorView llIndex;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperTextView stvSubmit;

  private PopupSelectHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull PageIndicatorView llIndex, @NonNull RecyclerView recyclerView,
      @NonNull SuperTextView stvSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llIndex = llIndex;
    this.recyclerView = recyclerView;
    this.stvSubmit = stvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout attributes into layout
    // parameters, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_select_head, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, since parent is
    // @Nullable but addView needs an instance.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectHeadBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block and skips the constructor. Checks run
    // top to bottom, so a layout lacking both ll_index and stv_submit reports ll_index only.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_index;
      PageIndicatorView llIndex = rootView.findViewById(id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stv_submit;
      SuperTextView stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      return new PopupSelectHeadBinding((LinearLayout) rootView, ivClose, llIndex, recyclerView,
          stvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
