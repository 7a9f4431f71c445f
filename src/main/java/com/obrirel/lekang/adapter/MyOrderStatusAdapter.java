/*
 * Draws after-sale progress as a vertical timeline, one row per MyOrderStatus. The first item gets
 * a green dot and a black title, and the other items get gray ones. The last item hides the
 * connecting line below its dot. Each row's images open a full-screen preview at the tapped
 * position.
 */
package com.obrirel.lekang.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.common.img.PicturePreviewActivity;
import com.dalsalix.common.widget.MultiImageView;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.MyOrderStatus;

import java.util.ArrayList;

public class MyOrderStatusAdapter extends BaseQuickAdapter<MyOrderStatus, BaseViewHolder> {

    public MyOrderStatusAdapter() {
        super(R.layout.item_my_order_status);
    }

    @Override
    public void convert(@NonNull  BaseViewHolder helper, MyOrderStatus item) {
        MultiImageView multiImageView = helper.getView(R.id.multi_image_view);
        multiImageView.setList(item.getImgList(), 5);
        // A new listener is set on every bind, so a recycled row previews the images of the item
        // it now shows.
        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The preview start method takes an ArrayList, so the item's list is copied on
                // each tap.
                ArrayList<String> imgList = new ArrayList<>(item.getImgList());
                PicturePreviewActivity.start(getContext(), imgList, position);
            }
        });
        helper.setText(R.id.accept_station_tv, item.getName())
                .setText(R.id.accept_time_tv, item.getTime())
                .setText(R.id.tv_remarks, item.getRemark())
                .setText(R.id.tv_after_service_no, "售后单号：" + item.getPostSaleNo())
                .setImageDrawable(R.id.dot_iv, item.isFirstItem() ? ContextCompat.getDrawable(getContext(), R.drawable.shape_circle_green) : ContextCompat.getDrawable(getContext(), R.drawable.shape_circle_gray))
                .setTextColor(R.id.accept_station_tv, item.isFirstItem() ? ContextCompat.getColor(getContext(), R.color.text_black) : ContextCompat.getColor(getContext(), R.color.text_gray))
                .setVisible(R.id.time_line_view, !item.isLastItem())
                .setGone(R.id.multi_image_view, item.getImgs() != null && item.getImgList().size() == 0)
                .setVisible(R.id.tv_remarks, !item.getName().equals(item.getRemark()));
    }
}
