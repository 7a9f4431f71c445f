/*
 * Message-center screen that lists message entries fetched from the server and opens
 * MyMessageCenterDetailActivity with the tapped entry's type and title. The list is requested
 * again on every onResume, so it refreshes when returning from the detail screen. setLoadSir
 * registers the RecyclerView with the base activity's load-state handling. requestData then drives
 * that handling through showContent on success and showFailure on error. An inflated empty view
 * shows "暂无消息" when the adapter holds no items.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.MyMessageAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.entity.MyMessageCenter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 消息中心
 */
public class MyMessageCenterActivity extends MvcActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * Created at field initialization, so it already exists when onCreate attaches it and sets its
     * empty view and click listener.
     */
    private MyMessageAdapter myMessageAdapter = new MyMessageAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_center);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ( (TextView) findViewById(R.id.tv_title)).setText("消息中心");

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(myMessageAdapter);

        // Inflated without a parent, so its layout params are set by hand: full width, wrap height
        // and an 80dp top margin.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_no_retry, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, Utils.dp2px(80), 0, 0);
        view.setLayoutParams(params);
        ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无消息");
        myMessageAdapter.setEmptyView(view);

        myMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                MyMessageCenter item = myMessageAdapter.getItem(position);
                // Guards against a position with no item, so no detail screen opens with missing
                // extras.
                if (item == null) {
                    return;
                }
                startActivity(new Intent(mContext, MyMessageCenterDetailActivity.class)
                        .putExtra("TYPE", item.getType())
                        .putExtra("TITLE", item.getTitle())
                );
            }
        });

        // Called after the adapter is attached, so the load-state handling wraps the fully set-up
        // list.
        setLoadSir(recyclerView);
    }

    @Override
    public void onResume(){
        super.onResume();
        // A new request runs on every resume, including the first one right after onCreate.
        requestData();
    }

    private void requestData() {
        AppApi.getInstance().getMessageCenter(new BaseHttpObserver<BaseDataResponse<List<MyMessageCenter>>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<MyMessageCenter>> response) {
                // The content state is restored before the list is set. When the data holds no
                // items, the adapter's empty view is shown in its place.
                showContent();
                List<MyMessageCenter> list = response.data;
                myMessageAdapter.setList(list);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // The error's message text is passed to the failure state shown over the list.
                showFailure(e.message);
            }
        });
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Only the back icon has this listener, and it simply closes the screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
