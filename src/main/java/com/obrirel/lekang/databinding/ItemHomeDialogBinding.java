/*
 * Gives typed access to the views of the item_home_dialog layout. Both inflate overloads build the
 * view tree and pass its root to bind, which can also wrap a tree that already exists. bind looks
 * up seven required children by ID and creates the holder through the private constructor only
 * when all are found. A missing child ends in a NullPointerException naming its resource.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.common.widget.MyTextView;
import com.obrirel.lekang.R;

public final class ItemHomeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYang;

  @NonNull
  public final TextView tvZhe;

  @NonNull
  public final MyTextView tvZheNumber;

  @NonNull
  public final View viewCenter;

  /**
   * Called only from bind after every lookup succeeded, so each field is set once and is non-null.
   */
  private ItemHomeDialogBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvPrice,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvYang,
      @NonNull TextView tvZhe, @NonNull MyTextView tvZheNumber, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvYang = tvYang;
    this.tvZhe = tvZhe;
    this.tvZheNumber = tvZheNumber;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and a given parent only supplies layout params. Attaching
    // happens below so that bind receives the layout's own root; if inflate attached, it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.item_home_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID. Lookups run
    // in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.tv_price;
      MyTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yang;
      TextView tvYang = rootView.findViewById(id);
      if (tvYang == null) {
        break missingId;
      }

      id = R.id.tv_zhe;
      TextView tvZhe = rootView.findViewById(id);
      if (tvZhe == null) {
        break missingId;
      }

      id = R.id.tv_zhe_number;
      MyTextView tvZheNumber = rootView.findViewById(id);
      if (tvZheNumber == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new ItemHomeDialogBinding((LinearLayout) rootView, tvPrice, tvSubTitle, tvTitle,
          tvYang, tvZhe, tvZheNumber, viewCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
