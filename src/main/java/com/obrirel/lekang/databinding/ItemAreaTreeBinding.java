/*
 * Binds the item_area_tree layout: a LinearLayout root with one SuperTextView child. inflate
 * creates the root detached, adds it to the parent when asked, and passes it to bind. bind looks
 * up the child by id and throws a NullPointerException naming that id when it is absent.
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

public final class ItemAreaTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvContent;

  private ItemAreaTreeBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView stvContent) {
    this.rootView = rootView;
    this.stvContent = stvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; parent then only provides layout
    // parameters and is attached explicitly below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_area_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaTreeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.stv_content;
      SuperTextView stvContent = rootView.findViewById(id);
      if (stvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails for any other view handed to bind.
      return new ItemAreaTreeBinding((LinearLayout) rootView, stvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
