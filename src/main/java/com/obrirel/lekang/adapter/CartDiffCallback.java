/*
 * Tells DiffUtil how to match cart rows between two list versions: identity by cart id, content by
 * every shown field.
 */
package com.obrirel.lekang.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.obrirel.lekang.entity.CartProduct;

import java.util.Objects;

/**
 * Diffs cart rows by cart id; a row's contents are the same when everything a full convert shows is
 * unchanged.
 */
public class CartDiffCallback extends DiffUtil.ItemCallback<CartProduct> {

    @Override
    public boolean areItemsTheSame(@NonNull CartProduct oldItem, @NonNull CartProduct newItem) {
        // Objects.equals treats two null ids as the same item.
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull CartProduct oldItem, @NonNull CartProduct newItem) {
        // A change in validity, either price, name, SKU, image, checkbox state or quantity makes
        // DiffUtil rebind the row. A shown field left out of this check would not refresh on
        // screen when only that field changed.
        return oldItem.isLoseEfficacy() == newItem.isLoseEfficacy()
                && oldItem.getPayPrice() == newItem.getPayPrice()
                && oldItem.getOriginalPrice() == newItem.getOriginalPrice()
                && Objects.equals(oldItem.getName(), newItem.getName())
                && Objects.equals(oldItem.getSkuName(), newItem.getSkuName())
                && Objects.equals(oldItem.getHeadUrl(), newItem.getHeadUrl())
                && oldItem.isSelect() == newItem.isSelect()
                && oldItem.getNumber() == newItem.getNumber();
    }
}
