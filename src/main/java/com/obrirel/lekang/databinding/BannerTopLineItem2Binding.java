/*
 * Gives typed access to the message, source and time texts of the banner_top_line_item2 layout,
 * whose root is a RelativeLayout. Both inflate overloads inflate the layout and delegate to bind.
 * bind checks the three texts in the order message, source, time. It returns a holder only when
 * all three exist and otherwise throws with the first missing id.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

public final class BannerTopLineItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView time;

  private BannerTopLineItem2Binding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull TextView source, @NonNull TextView time) {
    this.rootView = rootView;
    this.message = message;
    this.source = source;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerTopLineItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are ignored and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerTopLineItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below, so the returned root is the item layout and not the parent;
    // a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.banner_top_line_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerTopLineItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // All three texts were found; the root must be a RelativeLayout or the cast throws.
      return new BannerTopLineItem2Binding((RelativeLayout) rootView, message, source, time);
    }
    // The first absent view is named. If source is missing, time is never searched for, even when
    // it is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
