/*
 * Declares the data-binding fields for the PDF screen: the included toolbar binding, the PDFView
 * and two SuperTextView controls. Every inflate and bind overload funnels into ViewDataBinding.
 * The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the binding
 * component.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.github.barteksc.pdfviewer.PDFView;
import com.dalsalix.common.databinding.LayoutCommonToolbarBinding;
import com.obrirel.lekang.R;

/**
 * Abstract because the data binding library supplies the concrete instance, chosen by layout ID
 * through inflateInternal or bind.
 */
public abstract class ActivityPdfBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding includeTitle;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final SuperTextView stvEmail;

  @NonNull
  public final SuperTextView stvSave;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, which uses them
   * to track the root and its observable fields. This class stores only the view fields.
   */
  public ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonToolbarBinding includeTitle, PDFView pdfView, SuperTextView stvEmail,
      SuperTextView stvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.pdfView = pdfView;
    this.stvEmail = stvEmail;
    this.stvSave = stvSave;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so any component set through
    // DataBindingUtil.setDefaultComponent applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pdf and returns the matching binding. It attaches
    // the view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, null, false, component);
  }

  public static ActivityPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_pdf. The layout ID tells the library which
    // binding class to build.
    return (ActivityPdfBinding)bind(component, view, R.layout.activity_pdf);
  }
}
