/*
 * Gives typed access to the ten views of the activity_main_search_result layout: the search bar,
 * the toolbar, three text views, and the result and empty lists. It also provides the static
 * factories that produce this handle. Overloads without a component argument pass
 * DataBindingUtil's default component on to the component overloads. Those overloads either
 * inflate R.layout.activity_main_search_result through the library or wrap an already inflated
 * view. A subclass locates the views and hands them to the constructor, which keeps them in final
 * fields.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;

public abstract class ActivityMainSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SuperTextView ivSearch;

  @NonNull
  public final ImageView ivTitleShoppingCar;

  @NonNull
  public final RecyclerView recyclerViewEmpty;

  @NonNull
  public final RecyclerView recyclerViewResult;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvXl;

  @NonNull
  public final TextView tvZh;

  /**
   * The views are stored exactly as received. _localFieldCount is how many observable fields the
   * subclass watches.
   */
  public ActivityMainSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivBack, SuperTextView ivSearch,
      ImageView ivTitleShoppingCar, RecyclerView recyclerViewEmpty, RecyclerView recyclerViewResult,
      Toolbar toolBar, TextView tvPrice, TextView tvXl, TextView tvZh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivTitleShoppingCar = ivTitleShoppingCar;
    this.recyclerViewEmpty = recyclerViewEmpty;
    this.recyclerViewResult = recyclerViewResult;
    this.toolBar = toolBar;
    this.tvPrice = tvPrice;
    this.tvXl = tvXl;
    this.tvZh = tvZh;
  }

  @NonNull
  public static ActivityMainSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and creates the binding registered for this layout id. The
    // explicit type argument types the return value.
    return ViewDataBinding.<ActivityMainSearchResultBinding>inflateInternal(inflater, R.layout.activity_main_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and must be added by the caller, for
    // example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityMainSearchResultBinding>inflateInternal(inflater, R.layout.activity_main_search_result, null, false, component);
  }

  public static ActivityMainSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated activity_main_search_result, because the cast assumes
    // the library returned a binding for that layout.
    return (ActivityMainSearchResultBinding)bind(component, view, R.layout.activity_main_search_result);
  }
}
