package com.obrirel.lekang.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.obrirel.lekang.entity.CartProduct;

import java.util.Objects;

/**
 * Diffs cart rows by cart id. When only the selection or only the quantity changed, the matching
 * CartAdapter payload is sent, so just those views are rebound.
 */
public class CartDiffCallback extends DiffUtil.ItemCallback<CartProduct> {

    @Override
    public boolean areItemsTheSame(@NonNull CartProduct oldItem, @NonNull CartProduct newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull CartProduct oldItem, @NonNull CartProduct newItem) {
        return sameRow(oldItem, newItem)
                && oldItem.isSelect() == newItem.isSelect()
                && oldItem.getNumber() == newItem.getNumber();
    }

    @Override
    public Object getChangePayload(@NonNull CartProduct oldItem, @NonNull CartProduct newItem) {
        if (!sameRow(oldItem, newItem)) {
            return null;
        }
        boolean selectChanged = oldItem.isSelect() != newItem.isSelect();
        boolean numberChanged = oldItem.getNumber() != newItem.getNumber();
        if (selectChanged && !numberChanged) {
            return CartAdapter.Payload_item_select;
        }
        if (numberChanged && !selectChanged) {
            return CartAdapter.Payload_item_number;
        }
        // 两者都变了：整行重新绑定
        return null;
    }

    /**
     * Everything a full convert shows apart from the selection and the quantity.
     */
    private static boolean sameRow(CartProduct oldItem, CartProduct newItem) {
        return oldItem.isLoseEfficacy() == newItem.isLoseEfficacy()
                && oldItem.getPayPrice() == newItem.getPayPrice()
                && oldItem.getOriginalPrice() == newItem.getOriginalPrice()
                && Objects.equals(oldItem.getName(), newItem.getName())
                && Objects.equals(oldItem.getSkuName(), newItem.getSkuName())
                && Objects.equals(oldItem.getHeadUrl(), newItem.getHeadUrl());
    }
}
