/*
 * Shows a paged list of messages of one category, taken from the launching intent, and lets the
 * user open, delete or clear them. requestData is the single fetch path. onCreate and
 * pull-to-refresh call it with a refresh flag that resets the page to 1 and replaces the list,
 * while the adapter's load-more callback advances mCurrentPage first and then appends the result.
 * Tapping an item routes on its target type to an order, coupon, product page, invoice or web URL,
 * then reports the message as read and updates that row. A long press deletes one message and the
 * title button clears the whole category, each behind a confirmation dialog while the loading
 * popup is shown.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.common.dialog.AlertIOSDialog;
import com.dalsalix.common.flowlayout.SpaceItemDecoration;
import com.dalsalix.common.widget.LoadingPopupWindow;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.MyMessageDetailAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.entity.MyMessageDetail;
import com.obrirel.lekang.entity.post.PostDeleteMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyMessageCenterDetailActivity extends MvcActivity implements View.OnClickListener, OnLoadMoreListener,
        OnRefreshListener {

    /**
     * Intent extra keys: TYPE selects which message category is fetched and cleared, and TITLE
     * overrides the default header text.
     */
    public static final String KEY_TYPE = "TYPE";
    public static final String KEY_TITLE = "TITLE";
    /**
     * One-based page index shared by requestData, onLoadMore and the error rollback; every refresh
     * resets it to 1.
     */
    private int mCurrentPage = 1;
    private final int mPageSize = 10;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Message category read once in onCreate, defaulting to 1 when the extra is absent; it is sent
     * with both the list query and the clear request.
     */
    private int type;
    private MyMessageDetailAdapter detailAdapter;
    /**
     * Clear action in the title bar; requestData hides it when a refresh returns no items or when
     * any request fails.
     */
    private TextView tvTitleSure;
    private LoadingPopupWindow loadingPopupWindow;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
        type = getIntent().getIntExtra(KEY_TYPE, 1);
        loadingPopupWindow = new LoadingPopupWindow(mContext);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        if (getIntent().hasExtra(KEY_TITLE)) {
            tvTitle.setText(getIntent().getStringExtra(KEY_TITLE));
        } else {
            tvTitle.setText("详细信息");
        }
        tvTitleSure = findViewById(R.id.tv_title_sure);
        tvTitleSure.setVisibility(View.VISIBLE);
        tvTitleSure.setText("清空");
        tvTitleSure.setOnClickListener(this);
        tvTitleSure.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout);
        recyclerView = findViewById(R.id.recycler_view);
        // Paging is driven by the adapter's load-more module instead, so the refresh layout only
        // handles pull-to-refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        detailAdapter = new MyMessageDetailAdapter(null);
        detailAdapter.getLoadMoreModule().setEnableLoadMore(true);
        detailAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Inflated without a parent, so its layout params are set by hand: full width, an 80dp top
        // margin, and only the image shown with the text hidden.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_no_retry, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, Utils.dp2px(80f), 0, 0);
        emptyView.setLayoutParams(layoutParams);
        emptyView.findViewById(R.id.tv_empty).setVisibility(View.GONE);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        ivEmpty.setBackground(ContextCompat.getDrawable(mContext, R.drawable.empty_notication));
        detailAdapter.setEmptyView(emptyView);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(6f), true, false, true, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MyMessageDetail item = detailAdapter.getItem(position);
                Logger.d("MyMessageCenterDetail", "item:" + item);
                try {
                    // The target type picks the destination: 0 or 1 opens order detail with
                    // targetNo as the order number, 2 opens coupons, 3 opens a product web page, 4
                    // opens an invoice, and any other value treats targetNo as a URL.
                    if (item.getTargetType() == 0 || item.getTargetType() == 1) {
                        //订单详情
                        String targetNo = item.getTargetNo();
                        startActivity(new Intent(mContext, MyOrderDetailActivity.class)
                                .putExtra(MyOrderDetailActivity.KEY_ORDER_NUMBER, targetNo));
                    } else if (item.getTargetType() == 2) {
                        //优惠券详情
                        startActivity(new Intent(mContext, CouponActivity.class));
                    } else if (item.getTargetType() == 3) {
                        //商品详情
                        IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                        if (webViewService != null) {
                            User user = UserDB.getInstance().getUser();
                            // Falls back to an empty token when no user is stored, so the URL is
                            // still built, with an empty token parameter.
                            String token = "";
                            if (user != null) {
                                token = user.getToken();
                            }
                            // targetNo and the token fill the two %s slots in that order.
                            String productDet = String.format("https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&token=%s", item.getTargetNo(), token);
                            Log.d("MyMessageCenterDetail", "商品详情=" + productDet);
                            webViewService.startWebViewActivity(mContext, productDet, "商品详情", false, false);
                        }
                    } else if (item.getTargetType() == 4) {
                        final String targetNo = item.getTargetNo();
                        // 跳转发票内容
                        Intent intent1 = new Intent(mContext, InvoiceListActivity.class);
                        Intent intent2 = new Intent(mContext, InvoiceDetailActivity.class);
                        intent2.putExtra("invoiceNo", targetNo);
                        // Launching both intents together places the invoice list beneath the
                        // detail, so backing out of the detail lands on the list.
                        startActivities(new Intent[]{intent1, intent2});
                    } else {
                        IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                        // Returning here still runs the finally block, so the message is reported
                        // as read even when no web view service is available.
                        if (webViewService == null) return;
                        User user = UserDB.getInstance().getUser();
                        String token = "";
                        if (user != null) {
                            token = user.getToken();
                        }

                        String url = item.getTargetNo();
                        // Only targetNo values beginning with "http" are opened; anything else,
                        // including empty, is logged and ignored.
                        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                            // token只带给商城自己的H5页面
                            if (PuppetActivity.isShopH5Url(url)) {
                                // Picks the separator from the existing query: ".../a?x=1" becomes
                                // ".../a?x=1&token=T", while ".../a" becomes ".../a?token=T".
                                if (url.contains("?")) {
                                    //已有参数
                                    url = url + "&token=" + token;
                                } else {
                                    url = url + "?token=" + token;
                                }
                            }
                            webViewService.startWebViewActivity(mContext, url, "", true, true);
                        } else {
                            Logger.e("MyMessageCenterDetail", "----H5地址不合法----");
                        }
                    }
                } finally {
                    //置为已读
                    AppApi.getInstance().updateMessage(item.getMessageNo(), new BaseHttpObserver<BaseResponse>(false) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            // Sets the read flag to 1 and writes the item back at the tapped
                            // position so the adapter rebinds that row.
                            item.setRead(1);
                            detailAdapter.setData(position, item);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {

                        }
                    });
                }


            }
        });
        detailAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The message number and position are captured at long-press time and used later
                // when the dialog is confirmed.
                final String messageNo = detailAdapter.getItem(position).getMessageNo();
                AlertIOSDialog alertIOSDialog = new AlertIOSDialog(mContext).builder();
                alertIOSDialog.setMsg("确定，删除该消息？");
                alertIOSDialog.setPositive(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PostDeleteMsg postDeleteMsg = new PostDeleteMsg();
                        // The delete request takes an array; here it holds the single pressed
                        // message.
                        postDeleteMsg.setMessageNos(new String[]{messageNo});
                        loadingPopupWindow.show();
                        AppApi.getInstance().deleteMessages(postDeleteMsg, new BaseHttpObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                loadingPopupWindow.dismiss();
                                // The row is removed locally only after server success; on error
                                // the popup just closes and the list is unchanged.
                                detailAdapter.removeAt(position);
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                                loadingPopupWindow.dismiss();
                            }
                        });
                    }
                });
                alertIOSDialog.show();
                // Returning true reports the long press as handled.
                return true;
            }
        });
        setLoadSir(smartRefreshLayout);
        // The first load runs as a refresh, so page 1 replaces the empty adapter contents.
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onError steps it back if the request fails.
        mCurrentPage++;
        requestData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData(true);
    }

    /**
     * isRefresh decides both whether the page resets to 1 and whether results replace or append to
     * the list.
     */
    private void requestData(final boolean isRefresh) {
        if (isRefresh) {
            mCurrentPage = 1;
        }
        AppApi.getInstance().getMyMessages(type, mCurrentPage, mPageSize,
                new BaseHttpObserver<BaseListResponse<List<MyMessageDetail>>>() {

                    @Override
                    public void onSuccess(BaseListResponse<List<MyMessageDetail>> response) {
                        // finishRefresh is called on both success and error so the pull indicator
                        // stops however the request ends.
                        smartRefreshLayout.finishRefresh();
                        showContent();
                        BaseListResponse.Data<List<MyMessageDetail>> data = response.data;
                        // A missing data object or list returns early, leaving the list and the
                        // load-more state as they were.
                        if (data == null) return;
                        List<MyMessageDetail> datas = data.list;
                        if (datas == null) {
                            return;
                        }
                        if (isRefresh) {
                            // The clear button is shown only when a refresh returned at least one
                            // item.
                            tvTitleSure.setVisibility(datas.size() > 0 ? View.VISIBLE : View.GONE);
                            detailAdapter.setList(datas);
                        } else {
                            detailAdapter.addData(datas);
                        }
                        // A page shorter than mPageSize means no more data. With size 10, a first
                        // page of 10 items calls loadMoreComplete so more can be requested; page 2
                        // returning 4 calls loadMoreEnd(false). The argument is true only when the
                        // short page is page 1.
                        if (datas.size() < mPageSize) {
                            detailAdapter.getLoadMoreModule().loadMoreEnd(mCurrentPage == 1 ? true : false);
                        } else {
                            detailAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // Any failure hides the clear button, even when items from earlier pages
                        // are still listed.
                        tvTitleSure.setVisibility(View.GONE);
                        smartRefreshLayout.finishRefresh();
                        if (!isRefresh) {
                            // Rolls the page back, e.g. a failed page 3 returns mCurrentPage to 2
                            // so the next load-more asks for page 3 again.
                            mCurrentPage--;
                            detailAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        showFailure(responseThrowable.message);
                    }
                });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // One handler serves both the back arrow and the clear button, dispatched by view id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_sure:
                //清空全部的消息
                AlertIOSDialog alertIOSDialog = new AlertIOSDialog(mContext).builder();
                alertIOSDialog.setMsg("确定清空消息");
                alertIOSDialog.setPositive(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing uses the stored user's number together with the current
                        // category.
                        User user = UserDB.getInstance().getUser();
                        loadingPopupWindow.show();
                        AppApi.getInstance().clearMessages(type, user.getUserNo(), new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                loadingPopupWindow.dismiss();
                                // Setting a null list empties the adapter once the server
                                // confirms; on error the list is kept as it was.
                                detailAdapter.setList(null);
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                loadingPopupWindow.dismiss();
                            }
                        });

                    }
                }).show();
                break;
        }
    }
}
