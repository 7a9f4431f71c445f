/*
 * Gives typed references to the parts of the activity_my_orders_estimate layout: a text field, a
 * rating bar, a list, a submit button and an included common toolbar. Instances come from inflate,
 * which builds the tree from the layout, or from bind, which wraps an existing tree. In both cases
 * the library constructs the concrete subclass that fills these final fields once.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.databinding.LayoutCommonToolbarBinding;
import com.dalsalix.common.widget.RatingBar;
import com.obrirel.lekang.R;

public abstract class ActivityMyOrdersEstimateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReason;

  /**
   * This is a nested binding for an included layout, not a View. Its views are reached through its
   * own fields, and its root through includeTitle.getRoot().
   */
  @NonNull
  public final LayoutCommonToolbarBinding includeTitle;

  /**
   * This is the common widget RatingBar, not android.widget.RatingBar, so platform RatingBar
   * methods and casts do not apply.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperTextView stvSubmit;

  /**
   * The concrete subclass passes views by position, so the parameter order must stay in step with
   * its call.
   */
  public ActivityMyOrdersEstimateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etReason, LayoutCommonToolbarBinding includeTitle,
      RatingBar ratingBar, RecyclerView recyclerView, SuperTextView stvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReason = etReason;
    this.includeTitle = includeTitle;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.stvSubmit = stvSubmit;
  }

  @NonNull
  public static ActivityMyOrdersEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, a null parent and attachToRoot false, so the caller must attach
    // the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyOrdersEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyOrdersEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyOrdersEstimateBinding)ViewDataBinding.<ActivityMyOrdersEstimateBinding>inflateInternal(inflater, R.layout.activity_my_orders_estimate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyOrdersEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMyOrdersEstimateBinding)ViewDataBinding.<ActivityMyOrdersEstimateBinding>inflateInternal(inflater, R.layout.activity_my_orders_estimate, null, false, component);
  }

  /**
   * The view must be the root of activity_my_orders_estimate, because binding resolves against
   * that layout id.
   */
  public static ActivityMyOrdersEstimateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOrdersEstimateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyOrdersEstimateBinding)bind(component, view, R.layout.activity_my_orders_estimate);
  }
}
