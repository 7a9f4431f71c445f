/*
 * Binds stall items, each with a product image, name, SKU, price and actions to add, delete and
 * share. An item marked as lost-efficacy is shown as invalid: it gets a flat specification box
 * without an arrow, gray prices, no add button, a zero-width share view and a loss marker.
 */
package com.obrirel.lekang.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.dalsalix.base.utils.StringUtils;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.base.utils.imge.RoundedCornersTransformation;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.MyStall;

public class MyStallAdapter extends BaseQuickAdapter<MyStall, BaseViewHolder> {

    /**
     * Rounded 4 dp corners after a centre crop, with placeholder and error images, shared by every
     * row.
     */
    private BaseRequestOptions<?> options = new RequestOptions()
            .transform(new CenterCrop(), new RoundedCornersTransformation(Utils.dp2px(4), 0))
            .placeholder(R.drawable.ic_default_mall_placeholder)
            .error(R.drawable.ic_default_mall_error)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public MyStallAdapter() {
        super(R.layout.item_stall);
        addChildClickViewIds(R.id.stv_specification);
        addChildClickViewIds(R.id.tv_more);
        addChildClickViewIds(R.id.iv_add);
        addChildClickViewIds(R.id.tv_delete);
        addChildClickViewIds(R.id.tv_share);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(@NonNull BaseViewHolder helper, MyStall item) {
        // The delete and share views carry the adapter position in their tag, so the position can
        // be read back from the view itself.
        View deleteView = helper.getView(R.id.tv_delete);
        View shareView = helper.getView(R.id.tv_share);
        int position = helper.getAdapterPosition();
        deleteView.setTag(position);
        shareView.setTag(position);
        boolean loseEfficacy = item.isLoseEfficacy();
        ImageView imageView = helper.getView(R.id.iv_head);
        Glide.with(getContext()).load(item.getProductImg()).apply(options).into(imageView);
        SuperTextView editText = helper.getView(R.id.stv_specification);
        if (loseEfficacy) {
            editText.setSolid(ContextCompat.getColor(getContext(), R.color.transparent));
            editText.setCompoundDrawables(null, null, null, null);
            // A width of 0 collapses the share action for invalid items, while -1 (MATCH_PARENT)
            // keeps it full height.
            shareView.setLayoutParams(new LinearLayout.LayoutParams(0, -1));
        } else {
            editText.setSolid(ContextCompat.getColor(getContext(), R.color.window_background_color));
            Drawable drawableRight = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_gray);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the arrow gets
            // its intrinsic minimum size first.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            editText.setCompoundDrawables(null, null, drawableRight, null);
            shareView.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(70), -1));
        }
        // The price and currency sign turn gray for invalid items and red otherwise; iv_add is
        // hidden and the loss marker views shown only when the item is invalid.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.stv_specification, item.getSkuName())
                .setText(R.id.tv_price, StringUtils.makeFormatPrice(String.format("%.2f", item.getPrice()), 16, 16))
                .setTextColor(R.id.tv_price_y, loseEfficacy ? ContextCompat.getColor(getContext(), R.color.text_gray) :
                        ContextCompat.getColor(getContext(), R.color.text_red))
                .setTextColor(R.id.tv_price, loseEfficacy ? ContextCompat.getColor(getContext(), R.color.text_gray) :
                        ContextCompat.getColor(getContext(), R.color.text_red))
                .setGone(R.id.iv_add, loseEfficacy)
                .setGone(R.id.iv_lose, !loseEfficacy)
                .setGone(R.id.view_lose, !loseEfficacy);
    }
}
