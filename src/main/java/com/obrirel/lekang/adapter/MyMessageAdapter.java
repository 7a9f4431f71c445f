/*
 * Binds message-center entries, each with an icon from the item's image field, a title, a preview
 * line and an unread badge.
 */
package com.obrirel.lekang.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.MyMessageCenter;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageCenter, BaseViewHolder> {
    /**
     * The placeholder and error image are the same, so a slow or failed load still shows a head
     * icon.
     */
    private BaseRequestOptions<?> options = new RequestOptions().placeholder(R.drawable.ic_my_mc_tx).error(R.drawable.ic_my_mc_tx);

    public MyMessageAdapter() {
        super(R.layout.item_my_message_center);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyMessageCenter item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        Glide.with(getContext()).load(item.getImgRes()).apply(options).into(iv_head);
        // Counts above 99 show as 99+, so 150 becomes 99+. Zero or below makes the badge
        // invisible, though it still takes its space.
        int number = item.getUnreadCount();
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_number, number > 99 ? "99+" : String.valueOf(number))
                .setVisible(R.id.tv_number, number > 0);
    }
}
