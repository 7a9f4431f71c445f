/*
 * Binds product list rows, each with a thumbnail, the name with its default SKU, a subtitle, the
 * sale price at its minimum, and the original price struck through. The size arguments passed to
 * makeFormatPrice for the sale price come from the two size fields, which can be changed through
 * setPriceTextSize. Buy-button taps reach the child-click listener.
 */
package com.obrirel.lekang.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.base.utils.StringUtils;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.base.utils.imge.RoundedCornersTransformation;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.ProductList;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductList, BaseViewHolder> implements LoadMoreModule {
    /**
     * Default sizes given to makeFormatPrice as its two size arguments.
     */
    private int maxTextSize = 18;
    private int minTextSize = 13;
    private RequestOptions options;

    public ProductAdapter(Context context, List<ProductList> data, @LayoutRes int layoutResId) {
        super(layoutResId, data);
        RoundedCornersTransformation cornersTransformation = new RoundedCornersTransformation(Utils.dp2px(8), 0, RoundedCornersTransformation.CornerType.ALL);
        options = new RequestOptions().transform(new CenterCrop(), cornersTransformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_default_mall_placeholder)
                .error(R.drawable.ic_default_mall_error);

        addChildClickViewIds(R.id.stv_buy);
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their old sizes until
     * they are rebound.
     */
    public void setPriceTextSize(int maxTextSize, int minTextSize) {
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void convert(@NonNull BaseViewHolder helper, ProductList item) {
        ImageView imageView = helper.getView(R.id.iv_head);
        TextView oldPriceText = helper.getView(R.id.tv_price);
        // setPaintFlags replaces all paint flags, so anti-aliasing is set again together with the
        // strike-through.
        oldPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Example: a product price of 25 gives "¥25.00". A price of 0 or less keeps the view's
        // space but makes it invisible.
        helper.setText(R.id.tv_name, item.getProductName() + "\t\t" + item.getDefaultSkuName())
                .setText(R.id.tv_sub_title, item.getProductTitle())
                .setText(R.id.tv_sale_price, StringUtils.makeFormatPrice(String.format("%.2f", item.getProductPriceMin()), maxTextSize, minTextSize))
                .setText(R.id.tv_price, String.format("¥%.2f", item.getProductPrice()))
                .setVisible(R.id.tv_price, item.getProductPrice() > 0);
        // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image loads.
        Glide.with(getContext()).load(item.getProductImg()).thumbnail(0.1f).apply(options).into(imageView);
    }
}
