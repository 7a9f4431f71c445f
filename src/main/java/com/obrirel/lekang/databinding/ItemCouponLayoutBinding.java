/*
 * Binds the coupon item layout: a LinearLayout root and twenty-one child views for the checkbox,
 * amount, condition, time, rule text, status and use button. The inflate overloads create the tree
 * and call bind. bind searches the children in a fixed order and builds the instance only when
 * every one is present; otherwise it throws a NullPointerException naming the first id it could
 * not find. Several fields hold layout containers rather than text views, and each field's
 * declared type must match the class of the view behind its id.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;

public final class ItemCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Not a separate child: bind stores the root itself here, so displayview and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout displayview;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final ImageView ivOutTime;

  @NonNull
  public final LinearLayout llName;

  /**
   * Declared as RelativeLayout, and bind assigns the found view to this type, so the view with id
   * ll_status must be a RelativeLayout or a ClassCastException is thrown.
   */
  @NonNull
  public final RelativeLayout llStatus;

  @NonNull
  public final RelativeLayout rlJe;

  @NonNull
  public final RelativeLayout rlMoney;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlZk;

  @NonNull
  public final SuperTextView stvGoUse;

  @NonNull
  public final TextView tvAllContent;

  @NonNull
  public final TextView tvCondition;

  /**
   * Also declared as RelativeLayout; the view with id tv_gui_ze_content must be a RelativeLayout
   * at runtime, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout tvGuiZeContent;

  @NonNull
  public final TextView tvHasUse;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSingleContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZeContent;

  @NonNull
  public final TextView tvZeNumber;

  /**
   * Private, so instances come only from bind after all twenty-one lookups have succeeded.
   */
  private ItemCouponLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout displayview, @NonNull TextView expandCollapse,
      @NonNull ImageView ivOutTime, @NonNull LinearLayout llName, @NonNull RelativeLayout llStatus,
      @NonNull RelativeLayout rlJe, @NonNull RelativeLayout rlMoney, @NonNull RelativeLayout rlPrice,
      @NonNull RelativeLayout rlZk, @NonNull SuperTextView stvGoUse, @NonNull TextView tvAllContent,
      @NonNull TextView tvCondition, @NonNull RelativeLayout tvGuiZeContent,
      @NonNull TextView tvHasUse, @NonNull TextView tvMoney, @NonNull TextView tvMoneyText,
      @NonNull TextView tvName, @NonNull TextView tvSingleContent, @NonNull TextView tvTime,
      @NonNull TextView tvZeContent, @NonNull TextView tvZeNumber) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.displayview = displayview;
    this.expandCollapse = expandCollapse;
    this.ivOutTime = ivOutTime;
    this.llName = llName;
    this.llStatus = llStatus;
    this.rlJe = rlJe;
    this.rlMoney = rlMoney;
    this.rlPrice = rlPrice;
    this.rlZk = rlZk;
    this.stvGoUse = stvGoUse;
    this.tvAllContent = tvAllContent;
    this.tvCondition = tvCondition;
    this.tvGuiZeContent = tvGuiZeContent;
    this.tvHasUse = tvHasUse;
    this.tvMoney = tvMoney;
    this.tvMoneyText = tvMoneyText;
    this.tvName = tvName;
    this.tvSingleContent = tvSingleContent;
    this.tvTime = tvTime;
    this.tvZeContent = tvZeContent;
    this.tvZeNumber = tvZeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout parameters are not matched to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. addView is called only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Twenty-one lookups run in the order written, and id always holds the one currently being
    // searched. If check_box and tv_ze_number were both missing, the error would name check_box,
    // because the break happens at the first failure.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // This cast runs after check_box is found but before expand_collapse is searched. A root
      // that is not a LinearLayout throws a ClassCastException here when check_box exists. When
      // check_box is missing, the missing-view error comes first.
      LinearLayout displayview = (LinearLayout) rootView;

      id = R.id.expand_collapse;
      TextView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.iv_out_time;
      ImageView ivOutTime = rootView.findViewById(id);
      if (ivOutTime == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_status;
      RelativeLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rl_je;
      RelativeLayout rlJe = rootView.findViewById(id);
      if (rlJe == null) {
        break missingId;
      }

      id = R.id.rl_money;
      RelativeLayout rlMoney = rootView.findViewById(id);
      if (rlMoney == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rl_zk;
      RelativeLayout rlZk = rootView.findViewById(id);
      if (rlZk == null) {
        break missingId;
      }

      id = R.id.stv_go_use;
      SuperTextView stvGoUse = rootView.findViewById(id);
      if (stvGoUse == null) {
        break missingId;
      }

      id = R.id.tv_all_content;
      TextView tvAllContent = rootView.findViewById(id);
      if (tvAllContent == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_gui_ze_content;
      RelativeLayout tvGuiZeContent = rootView.findViewById(id);
      if (tvGuiZeContent == null) {
        break missingId;
      }

      id = R.id.tv_has_use;
      TextView tvHasUse = rootView.findViewById(id);
      if (tvHasUse == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView tvMoneyText = rootView.findViewById(id);
      if (tvMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_single_content;
      TextView tvSingleContent = rootView.findViewById(id);
      if (tvSingleContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_ze_content;
      TextView tvZeContent = rootView.findViewById(id);
      if (tvZeContent == null) {
        break missingId;
      }

      id = R.id.tv_ze_number;
      TextView tvZeNumber = rootView.findViewById(id);
      if (tvZeNumber == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as displayview, which is the same
      // object.
      return new ItemCouponLayoutBinding((LinearLayout) rootView, checkBox, displayview,
          expandCollapse, ivOutTime, llName, llStatus, rlJe, rlMoney, rlPrice, rlZk, stvGoUse,
          tvAllContent, tvCondition, tvGuiZeContent, tvHasUse, tvMoney, tvMoneyText, tvName,
          tvSingleContent, tvTime, tvZeContent, tvZeNumber);
    }
    // The reported name has the full form, e.g. "com.obrirel.lekang:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
