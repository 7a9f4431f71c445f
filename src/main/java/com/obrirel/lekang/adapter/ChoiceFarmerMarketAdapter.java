/*
 * Lists farmer markets by name and address in item_farmer_market rows. The adapter includes
 * load-more support through LoadMoreModule.
 */
package com.obrirel.lekang.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.FarmerMarket;

public class ChoiceFarmerMarketAdapter extends BaseQuickAdapter<FarmerMarket, BaseViewHolder> implements LoadMoreModule {
    public ChoiceFarmerMarketAdapter() {
        super(R.layout.item_farmer_market);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FarmerMarket item) {
        // Only the name and address are bound; no child click views are registered for these rows.
        helper.setText(R.id.tv_marker_name, item.getName())
        .setText(R.id.tv_marker_address,item.getAddress());
    }
}
