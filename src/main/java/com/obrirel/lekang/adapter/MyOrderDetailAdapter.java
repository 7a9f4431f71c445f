/*
 * Shows the products of one order as rows, each with a rounded, centre-cropped image, the name
 * with its SKU, the quantity, unit price and unit, and the subtotal. The image options are built
 * once in the constructor and reused for every row, and taps on the add-to-cart button reach the
 * child-click listener.
 */
package com.obrirel.lekang.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.base.utils.imge.RoundedCornersTransformation;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.MyOrder;

import org.jetbrains.annotations.NotNull;

public class MyOrderDetailAdapter extends BaseQuickAdapter<MyOrder.Product, BaseViewHolder> {

    private RequestOptions options;

    public MyOrderDetailAdapter() {
        super(R.layout.item_order_detail_product);
        // 8 dp corner radius on all corners, applied after the centre crop; DiskCacheStrategy.ALL
        // caches both the source and the transformed image.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(Utils.dp2px(8), 0, RoundedCornersTransformation.CornerType.ALL);
        options = new RequestOptions().transform(new CenterCrop(), roundedCornersTransformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_default_mall_placeholder)
                .error(R.drawable.ic_default_mall_error);

        addChildClickViewIds(R.id.stv_add_cart);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void convert(@NotNull BaseViewHolder helper, MyOrder.Product item) {
        ImageView imageView = helper.getView(R.id.iv_head);
        Glide.with(getContext()).load(item.getImgUrl()).apply(options).into(imageView);
        // Example: count 3, price 12.5, unit "box" gives "数量:3  单价:12.50/box"; the subtotal is
        // formatted separately with two decimals.
        helper.setText(R.id.tv_name, item.getProductName() + "\t\t" + item.getSkuName())
                .setText(R.id.tv_content, String.format("数量:%d  单价:%.2f/%s", item.getCount(), item.getPrice(), item.getProductUnit()))
                .setText(R.id.tv_price, String.format("%.2f", item.getSubtotal()));
    }
}
