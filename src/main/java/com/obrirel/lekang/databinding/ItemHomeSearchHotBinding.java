/*
 * Wraps the item_home_search_hot layout, which consists of one SuperTextView serving as both root
 * and content. Inflating through either overload hands the root to bind. bind performs no ID
 * lookups, only a null check and casts, and returns a holder whose two fields refer to one view.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;

/**
 * this item is the "item_home_search_hot".
 * which has the textView to show the content of search hot.
 */
public final class ItemHomeSearchHotBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView stvContent;

  private ItemHomeSearchHotBinding(@NonNull SuperTextView rootView,
      @NonNull SuperTextView stvContent) {
    this.rootView = rootView;
    this.stvContent = stvContent;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Adding to it is done afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchHotBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting rather than searching means that wrapping the text view in a container in the layout
    // breaks here with ClassCastException.
    SuperTextView stvContent = (SuperTextView) rootView;

    return new ItemHomeSearchHotBinding((SuperTextView) rootView, stvContent);
  }
}
