/*
 * Binds a status row layout, whose root is a LinearLayout, to eight typed view fields. inflate
 * expands the layout and passes its root to bind, which resolves each id in turn and returns a
 * binding only when all eight are present. Otherwise it throws a NullPointerException naming the
 * first id not found.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.common.widget.MultiImageView;
import com.obrirel.lekang.R;

/**
 * References are final and set only through bind, so any field read after construction is non-null
 * and tied to the one view tree passed in.
 */
public final class ItemMyOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptStationTv;

  @NonNull
  public final TextView acceptTimeTv;

  @NonNull
  public final ImageView dotIv;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final MultiImageView multiImageView;

  @NonNull
  public final View timeLineView;

  @NonNull
  public final TextView tvAfterServiceNo;

  @NonNull
  public final TextView tvRemarks;

  private ItemMyOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptStationTv, @NonNull TextView acceptTimeTv, @NonNull ImageView dotIv,
      @NonNull LinearLayout ll01, @NonNull MultiImageView multiImageView,
      @NonNull View timeLineView, @NonNull TextView tvAfterServiceNo, @NonNull TextView tvRemarks) {
    this.rootView = rootView;
    this.acceptStationTv = acceptStationTv;
    this.acceptTimeTv = acceptTimeTv;
    this.dotIv = dotIv;
    this.ll01 = ll01;
    this.multiImageView = multiImageView;
    this.timeLineView = timeLineView;
    this.tvAfterServiceNo = tvAfterServiceNo;
    this.tvRemarks = tvRemarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is left to the next
    // step so that bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.item_my_order_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing;
    // once one lookup fails, the later ids are never searched.
    missingId: {
      id = R.id.accept_station_tv;
      TextView acceptStationTv = rootView.findViewById(R.id.accept_station_tv);
      if (acceptStationTv == null) {
        break missingId;
      }

      id = R.id.accept_time_tv;
      TextView acceptTimeTv = rootView.findViewById(R.id.accept_time_tv);
      if (acceptTimeTv == null) {
        break missingId;
      }

      id = R.id.dot_iv;
      ImageView dotIv = rootView.findViewById(R.id.dot_iv);
      if (dotIv == null) {
        break missingId;
      }

      id = R.id.ll_01;
      LinearLayout ll01 = rootView.findViewById(R.id.ll_01);
      if (ll01 == null) {
        break missingId;
      }

      // Uses the same R.id constant as the multi-image view in ItemMyOrderBinding, but the lookup
      // is scoped to this rootView, so the two layouts resolve their own views.
      id = R.id.multi_image_view;
      MultiImageView multiImageView = rootView.findViewById(R.id.multi_image_view);
      if (multiImageView == null) {
        break missingId;
      }

      id = R.id.time_line_view;
      View timeLineView = rootView.findViewById(R.id.time_line_view);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.tv_after_service_no;
      TextView tvAfterServiceNo = rootView.findViewById(R.id.tv_after_service_no);
      if (tvAfterServiceNo == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = rootView.findViewById(R.id.tv_remarks);
      if (tvRemarks == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other class throws
      // ClassCastException after every lookup has passed.
      return new ItemMyOrderStatusBinding((LinearLayout) rootView, acceptStationTv, acceptTimeTv,
          dotIv, ll01, multiImageView, timeLineView, tvAfterServiceNo, tvRemarks);
    }
    // Resource name in "package:type/entry" form, giving for example "...:
    // com.obrirel.lekang:id/dot_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
