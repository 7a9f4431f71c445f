/*
 * Binds category names into a selectable list where the selected entry gets green text, a white
 * background and a visible indicator line. Unselected entries use shallow black text on the window
 * background colour with the line hidden.
 */
package com.obrirel.lekang.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.CategoryParentType;

public class CategoryParentAdapter extends BaseQuickAdapter<CategoryParentType, BaseViewHolder> {

    public CategoryParentAdapter() {
        super(R.layout.item_category_type_parent);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CategoryParentType item) {
        // All three styles follow item.isSelected(), so changing selection needs the affected rows
        // to be rebound.
        helper.setText(R.id.tv_name, item.getName())
                .setTextColor(R.id.tv_name, item.isSelected() ? ContextCompat.getColor(getContext(), R.color.text_green) : ContextCompat.getColor(getContext(), R.color.text_black_shallow))
                .setBackgroundColor(R.id.ll_root, item.isSelected() ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.window_background_color))
                .setVisible(R.id.view_line, item.isSelected());
    }
}
