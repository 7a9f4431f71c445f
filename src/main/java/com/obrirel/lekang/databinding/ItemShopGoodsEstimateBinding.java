/*
 * Binds the eight views of the item_shop_goods_estimate layout to typed fields. These are a head
 * image, a reply container, a multi-image view, a rating bar and four text views. inflate loads
 * the layout and forwards the root to bind. bind searches each child by id in a fixed order and
 * builds the instance only when all are present. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.common.widget.MultiImageView;
import com.obrirel.lekang.R;

public final class ItemShopGoodsEstimateBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to LinearLayout only after every child is found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * A LinearLayout child, distinct from the root, found under the ll_reply id.
   */
  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final MultiImageView multiImageView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  private ItemShopGoodsEstimateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llReply, @NonNull MultiImageView multiImageView,
      @NonNull RatingBar ratingBar, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llReply = llReply;
    this.multiImageView = multiImageView;
    this.ratingBar = ratingBar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout params are applied.
   */
  @NonNull
  public static ItemShopGoodsEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopGoodsEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while the parent still provides its layout
    // params; the addView below therefore needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_goods_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopGoodsEstimateBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    // Searches run from iv_head to tv_time, each storing its id before the lookup so a break
    // carries the failing id out.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.multi_image_view;
      MultiImageView multiImageView = rootView.findViewById(id);
      if (multiImageView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so none of the fields is null.
      return new ItemShopGoodsEstimateBinding((LinearLayout) rootView, ivHead, llReply,
          multiImageView, ratingBar, tvContent, tvName, tvReply, tvTime);
    }
    // If rating_bar were missing, the first three views would already be found and the message
    // would name rating_bar; tv_content through tv_time would not be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
