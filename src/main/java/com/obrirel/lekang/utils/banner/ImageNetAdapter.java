/*
 * Shows banner items as network images, with Glide loading each item's URL into an ImageView page.
 * A flag set at construction picks rounded or square corners and is read twice: once when a page
 * view is created, to clip the view itself, and again on each bind, to choose between two prebuilt
 * request option sets. Both option sets use the same placeholder and error drawable and cache only
 * the decoded resource on disk.
 */
package com.obrirel.lekang.utils.banner;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalsalix.base.utils.Utils;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.BannerData;
import com.obrirel.lekang.utils.banner.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<BannerData, ImageHolder> {

    /**
     * Rounds the loaded bitmap's corners by 10dp, matching the view clipping done in
     * onCreateHolder.
     */
    private RequestOptions opRadius;
    private RequestOptions op;
    private boolean isImgRadius = true;

    public ImageNetAdapter(List<BannerData> mDatas) {
        super(mDatas);

        opRadius = RequestOptions.bitmapTransform(new RoundedCorners(Utils.dp2px(10)))
                .error(R.drawable.ic_default_big_img)
                .placeholder(R.drawable.ic_default_big_img)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        op = new RequestOptions()
                .error(R.drawable.ic_default_big_img)
                .placeholder(R.drawable.ic_default_big_img)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        isImgRadius = true;
    }

    public ImageNetAdapter(List<BannerData> mDatas,boolean isImgRadius) {
        super(mDatas);

        opRadius = RequestOptions.bitmapTransform(new RoundedCorners(Utils.dp2px(10)))
                .error(R.drawable.ic_default_big_img)
                .placeholder(R.drawable.ic_default_big_img)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        op = new RequestOptions()
                .error(R.drawable.ic_default_big_img)
                .placeholder(R.drawable.ic_default_big_img)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        this.isImgRadius = isImgRadius;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The banner_image layout root must be an ImageView, or this cast fails.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        // View clipping is applied only from Lollipop on; on older versions rounded mode relies on
        // the bitmap transform alone.
        if (isImgRadius && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, Utils.dp2px(10));
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerData data, int position, int size) {
        // thumbnail(0.1f) first shows the same image at a tenth of its size while the full one
        // loads.
        Glide.with(holder.itemView)
                .load(data.getImgUrl())
                .thumbnail(0.1f)
                .apply(isImgRadius ? opRadius : op)
                .into(holder.imageView);
    }
}
