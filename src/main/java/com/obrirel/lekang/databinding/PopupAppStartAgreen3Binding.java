/*
 * Holds typed references to an app-start agreement popup layout: a content TextView and
 * SuperTextView views held as agree and refuse. inflate builds the tree from its layout and
 * forwards it to bind. bind checks the three ids in order and throws a NullPointerException naming
 * the first missing view, so every returned binding has non-null fields.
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

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;

public final class PopupAppStartAgreen3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final SuperTextView stvAgree;

  @NonNull
  public final SuperTextView stvRefuse;

  private PopupAppStartAgreen3Binding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull SuperTextView stvAgree, @NonNull SuperTextView stvRefuse) {
    this.rootView = rootView;
    this.content = content;
    this.stvAgree = stvAgree;
    this.stvRefuse = stvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppStartAgreen3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied; the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAppStartAgreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the inflater from attaching. attachToParent
    // then decides whether to add the view, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.popup_app_start_agreen_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppStartAgreen3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.stv_agree;
      SuperTextView stvAgree = rootView.findViewById(id);
      if (stvAgree == null) {
        break missingId;
      }

      id = R.id.stv_refuse;
      SuperTextView stvRefuse = rootView.findViewById(id);
      if (stvRefuse == null) {
        break missingId;
      }

      return new PopupAppStartAgreen3Binding((LinearLayout) rootView, content, stvAgree, stvRefuse);
    }
    // Reached only after a failed lookup, with id naming that view. For example, if content is the
    // one missing, neither SuperTextView lookup runs and the message names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
