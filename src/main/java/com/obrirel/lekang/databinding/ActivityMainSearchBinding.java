/*
 * Gives typed access to the views of the activity_main_search layout and provides the static
 * factories that create this handle. Each inflate or bind overload without a component argument
 * fetches DataBindingUtil's default component and passes it on. The component overloads hand the
 * layout id to the library, which inflates the layout or wraps an existing view. The class is
 * abstract: a subclass finds the views in the tree and passes them to the constructor, which
 * stores them in final fields that never change afterwards.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.widget.MaxHeightRecyclerView;
import com.obrirel.lekang.R;

public abstract class ActivityMainSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final ImageView ivHotRefresh;

  @NonNull
  public final SuperTextView ivSearch;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final MaxHeightRecyclerView recyclerViewSearchHistory;

  @NonNull
  public final RecyclerView recyclerViewSearchHot;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Views arrive in the order a subclass lists them. _localFieldCount tells the base class how
   * many observable fields that subclass watches; it is zero when nothing is observed.
   */
  public ActivityMainSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivDeleteHistory, ImageView ivHotRefresh,
      SuperTextView ivSearch, LinearLayout llSearchHistory,
      MaxHeightRecyclerView recyclerViewSearchHistory, RecyclerView recyclerViewSearchHot,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDeleteHistory = ivDeleteHistory;
    this.ivHotRefresh = ivHotRefresh;
    this.ivSearch = ivSearch;
    this.llSearchHistory = llSearchHistory;
    this.recyclerViewSearchHistory = recyclerViewSearchHistory;
    this.recyclerViewSearchHot = recyclerViewSearchHot;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new layout is added to root. With false, root only supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main_search and returns the binding the library
    // builds for it, typed through the explicit type argument.
    return ViewDataBinding.<ActivityMainSearchBinding>inflateInternal(inflater, R.layout.activity_main_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, so the caller must place
    // it, for example through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityMainSearchBinding>inflateInternal(inflater, R.layout.activity_main_search, null, false, component);
  }

  public static ActivityMainSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_main_search. The cast relies on
    // the library returning a binding for that layout id.
    return (ActivityMainSearchBinding)bind(component, view, R.layout.activity_main_search);
  }
}
