/*
 * Lists messages with a layout chosen per item type. The multi-item base adapter maps each
 * MESSAGE_TYPE constant to its own layout, and convert fills the same view ids in all three. The
 * adapter also takes LoadMoreModule, so the list can page in more messages.
 */
package com.obrirel.lekang.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.MyMessageDetail;

import java.util.List;

/**
 * 消息列表：订单推送、系统消息、活动公告各用一种布局，未读消息显示“未读”标记
 */
public class MyMessageDetailAdapter extends BaseMultiItemQuickAdapter<MyMessageDetail, BaseViewHolder> implements LoadMoreModule {

    /**
     * Shared by every row: the default avatar shows while an image loads and when loading fails.
     */
    private BaseRequestOptions<?> options = new RequestOptions().placeholder(R.drawable.ic_my_mc_tx).error(R.drawable.ic_my_mc_tx);

    public MyMessageDetailAdapter(List<MyMessageDetail> data) {
        super(data);
        // convert looks up the same view ids in every type's layout, so each layout registered
        // here needs all of them.
        addItemType(MyMessageDetail.MESSAGE_TYPE_ORDER, R.layout.item_my_message_center_order);
        addItemType(MyMessageDetail.MESSAGE_TYPE_SYSTEM, R.layout.item_my_message_center_sytem);
        addItemType(MyMessageDetail.MESSAGE_TYPE_ACTIVITIES, R.layout.item_my_message_center_activities);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyMessageDetail item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        Glide.with(getContext()).load(item.getImgUrl()).apply(options).into(ivHead);
        // setGone with isRead true hides the unread mark, so only unread messages show it.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getTime())
                .setGone(R.id.stv_read, item.isRead());
    }
}
