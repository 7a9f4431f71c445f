/*
 * Binds each after-sale record into a list row showing up to five product thumbnails, the status,
 * the after-sale number, the amount, and a product line shown only for single-product records.
 * Status 2 is shown in black and every other status in orange. Only status 0 shows the cancel
 * button, and its taps, like those of the look-result button, go to the child-click listener.
 */
package com.obrirel.lekang.adapter;

import android.annotation.SuppressLint;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.common.widget.MultiImageView;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.MyOrder;
import com.obrirel.lekang.entity.MyOrderAfterSaleList;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyOrderAfterSaleAdapter extends BaseQuickAdapter<MyOrderAfterSaleList, BaseViewHolder> implements LoadMoreModule {

    /**
     * These two ids deliver their taps through the adapter's child-click listener.
     */
    public MyOrderAfterSaleAdapter() {
        super(R.layout.item_my_order_after_sale);

        addChildClickViewIds(R.id.stv_status_cancel_make);
        addChildClickViewIds(R.id.stv_status_look_result);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void convert(@NotNull BaseViewHolder helper, MyOrderAfterSaleList item) {
        MultiImageView multiImageView = helper.getView(R.id.multi_image_view);
        List<String> imgList = new ArrayList<>();
        List<MyOrder.Product> productList = item.getOrderItemList();
        // The list is capped at five for thumbnails and text, but the item count uses the full
        // list; getOrderItemList must be non-null because size() is called on it first.
        productList = productList.size() > 5 ? productList.subList(0, 5) : productList;
        for (MyOrder.Product product : productList) {
            imgList.add(product.getImgUrl());
        }
        multiImageView.setList(imgList, 5);
        multiImageView.setCanClick(false);
        // tv_product_name is written twice and shows the later name-plus-SKU text; the name and
        // quantity lines are hidden unless the capped list has exactly one product.
        helper.setTextColor(R.id.tv_status, item.getStatus() == 2 ? ContextCompat.getColor(getContext(), R.color.text_black) : ContextCompat.getColor(getContext(), R.color.text_orange))
                .setText(R.id.tv_status, item.getStatusName())
                .setText(R.id.tv_sale_no, "售后单号:" + item.getPostSaleNo())
                .setText(R.id.tv_product_name, productList.size() > 0 ? productList.get(0).getProductName() : "")
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_price, String.format("%.2f", item.getAmount()))
                .setText(R.id.tv_total_jian, String.format("共 %d 件", item.getOrderItemList() != null ? item.getOrderItemList().size() : 0))
                .setText(R.id.tv_product_name, productList.size() > 0 ? productList.get(0).getProductName() + "\t\t" + productList.get(0).getSkuName() : "")
                .setText(R.id.tv_product_sub_name, productList.size() > 0 ? "x" + productList.get(0).getCount() : "")
                .setGone(R.id.tv_product_name, productList.size() != 1)
                .setGone(R.id.tv_product_sub_name, productList.size() != 1)
                .setGone(R.id.stv_status_cancel_make, item.getStatus() != 0);
    }
}
