/*
 * Wraps the single view of the item_home_search_history layout, whose root is itself the content
 * view. The inflate overloads build that view and pass it to bind, which only casts it. No child
 * lookup happens, so the holder exposes the same view as both root and stvContent.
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
 * this item is the "item_home_search_history".
 * which has the textView to show the content of search history.
 */
public final class ItemHomeSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView stvContent;

  private ItemHomeSearchHistoryBinding(@NonNull SuperTextView rootView,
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
  public static ItemHomeSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchHistoryBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // stvContent is the root itself, not a child; a root that is not a SuperTextView throws
    // ClassCastException here.
    SuperTextView stvContent = (SuperTextView) rootView;

    return new ItemHomeSearchHistoryBinding((SuperTextView) rootView, stvContent);
  }
}
