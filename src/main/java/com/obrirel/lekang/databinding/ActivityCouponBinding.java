package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalix.common.databinding.LayoutCommonToolbarBinding;
import com.obrirel.lekang.R;

/**
 * A convenience class to access both the R.id values and
 * the {@link #bind} static method to inflate layouts and bind to hierarchies.
 */
public abstract class ActivityCouponBinding extends ViewDataBinding {
  /**
   * A binding for an included layout from the common module, not a view. It is non-null only while
   * the include keeps its id.
   */
  @NonNull
  public final LayoutCommonToolbarBinding includeTitle;

  @NonNull
  public final TextView tvHasUse;

  @NonNull
  public final TextView tvHasUseNumber;

  @NonNull
  public final TextView tvNoUse;

  @NonNull
  public final TextView tvNoUseNumber;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvOutTimeNumber;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Inflates and binds the layout for a type-safe generated view
   * @param inflater The LayoutInflater used to inflate the view
   * @param root The ViewGroup the inflated hierarchy may be attached to
   * @param attachToRoot Whether the inflated hierarchy is attached to root
   * @param bindingComponent The component which will be used to perform data binding
   * @return An instance of the generated binding class
   */
  @Deprecated
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The deprecated overloads take the binding component as a plain Object. The non-deprecated
    // ones below pass DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates and binds the layout for a type-safe generated view
   * @param inflater The LayoutInflater used to inflate the view
   * @param bindingComponent The component which will be used to perform data binding
   * @return An instance of the generated binding class
   */
  @Deprecated
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and not attached, so the root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, null, false, bindingComponent);
  }

  /**
   * Binds the provided view hierarchy to the generated class
   * @param view The base of the view hierarchy to bind based on
   * @param bindingComponent The component which will be used to perform data binding
   * @return An instance of the generated binding class or null
   */
  @Deprecated
  public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_coupon. The result may be null, as the
    // doc above says, so callers should check it.
    return (ActivityCouponBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_coupon);
  }

  /**
   * Called by the generated implementation with views already resolved from the bindings array.
   * The parameter order must match that call.
   */
  public ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonToolbarBinding includeTitle, TextView tvHasUse, TextView tvHasUseNumber,
      TextView tvNoUse, TextView tvNoUseNumber, TextView tvOutTime, TextView tvOutTimeNumber,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.tvHasUse = tvHasUse;
    this.tvHasUseNumber = tvHasUseNumber;
    this.tvNoUse = tvNoUse;
    this.tvNoUseNumber = tvNoUseNumber;
    this.tvOutTime = tvOutTime;
    this.tvOutTimeNumber = tvOutTimeNumber;
    this.viewPager2 = viewPager2;
  }

  /**
   * Inflates and binds the layout for a type-safe generated view
   * @param inflater The LayoutInflater used to inflate the view
   * @param root The ViewGroup the inflated hierarchy may be attached to
   * @param attachToRoot Whether the inflated hierarchy is attached to root
   * @return An instance of the generated binding class
   */
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds the layout for a type-safe generated view
   * @param inflater The LayoutInflater used to inflate the view
   * @return An instance of the generated binding class
   */
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached, and uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the provided view hierarchy to the generated class
   * @param view The base of the view hierarchy to bind based on
   * @return An instance of the generated binding class or null
   */
  public static ActivityCouponBinding bind(@NonNull View view) {
    // Uses the default binding component and can still return null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
