/*
 * Shows each stored search entry as one text item in the search history list, using the
 * item_home_search_history layout.
 */
package com.obrirel.lekang.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.SearchItem;

public class HomeSearchHistoryAdapter extends BaseQuickAdapter<SearchItem, BaseViewHolder> {
    public HomeSearchHistoryAdapter() {
        super(R.layout.item_home_search_history);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchItem item) {
        // Only the name is bound, and no child click ids are registered, so taps reach only
        // item-level listeners.
        helper.setText(R.id.stv_content, item.getName());
    }
}
