/*
 * Binds products into item_category_product rows with a rounded image, name with default SKU,
 * subtitle and prices. The buy icon shows the stall or shop variant as chosen at construction, and
 * that icon is registered as a child click. A category label appears only on the first product of
 * each run of equal category names.
 */
package com.obrirel.lekang.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.base.utils.StringUtils;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.base.utils.imge.RoundedCornersTransformation;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.ProductList;

public class CategoryProductAdapter extends BaseQuickAdapter<ProductList, BaseViewHolder> {
    /**
     * Fixed at construction; picks the stall-add or shop-add drawable for the buy button in each
     * row.
     */
    private boolean isAddStall;
    private RequestOptions options;

    public CategoryProductAdapter(boolean isAddStall) {
        super(R.layout.item_category_product);
        this.isAddStall = isAddStall;
        // Rounds all four corners by 8dp after a centre crop.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(Utils.dp2px(8), 0, RoundedCornersTransformation.CornerType.ALL);
        options = new RequestOptions()
                .transform(new CenterCrop(), roundedCornersTransformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_default_mall_placeholder)
                .error(R.drawable.ic_default_mall_error);
        addChildClickViewIds(R.id.stv_buy);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(@NonNull BaseViewHolder helper, ProductList item) {
        ImageView icHead = helper.getView(R.id.iv_head);
        Glide.with(getContext())
                .load(item.getProductImg())
                .apply(options)
                .into(icHead);
        helper.setText(R.id.tv_name, item.getProductName() + "\t\t" + item.getDefaultSkuName())
                .setText(R.id.stv_group_name, item.getCategoryName())
                .setText(R.id.tv_sub_title, item.getProductTitle())
                .setText(R.id.tv_sale_price, StringUtils.makeFormatPrice(String.format("%.2f", item.getProductPriceMin()), 18, 13))
                .setText(R.id.tv_price, String.format("¥%.2f", item.getProductPrice()))
                .setVisible(R.id.tv_price, item.getProductPrice() > 0)
                .setImageDrawable(R.id.stv_buy, isAddStall ? ContextCompat.getDrawable(getContext(), R.drawable.ic_home_stall_add) : ContextCompat.getDrawable(getContext(), R.drawable.ic_home_shop_add));

        // Show the category header only on the first item of each category
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition > 0) {
            ProductList lastProduct = getItem(adapterPosition - 1);
            // Categories A, A, B at positions 0, 1, 2 show the label at 0 and 2 and hide it at 1.
            // A null category name on the current item would throw here.
            boolean isSameCategory = getItem(adapterPosition).getCategoryName().equals(lastProduct.getCategoryName());
            helper.setGone(R.id.stv_group_name, isSameCategory);
        } else {
            // The first row has no previous item to compare, so it shows its label.
            helper.setGone(R.id.stv_group_name, false);
        }
    }
}
