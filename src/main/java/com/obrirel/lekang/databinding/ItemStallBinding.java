/*
 * Gives direct typed access to the thirteen child views of the item_stall layout and to its
 * LinearLayout root. The two inflate methods produce the view tree. bind then resolves each child
 * by id in a fixed order and, only if all are found, wraps them in a new instance through the
 * private constructor. The views mix platform widgets, layout containers, SuperTextView and
 * MyTextView. The binding only stores them and keeps no other state.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dalsalix.common.widget.MyTextView;
import com.obrirel.lekang.R;

public final class ItemStallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Declared as RelativeLayout, so the view with id ll_end must be a RelativeLayout. A view of
   * another type under that id fails with ClassCastException when bind assigns the result of
   * findViewById.
   */
  @NonNull
  public final RelativeLayout llEnd;

  @NonNull
  public final SuperTextView stvSpecification;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MyTextView tvPrice;

  @NonNull
  public final MyTextView tvPriceY;

  @NonNull
  public final TextView tvShare;

  /**
   * Typed only as View, so a view of any class with id view_lose satisfies the lookup.
   */
  @NonNull
  public final View viewLose;

  /**
   * Private: bind is the only caller and passes views it has already checked for null.
   */
  private ItemStallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivHead, @NonNull ImageView ivLose, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout llEnd, @NonNull SuperTextView stvSpecification,
      @NonNull TextView tvDelete, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull MyTextView tvPrice, @NonNull MyTextView tvPriceY, @NonNull TextView tvShare,
      @NonNull View viewLose) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivHead = ivHead;
    this.ivLose = ivLose;
    this.llContent = llContent;
    this.llEnd = llEnd;
    this.stvSpecification = stvSpecification;
    this.tvDelete = tvDelete;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceY = tvPriceY;
    this.tvShare = tvShare;
    this.viewLose = viewLose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater, so the tree is returned detached and any
    // attaching happens in the step below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_stall, parent, false);
    if (attachToParent) {
      // Attached after inflation and before bind, so when attachToParent is true the returned
      // binding's root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves this labeled block through break, carrying in id the view that was
    // not found. The block is left without returning only through such a break.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_lose;
      ImageView ivLose = rootView.findViewById(id);
      if (ivLose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_end;
      RelativeLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.stv_specification;
      SuperTextView stvSpecification = rootView.findViewById(id);
      if (stvSpecification == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MyTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_y;
      MyTextView tvPriceY = rootView.findViewById(id);
      if (tvPriceY == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view_lose;
      View viewLose = rootView.findViewById(id);
      if (viewLose == null) {
        break missingId;
      }

      // Only reached once all thirteen lookups returned non-null views. The root cast needs the
      // layout's root to be a LinearLayout.
      return new ItemStallBinding((LinearLayout) rootView, ivAdd, ivHead, ivLose, llContent, llEnd,
          stvSpecification, tvDelete, tvMore, tvName, tvPrice, tvPriceY, tvShare, viewLose);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // text. For example, a layout lacking tv_more and tv_share reports tv_more, because it comes
    // earlier in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
