/*
 * Binds product review rows: a circle-cropped avatar, a star rating, an optional photo grid that
 * opens a preview screen, a reviewer name passed through StringUtils.getStarString at
 * length-dependent positions, and a reply block shown only when a reply exists.
 */
package com.obrirel.lekang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.base.utils.StringUtils;
import com.dalsalix.common.img.PicturePreviewActivity;
import com.dalsalix.common.widget.MultiImageView;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.GoodsEstimate;

import java.util.ArrayList;

public class GoodsEstimateAdapter extends BaseQuickAdapter<GoodsEstimate, BaseViewHolder> implements LoadMoreModule {
    /**
     * Shared by every bind, these options crop avatars to a circle and show the default head image
     * while loading and on failure.
     */
    private RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
            .placeholder(R.drawable.ic_default_head)
            .error(R.drawable.ic_default_head);

    public GoodsEstimateAdapter() {
        super(R.layout.item_shop_goods_estimate);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsEstimate item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        Glide.with(getContext()).load(item.getHeadUrl()).apply(options).into(iv_head);

        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        MultiImageView multiImageView = helper.getView(R.id.multi_image_view);
        multiImageView.setList(item.getImgList(), 3);
        ratingBar.setRating(item.getStar());
        // A null or empty image list hides the grid further down.
        boolean hasImages = item.getImgList() != null && item.getImgList().size() > 0;
        // The listener is replaced on every bind because holders are reused. It copies the grid's
        // current imagesList, so the preview screen gets its own list along with the tapped
        // position.
        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<String> list = new ArrayList<>(multiImageView.imagesList);
                PicturePreviewActivity.start(getContext(), list, position);
            }
        });
        String name = item.getName();
        // The positions depend on length. Length 3 gives 1 and 2, and length 4 gives 1 and 3.
        // Lengths 5 to 10 give 3 and length minus 2, so 8 gives 3 and 6. Length 11 or more gives 3
        // and 6. Empty or null names are shown unchanged.
        if (!TextUtils.isEmpty(name)) {
            if (name.length() == 3) {
                name = StringUtils.getStarString(name, 1, 2);
            }
            if (name.length() == 4) {
                name = StringUtils.getStarString(name, 1, 3);
            }
            if (name.length() > 4 && name.length() < 11) {
                name = StringUtils.getStarString(name, 3, name.length() - 2);
            }
            if (name.length() >= 11) {
                name = StringUtils.getStarString(name, 3, 6);
            }
        }
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_reply, item.getReplyContent())
                .setGone(R.id.multi_image_view, !hasImages)
                .setGone(R.id.ll_reply, TextUtils.isEmpty(item.getReplyContent()));
    }
}
