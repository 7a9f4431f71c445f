/*
 * Binds the item_stall_select_specification_tag layout: a LinearLayout root holding one required
 * SuperTextView with id item_iv. inflate builds the tree and optionally attaches it. bind checks
 * the single child and only then constructs the instance.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;

public final class ItemStallSelectSpecificationTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView itemIv;

  private ItemStallSelectSpecificationTagBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView itemIv) {
    this.rootView = rootView;
    this.itemIv = itemIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStallSelectSpecificationTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStallSelectSpecificationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching to it happens separately, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stall_select_specification_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStallSelectSpecificationTagBinding bind(@NonNull View rootView) {
    // With a single lookup, the block below breaks only when item_iv is absent, so the exception
    // always names item_iv.
    int id;
    missingId: {
      id = R.id.item_iv;
      SuperTextView itemIv = rootView.findViewById(id);
      if (itemIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemStallSelectSpecificationTagBinding((LinearLayout) rootView, itemIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
