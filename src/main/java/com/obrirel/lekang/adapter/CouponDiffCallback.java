package com.obrirel.lekang.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.obrirel.lekang.entity.Coupon;

/**
 * Drives DiffUtil for coupon lists by comparing the end time and the opened flag.
 */
public class CouponDiffCallback extends DiffUtil.ItemCallback<Coupon> {

    @Override
    public boolean areItemsTheSame(@NonNull Coupon oldItem, @NonNull Coupon newItem) {
        return oldItem.getValidEndTime().equals(newItem.getValidEndTime());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Coupon oldItem, @NonNull Coupon newItem) {
        return oldItem.isOpened() == newItem.isOpened();
    }

    /**
     * Returning null sends no payload, so a changed item gets a full convert rather than the
     * ITEM_0_PAYLOAD path.
     */
    @Override
    public Object getChangePayload(@NonNull Coupon oldItem, @NonNull Coupon newItem) {
        return null;
    }
}
