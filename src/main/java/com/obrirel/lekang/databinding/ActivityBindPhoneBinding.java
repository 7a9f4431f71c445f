package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;

/**
 * A convenience class to access both the R.id values and
 * the {@link #bind} static method to inflate layouts and bind to hierarchies.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor. They are non-null only because
   * the layout declares each id.
   */
  @NonNull
  public final SuperTextView btnCommit;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlEdi;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final View viewLine;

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
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The deprecated overloads take the binding component as a plain Object. The non-deprecated
    // overloads below fill it with DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates and binds the layout for a type-safe generated view
   * @param inflater The LayoutInflater used to inflate the view
   * @param bindingComponent The component which will be used to perform data binding
   * @return An instance of the generated binding class
   */
  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, bindingComponent);
  }

  /**
   * Binds the provided view hierarchy to the generated class
   * @param view The base of the view hierarchy to bind based on
   * @param bindingComponent The component which will be used to perform data binding
   * @return An instance of the generated binding class or null
   */
  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from activity_bind_phone. The result may be null, as
    // documented above, so callers should check it.
    return (ActivityBindPhoneBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_bind_phone);
  }

  /**
   * Receives views already resolved by the generated subclass, which passes them by index. The
   * argument order here must match that call or views land in the wrong fields.
   */
  public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView btnCommit, Button btnSendCode, EditText etCode, EditText etPhoneNumber,
      ImageView ivBack, RelativeLayout rlCenter, RelativeLayout rlCode, RelativeLayout rlEdi,
      Toolbar toolBar, TextView tv01, TextView tv02, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnSendCode = btnSendCode;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.rlCenter = rlCenter;
    this.rlCode = rlCode;
    this.rlEdi = rlEdi;
    this.toolBar = toolBar;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.viewLine = viewLine;
  }

  /**
   * Inflates and binds the layout for a type-safe generated view
   * @param inflater The LayoutInflater used to inflate the view
   * @param root The ViewGroup the inflated hierarchy may be attached to
   * @param attachToRoot Whether the inflated hierarchy is attached to root
   * @return An instance of the generated binding class
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds the layout for a type-safe generated view
   * @param inflater The LayoutInflater used to inflate the view
   * @return An instance of the generated binding class
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the provided view hierarchy to the generated class
   * @param view The base of the view hierarchy to bind based on
   * @return An instance of the generated binding class or null
   */
  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    // Uses the default binding component. It can return null like the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
