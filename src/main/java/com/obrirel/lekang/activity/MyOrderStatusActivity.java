/*
 * Shows the status history of one order as a vertical list, fetched by order number on start and
 * again on each pull-to-refresh. Before the list reaches the adapter, each item is flagged as
 * first or last by its position. A null or empty result clears the list, and an inflated empty
 * view is shown instead.
 */
package com.obrirel.lekang.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.MyOrderStatusAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.entity.MyOrderStatus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 订单状态页面
 */
public class MyOrderStatusActivity extends MvcActivity implements OnRefreshListener {
    /**
     * Intent extra key for the order number whose status flow is loaded.
     */
    public static String KEY_OrderNo = "orderNo";
    private String orderNo;

    private MyOrderStatusAdapter orderStatusAdapter = new MyOrderStatusAdapter();
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders_status);
        orderNo = getIntent().getStringExtra(KEY_OrderNo);
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout);
        // Only pull-to-refresh is used; loading more pages is turned off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view);
        tvTitle.setText("订单状态");

        // The empty view is inflated without a parent, so its layout params are set by hand: full
        // width with an 80dp top margin.
        View no_order = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_no_retry, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, Utils.dp2px(80), 0, 0);
        no_order.setLayoutParams(params);
        orderStatusAdapter.setEmptyView(no_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(orderStatusAdapter);

        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }


    private void requestData() {

        AppApi.getInstance().getOrderFlows(orderNo, new BaseHttpObserver<BaseDataResponse<List<MyOrderStatus>>>() {
            @Override
            public void onSuccess(@NonNull BaseDataResponse<List<MyOrderStatus>> listBaseDataResponse) {
                // finishRefresh runs on both success and error, ending the refresh indicator after
                // a 500 ms delay either way.
                smartRefreshLayout.finishRefresh(500);
                List<MyOrderStatus> items = listBaseDataResponse.data;
                // Null and empty data are handled alike by clearing the list, which leaves the
                // adapter's empty view showing.
                if (items == null) {
                    orderStatusAdapter.setList(null);
                    return;
                }
                int size = items.size();
                if (size == 0) {
                    orderStatusAdapter.setList(null);
                    return;
                }
                // Sets position flags the adapter can read. With 3 items, index 0 is first, index
                // 2 is last and index 1 is neither; a single item is both first and last.
                for (int i = 0; i < size; i++) {
                    MyOrderStatus item = items.get(i);
                    item.setFirstItem((i == 0));
                    item.setLastItem((i == size - 1));
                }
                orderStatusAdapter.setList(items);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // On error the list keeps whatever it showed before.
                smartRefreshLayout.finishRefresh(500);
            }
        });
    }
}
