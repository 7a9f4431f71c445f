/*
 * Binds coupon rows for a paged list, with a collapsible description, a selection checkbox, and
 * colors and badges picked from the coupon's status, type and order-confirm flags. The
 * two-argument convert draws a whole row. The payload convert runs when a row is notified with
 * ITEM_0_PAYLOAD and redraws only the arrow and which description shows, so toggling the opened
 * flag leaves the rest of the row untouched.
 */
package com.obrirel.lekang.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.base.utils.StringUtils;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.Coupon;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> implements LoadMoreModule {
    private final SparseBooleanArray mCollapsedStatus;
    public static final int ITEM_0_PAYLOAD = 900;

    public CouponAdapter() {
        super(R.layout.item_coupon_layout);
        mCollapsedStatus = new SparseBooleanArray();
        // Registering these ids sends taps on the expand control and the use button to the
        // adapter's child click listener.
        addChildClickViewIds(R.id.expand_collapse);
        addChildClickViewIds(R.id.stv_go_use);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(@NonNull BaseViewHolder helper, Coupon item, List<?> payloads) {
        for (Object temp : payloads) {
            // Each payload is cast to int, and only ITEM_0_PAYLOAD leads to any work.
            int changeFlag = (int) temp;
            if (changeFlag == ITEM_0_PAYLOAD) {
                // Opened shows the full description and hides the single one; closed does the
                // reverse.
                helper.setGone(R.id.tv_single_content, item.isOpened())
                        .setGone(R.id.tv_all_content, !item.isOpened());
                TextView expand_collapse = helper.getView(R.id.expand_collapse);
                Drawable drawable;
                if (item.isOpened()) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_expandable_tv_up);
                } else {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_expandable_tv_down);
                }
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                expand_collapse.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(@NotNull BaseViewHolder helper, Coupon item) {

        CheckBox checked = helper.getView(R.id.check_box);
        TextView expand_collapse = helper.getView(R.id.expand_collapse);
        checked.setChecked(item.isSelected());
        Drawable drawable;
        if (item.isOpened()) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_expandable_tv_up);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_expandable_tv_down);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        expand_collapse.setCompoundDrawables(null, null, drawable, null);

        // The defaults are red accents and a black title. Status 0 from order confirmation with
        // hasUse false grays both, and any nonzero status grays the accents only.
        int color = ContextCompat.getColor(getContext(), R.color.text_red);
        int colorBlack = ContextCompat.getColor(getContext(), R.color.text_black);
        if (item.getStatus() == 0) {
            if (item.isFromOrderConfirm() && !item.isHasUse()) {
                color = ContextCompat.getColor(getContext(), R.color.text_gray);
                colorBlack = ContextCompat.getColor(getContext(), R.color.text_gray);
            }
        } else {
            color = ContextCompat.getColor(getContext(), R.color.text_gray);
        }
        // A discount value containing a dot goes through StringUtils.makeFormatRebate with 32 and
        // 16; any other value, empty included, is shown as it is.
        String ze_number = item.getDiscountNumDisplay();
        // The amount is printed with no decimals, so 9.6 shows as 10. setVisible keeps a hidden
        // view's space, while setGone removes the view from layout. The use button shows for
        // status 0 outside order confirmation, and the checkbox shows only inside it when hasUse
        // is true. Type 0 keeps the amount block, and type 1 keeps the discount block.
        helper.setText(R.id.tv_condition, item.getTypeName())
                .setText(R.id.tv_ze_number, !TextUtils.isEmpty(ze_number) && ze_number.contains(".") ? StringUtils.makeFormatRebate(ze_number, 32, 16) : ze_number)
                .setText(R.id.tv_money, String.format("%.0f", item.getDiscountAmount()))
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_time, String.format("有效期%s至%s", item.getValidStartTime(), item.getValidEndTime()))
                .setText(R.id.tv_single_content, item.getDescription())
                .setText(R.id.tv_all_content, item.getDescription())
                .setTextColor(R.id.tv_name, colorBlack)
                .setTextColor(R.id.tv_money_text, color)
                .setTextColor(R.id.tv_money, color)
                .setTextColor(R.id.tv_ze_number, color)
                .setTextColor(R.id.tv_ze_content, color)
                .setTextColor(R.id.tv_condition, color)
                .setVisible(R.id.stv_go_use, item.getStatus() == 0 && !item.isFromOrderConfirm())
                .setVisible(R.id.tv_has_use, item.getStatus() == 1)
                .setVisible(R.id.iv_out_time, item.getStatus() == 2)
                .setVisible(R.id.check_box, item.isFromOrderConfirm() && item.isHasUse())
                .setGone(R.id.rl_je, item.getType() == 1) //金额
                .setGone(R.id.rl_zk, item.getType() == 0) //折扣
                .setGone(R.id.tv_single_content, item.isOpened())
                .setGone(R.id.tv_all_content, !item.isOpened());
    }
}
