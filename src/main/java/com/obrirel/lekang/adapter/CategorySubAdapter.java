/*
 * Binds each sub-category's name into the stv_content view of item_category_type_sub, with no
 * other per-item state.
 */
package com.obrirel.lekang.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.CategorySubType;

public class CategorySubAdapter extends BaseQuickAdapter<CategorySubType, BaseViewHolder> {

    public CategorySubAdapter() {
        super(R.layout.item_category_type_sub);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CategorySubType item) {
        helper.setText(R.id.stv_content, item.getName());

    }
}
