/*
 * Binds home tag line entries, each an icon loaded from its URL through Glide with a name beside
 * it.
 */
package com.obrirel.lekang.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.HomeTagLine;

public class HomeTagLineAdapter extends BaseQuickAdapter<HomeTagLine, BaseViewHolder> {
    /**
     * These options are shared across binds: ic_home_center01 shows while the icon loads and also
     * replaces it when the load fails.
     */
    private BaseRequestOptions<?> op = RequestOptions.errorOf(R.drawable.ic_home_center01).placeholder(R.drawable.ic_home_center01);

    public HomeTagLineAdapter() {
        super(R.layout.item_home_tag_line);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeTagLine item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        // Loading into the reused ImageView on each bind replaces any request left over from the
        // item the holder showed before.
        Glide.with(getContext()).load(item.getIconUrl()).apply(op).into(iv_head);
        helper.setText(R.id.tv_content, item.getName());
    }
}
