/*
 * Binds invoice rows for a paged list: a strip of product thumbnails, the order time, the payment
 * price, a status label, and buttons chosen by invoice state. Taps on the two buttons go to the
 * adapter's child click listener.
 */
package com.obrirel.lekang.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.common.widget.MultiImageView;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.Invoice;
import com.obrirel.lekang.entity.MyOrder;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends BaseQuickAdapter<Invoice, BaseViewHolder> implements LoadMoreModule  {
    public InvoiceAdapter() {
        super(R.layout.item_invoice);
        addChildClickViewIds(R.id.stv_go);
        addChildClickViewIds(R.id.stv_look_detail);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(@NonNull BaseViewHolder holder, Invoice item) {
        MultiImageView multiImageView = holder.getView(R.id.multi_image_view);
        List<MyOrder.Product> list = item.getProducts();
        // Only the first five products feed the thumbnails. With 7 products, subList(0, 5) yields
        // five URLs, while the count text still reads 共7件 from the full list.
        List<MyOrder.Product> productList = list.size() > 5 ? list.subList(0,5) : list;
        List<String> imgList = new ArrayList<>();
        for (MyOrder.Product product : productList) imgList.add(product.getImgUrl());
        multiImageView.setList(imgList, 5);
        // Thumbnails here are display only, so taps are turned off on the grid.
        multiImageView.setCanClick(false);
        List<MyOrder.Product> products = item.getProducts();
        // State 0 shows a black status label and the stv_go button, and every other state uses
        // gray. stv_look_detail appears only for state 2. The name and x-count appear only when
        // there is exactly one product; with none, both are empty and hidden.
        holder.setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_status, item.getStateName())
                .setTextColor(R.id.tv_status, item.getInvoiceState() == 0 ? ContextCompat.getColor(getContext(), R.color.text_black) : ContextCompat.getColor(getContext(), R.color.text_gray))
                .setText(R.id.tv_total_jian, String.format("共%d件", item.getProducts().size()))
                .setText(R.id.tv_price, String.valueOf(item.getPaymentPrice()))
                .setText(R.id.tv_product_name, products.size() > 0 ? products.get(0).getProductName() : "")
                .setText(R.id.tv_product_sub_name, products.size() > 0 ? ("x" + products.get(0).getCount()) : "")
                .setGone(R.id.tv_product_name, products.size() != 1)
                .setGone(R.id.tv_product_sub_name, products.size() != 1)
                .setGone(R.id.stv_go, item.getInvoiceState() != 0)
                .setGone(R.id.stv_look_detail, item.getInvoiceState() != 2);
    }
}
