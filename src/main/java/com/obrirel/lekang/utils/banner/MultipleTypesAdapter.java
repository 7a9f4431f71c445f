/*
 * Feeds a banner that mixes page kinds, where each BannerData's type chooses a holder and how it
 * is filled. getItemViewType turns the banner's position into a data index and returns that item's
 * type. onCreateHolder inflates the matching layout, and onBindView switches on the holder's type
 * again to load an image or set a title. Type 1 is an image and type 3 a title; any other type is
 * inflated as an image page.
 */
package com.obrirel.lekang.utils.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.BannerData;
import com.obrirel.lekang.utils.banner.viewholder.ImageHolder;
import com.obrirel.lekang.utils.banner.viewholder.TitleHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 轮播图适配器
 */
public class MultipleTypesAdapter extends BannerAdapter<BannerData, RecyclerView.ViewHolder> {

    private RequestOptions op;

    /**
     * Glide requests are tied to this context rather than to the holder's view.
     */
    private Context context;

    public MultipleTypesAdapter(Context context, List<BannerData> mDatas) {
        super(mDatas);
        this.context = context;
        op = new RequestOptions()
                .error(R.drawable.ic_default_big_img)
                .placeholder(R.drawable.ic_default_big_img)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Other types fall back to the image layout, but onBindView fills only types 1 and 3.
        if (viewType == 1) {
            return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
        } else if (viewType == 3) {
            return new TitleHolder(BannerUtils.getView(parent, R.layout.banner_title));
        }
        return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition maps the banner's looping adapter position onto the data list, so the
        // type comes from the item actually shown.
        return getData(getRealPosition(position)).getType();
    }

    @Override //更新数据
    public void onBindView(RecyclerView.ViewHolder holder, BannerData data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                Glide.with(context)
                        .load(data.getImgUrl())
                        .apply(op)
                        .into(imageHolder.imageView);
                break;
            case 3:
                TitleHolder titleHolder = (TitleHolder) holder;
                titleHolder.title.setText(data.getName());
                titleHolder.title.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }
}
