/*
 * Shows a bottom popup where the user picks one avatar from a paged grid and passes its URL to a
 * callback. The constructor inflates the layout first, which runs onViewCreated to look up the
 * views, then wires the adapter, the close and submit buttons, the grid pager and the page
 * indicator, and finally requests the avatar URL list. The returned URLs become adapter items. A
 * tap marks one item selected and stores its index in lastSelectPosition. The submit button reads
 * that index to choose the URL it hands to onSelectResultListener before dismissing.
 */
package com.obrirel.lekang.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.dalsalix.common.widget.pagerlayoutmanager.PagerGridLayoutManager;
import com.dalsalix.common.widget.pagerlayoutmanager.PagerGridSnapHelper;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.response.ResponseUpdateHead;
import com.obrirel.module_user.api.LoginApi;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopupSelectHead extends BasePopupWindow {
    private RecyclerView recyclerView;

    private MyAdapter myAdapter;
    private PageIndicatorView llIndex;
    private ImageView ivClose;
    private TextView tvSubmit;
    /**
     * -1 means nothing has been picked yet. The submit check rejects it, so pressing submit before
     * any tap only shows a toast.
     */
    private int lastSelectPosition = -1;
    private onSelectResultListener listener;
    public PopupSelectHead(Context context, onSelectResultListener listener) {
        super(context);
        // This must run before any view field is used below. ivClose, tvSubmit, recyclerView and
        // llIndex are assigned only in onViewCreated, which this content-view setup triggers.
        setContentView(R.layout.popup_select_head);
        setPopupGravity(Gravity.BOTTOM);

        this.listener = listener;

        myAdapter = new MyAdapter();
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Sets the flag on the tapped item and clears it on every other one, so at most
                // one check mark shows. For example, tapping 2 in a list of 5 leaves only index 2
                // true. The same list goes back through setList so that convert redraws every
                // mark.
                List<ResponseUpdateHead> data = myAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(i == position);
                }
                myAdapter.setList(data);
                // This index, not the item flags, is what submit later uses to find the chosen
                // URL.
                lastSelectPosition = position;
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects a missing listener, an empty list, an unset index or an index past the
                // end. For example, with 8 heads, an index of 8 or -1 shows the toast, while 3
                // passes.
                if (listener == null || myAdapter.getData().size() <= 0 || (lastSelectPosition >= myAdapter.getData().size()) || lastSelectPosition == -1) {
                    ToastUtils.show("请选择头像");
                    return;
                }
                // Hands over the URL at the stored index and then closes the popup, so the caller
                // receives exactly one result per submit.
                listener.onResult(myAdapter.getData().get(lastSelectPosition).getHeadUrl());
                dismiss();
            }
        });
        PagerGridLayoutManager manager = new PagerGridLayoutManager(2, 4, 1);
        recyclerView.setLayoutManager(manager);
        // Makes scrolling settle on page boundaries of the pager layout, so the page callbacks
        // below line up with the visible page.
        new PagerGridSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(myAdapter);

        myAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                myAdapter.getItemCount();
            }
        });
        manager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
                // With a single page, no indicator dots are built at all.
                if (pageSize > 1) {
                    llIndex.initIndicator(pageSize);
                }
            }

            @Override
            public void onPageSelect(int pageIndex) {
                // Keeps the highlighted indicator dot in step with the page the grid snapped to.
                llIndex.setSelectedPage(pageIndex);
            }
        });
        // Runs after the adapter is attached, so the list fills the grid whenever the response
        // arrives.
        getData();
    }

    private void getData() {
        LoginApi.getInstance().getHeadImgUrls(new BaseHttpObserver<BaseDataResponse<List<String>>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<String>> listBaseDataResponse) {
                List<String> data = listBaseDataResponse.data;
                // Each URL becomes one item, in the order the server returned them. setList
                // replaces the whole list, so lastSelectPosition indexes into this list.
                List<ResponseUpdateHead> heads = new ArrayList<>(data.size());
                for (String headUrl : data) {
                    ResponseUpdateHead head = new ResponseUpdateHead();
                    head.setHeadUrl(headUrl);
                    heads.add(head);
                }
                myAdapter.setList(heads);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        ivClose = contentView.findViewById(R.id.iv_close);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        llIndex = contentView.findViewById(R.id.ll_index);
        tvSubmit = contentView.findViewById(R.id.stv_submit);
    }

    public interface onSelectResultListener {
        void onResult(String headUrl);
    }

    public static class MyAdapter extends BaseQuickAdapter<ResponseUpdateHead, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_user_info_head);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ResponseUpdateHead item) {
            // Loads the item's URL with Glide into the cell image. The selection mark is visible
            // only for the item whose flag the click handler set.
            ImageView ivHead = baseViewHolder.getView(R.id.iv_head);
            Glide.with(getContext()).load(item.getHeadUrl()).into(ivHead);
            baseViewHolder.setVisible(R.id.iv_select, item.isSelect());
        }
    }
}
