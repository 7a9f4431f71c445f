/*
 * Gives identity and content checks for coupon list updates, used when an old coupon list is
 * diffed against a new one.
 */
package com.obrirel.lekang.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.obrirel.lekang.entity.Coupon;

/**
 * Drives DiffUtil for coupon lists by comparing the coupon number and the opened flag.
 */
public class CouponDiffCallback extends DiffUtil.ItemCallback<Coupon> {

    @Override
    public boolean areItemsTheSame(@NonNull Coupon oldItem, @NonNull Coupon newItem) {
        return oldItem.getCouponNo().equals(newItem.getCouponNo());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Coupon oldItem, @NonNull Coupon newItem) {
        // Only the opened flag counts as content, so coupons that share a number and opened state
        // are not redrawn even if other fields differ.
        return oldItem.isOpened() == newItem.isOpened();
    }

    @Override
    public Object getChangePayload(@NonNull Coupon oldItem, @NonNull Coupon newItem) {
        // Returning null means changed rows are rebound in full rather than through a payload.
        return null;
    }
}
