/*
 * Binds the home page's top category cells. Each cell shows a name and an image that comes either
 * from a bundled drawable or from a URL, loaded through Glide with a shared placeholder.
 */
package com.obrirel.lekang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.CategoryParentType;

import org.jetbrains.annotations.NotNull;

public class HomeTopCategoryAdapter extends BaseQuickAdapter<CategoryParentType, BaseViewHolder> {
    /**
     * Both placeholder and error use the mall placeholder, and DiskCacheStrategy.ALL keeps both
     * the source and the transformed image on disk for remote URLs.
     */
    private BaseRequestOptions<?> op = RequestOptions.errorOf(R.drawable.ic_default_mall_placeholder)
            .placeholder(R.drawable.ic_default_mall_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL);

    public HomeTopCategoryAdapter() {
        super(R.layout.item_home_top_category);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, CategoryParentType home_category) {
        // findView returns null instead of throwing when the id is missing from the layout.
        ImageView iv_head = baseViewHolder.findView(R.id.iv_head);
        Object url = home_category.getImgUrl();
        // Android resource ids are never zero, so zero here stands for no local image, and the URL
        // is used.
        int resId = home_category.getImgResource();
        // a local resource takes precedence over the remote image
        url = resId != 0 ? resId : url;
        Glide.with(getContext()).load(url).apply(op).into(iv_head);

        baseViewHolder.setText(R.id.tv_name, home_category.getName());
    }
}
