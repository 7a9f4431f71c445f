/*
 * Shows a paged list of either orders or after-sale records, chosen by the second argument, and
 * lets each row's buttons cancel, delete, rebuy, pay, change delivery time, open invoicing or
 * request after-sale service. getMyOrder is the single loader. Refresh paths reset to page 1 and
 * replace the rows: pull-to-refresh, the initial load, onResume after a row action, request code
 * 100 returning OK, and the pay-success EventBus event. Load-more advances mCurrentPage and
 * appends rows. Payment goes from the pay-way popup through postOrderRepay into payPay, which ends
 * by posting the pay-success event that reloads the list.
 */
package com.obrirel.lekang.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.GsonUtils;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.common.alipay.AliPayTools;
import com.dalsalix.common.alipay.OnAliPayResultCallBack;
import com.dalsalix.common.alipay.WechatPay;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.common.dialog.AlertIOSDialog;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.activity.CartActivity;
import com.obrirel.lekang.activity.InvoiceDetailActivity;
import com.obrirel.lekang.activity.MyOrderApplyAfterSalesActivity;
import com.obrirel.lekang.activity.MyOrderDetailActivity;
import com.obrirel.lekang.activity.MyOrderEstimateActivity;
import com.obrirel.lekang.activity.MyOrderStatusActivity;
import com.obrirel.lekang.adapter.MyOrderAdapter;
import com.obrirel.lekang.adapter.MyOrderAfterSaleAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.entity.MyOrder;
import com.obrirel.lekang.entity.MyOrderAfterSaleList;
import com.obrirel.lekang.entity.OrderConfirmTime;
import com.obrirel.lekang.entity.response.ResponseOrderSubmit;
import com.obrirel.lekang.widget.PopupOrderConfirmTime;
import com.obrirel.lekang.widget.PopupPayWay;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyOrderRecodeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyOrderRecodeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnRefreshListener {

    private static final String TAG = MyOrderRecodeFragment.class.getSimpleName();
    /**
     * One-based page index sent to the list requests. It is reset to 1 by every refresh and raised
     * by onLoadMore.
     */
    private int mCurrentPage = 1;
    /**
     * Used both as the requested page size and as the last-page test: a response with fewer than
     * 10 rows stops further load-more.
     */
    private int mPageSize = 10;
    
    /**
     * Created in onCreate rather than with the view, so it outlives view recreation. It also runs
     * per-row timers, which are cancelled on refresh and in onDestroy.
     */
    private MyOrderAdapter myOrderAdapter;
    /**
     * Adapter for after-sale records; used instead of myOrderAdapter whenever mParam2 is not
     * "order".
     */
    private MyOrderAfterSaleAdapter myOrderAfterSaleAdapter;

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Forwarded unchanged as the first argument of getOrders and getSalesOrders.
     */
    private String mParam1;
    /**
     * Selects the list mode: exactly "order" shows orders, and any other value shows after-sale
     * records.
     */
    private String mParam2;

    /**
     * Captured in onAttach and used for intents, dialogs, popups and the empty view.
     */
    private Context mContext;

    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * Set by any row tap or button so the next onResume reloads page 1 once the screen opened from
     * here is left; cleared before that reload.
     */
    private boolean mNeedResume;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Puts both values in the fragment arguments, so they are restored by onCreate when the
     * fragment is recreated.
     */
    public static MyOrderRecodeFragment newInstance(String param1, String param2) {
        MyOrderRecodeFragment fragment = new MyOrderRecodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Registered here and unregistered in onDestroy, so pay-success events are received for
        // the whole fragment lifetime, not only while visible.
        EventBus.getDefault().register(this);
        myOrderAdapter = new MyOrderAdapter();
        myOrderAfterSaleAdapter = new MyOrderAfterSaleAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMastEvent(MasterEvent event) {
        Logger.e(TAG,",我接受到消息了:"+mParam1+":"+event.result);
        if (event.result.equals("com.obrirel.lekang.Pay_success")) {
            getMyOrder(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_order_recode, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        
        // The pull gesture calls onRefresh(RefreshLayout), which reloads from page 1.
        swipeRefreshLayout.setOnRefreshListener(this);

        // The layout's own load-more is off; paging is driven by the adapters' load-more modules,
        // which call onLoadMore.
        swipeRefreshLayout.setEnableLoadMore(false);

        //设置一些默认特性
        if (!myOrderAdapter.hasObservers()) {
            // RecyclerView throws if stable ids change while observers are attached. The guard
            // matters when the view is recreated and the retained adapter may still have
            // observers.
            myOrderAdapter.setHasStableIds(true);
        }
        // 开启加载更多
        myOrderAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // 设置加载更多监听
        myOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // Both adapters share this fragment as load-more listener. onLoadMore does not know which
        // one fired; getMyOrder routes by mParam2.
        myOrderAfterSaleAdapter.getLoadMoreModule().setEnableLoadMore(true);
        myOrderAfterSaleAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));

        // One empty view is built here and handed only to the adapter that is shown. It has an
        // 80dp top margin, and its text is hidden so only the icon appears.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_no_retry, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, Utils.dp2px(80F),0,0);
        emptyView.setLayoutParams(layoutParams);
        ImageView icon = emptyView.findViewById(R.id.iv_empty);
        icon.setBackground(ContextCompat.getDrawable(mContext,R.drawable.empty_orders));
        TextView text = emptyView.findViewById(R.id.tv_empty);
        text.setText("暂无订单");
        text.setVisibility(View.GONE);
        
        // Mode is fixed per view. Both adapters still get listeners below, but only the attached
        // one can receive clicks.
        if ("order".equals(mParam2)) {
            recyclerView.setAdapter(myOrderAdapter);
            myOrderAdapter.setEmptyView(emptyView);
        } else {
            recyclerView.setAdapter(myOrderAfterSaleAdapter);
            myOrderAfterSaleAdapter.setEmptyView(emptyView);
        }

        // Opens order detail with request code 100. A RESULT_OK return reloads via
        // onActivityResult, and mNeedResume also reloads in onResume.
        myOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter baseQuickAdapter, @NotNull View view, int position) {
                MyOrder order = myOrderAdapter.getItem(position);
                // getItem can return null for a stale position; the tap is then ignored.
                if (order == null) return;

                mNeedResume = true;
                startActivityForResult(new Intent(mContext, MyOrderDetailActivity.class).putExtra(MyOrderDetailActivity.KEY_ORDER_NUMBER,order.getOrderNumber()),100);
            }
        });

        //售后订单item点击
        myOrderAfterSaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter baseQuickAdapter, @NotNull View view, int i) {
                // An after-sale row opens the same detail screen, keyed by the record's order
                // number rather than its after-sale number.
                MyOrderAfterSaleList saleList = myOrderAfterSaleAdapter.getItem(i);
                if (saleList == null) return;

                mNeedResume = true;
                startActivityForResult(new Intent(mContext, MyOrderDetailActivity.class).putExtra(MyOrderDetailActivity.KEY_ORDER_NUMBER,saleList.getOrderNo()),100);
            }
        });

        //售后订单的按钮点击
        myOrderAfterSaleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                MyOrderAfterSaleList saleList = myOrderAfterSaleAdapter.getItem(i);
                if (saleList == null) return;

                // Set before the switch, so any button counts as an action that warrants a reload
                // on return.
                mNeedResume = true;
                switch (view.getId()) {
                    case R.id.stv_status_cancel_make:
                        // The cancel request is sent only after the dialog's positive button is
                        // pressed. On success a toast is shown and page 1 reloads; a failed
                        // request leaves the list unchanged.
                        new AlertIOSDialog(mContext).builder().setMsg("您确认取消售后服务？")
                                .setPositive(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancels by the after-sale number, while the status
                                        // screen below is keyed by the order number.
                                        AppApi.getInstance().getSaleCancel(saleList.getPostSaleNo(), new BaseObserver<BaseResponse>() {
                                            @Override
                                            public void onSuccess(BaseResponse baseResponse) {
                                                ToastUtils.show("取消成功");
                                                getMyOrder(true);
                                            }

                                            @Override
                                            public void onError(ExceptionHandle.ResponseThrowable e) {

                                            }
                                        });
                                    }
                                }).show();
                        break;
                    case R.id.stv_status_look_result:
                        startActivity(new Intent(mContext, MyOrderStatusActivity.class).putExtra(MyOrderStatusActivity.KEY_OrderNo,saleList.getOrderNo()));
                        break;
                }
            }
        });

        myOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // Both the order and position are captured at click time; the delete callback
                // below uses this position later.
                final MyOrder order = myOrderAdapter.getItem(position);
                if (order == null) return;

                mNeedResume = true;
                switch (view.getId()) {
                    //删除订单
                    case R.id.stv_delete_order:
                        // After confirmation the order is deleted on the server. On success only
                        // this row is removed locally, with no reload.
                        new AlertIOSDialog(mContext).builder().setMsg("您确定删除订单？")
                                .setPositive(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AppApi.getInstance().deleteOrderByNo(order.getOrderNumber(), new BaseObserver<BaseResponse>() {
                                            @Override
                                            public void onSuccess(BaseResponse baseResponse) {
                                                ToastUtils.show("删除成功");
                                                myOrderAdapter.removeAt(position);
                                            }

                                            @Override
                                            public void onError(ExceptionHandle.ResponseThrowable e) {

                                            }
                                        });
                                    }
                                }).show();

                        break;
                    //订单重新购买
                    case R.id.stv_buy_again:
                        // On success a cart-count update event is posted and the cart opens; no
                        // dialog is shown first.
                        AppApi.getInstance().postOrderBuyAgain(order.getOrderNumber(), new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
                                startActivity(new Intent(mContext, CartActivity.class));
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {

                            }
                        });

                        break;
                    //属于立即支付
                    case R.id.stv_immediate_payment:
                        // The popup shows the payment price and returns the chosen pay way.
                        // postOrderRepay then returns the payment data, which payPay hands to the
                        // matching payment SDK.
                        new PopupPayWay(mContext, true, order.getPaymentPrice(), new PopupPayWay.onItemListener() {
                            @Override
                            public void onItem(String payWay) {
                                Log.d(TAG,"payWay="+payWay);
                                //支付
                                AppApi.getInstance().postOrderRepay(order.getOrderNumber(), payWay, new BaseObserver<BaseDataResponse<ResponseOrderSubmit>>() {
                                    @Override
                                    public void onSuccess(BaseDataResponse<ResponseOrderSubmit> response) {
                                        payPay(payWay,response);
                                    }

                                    @Override
                                    public void onError(ExceptionHandle.ResponseThrowable e) {

                                    }
                                });
                            }

                            @Override
                            public void onClose() {

                            }
                        }).showPopupWindow();
                        break;
                    case R.id.stv_status_cancel_order://取消订单
                        new AlertIOSDialog(mContext).builder().setMsg("您确定取消订单？")
                                .setPositive(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AppApi.getInstance().postOrderCancel(order.getOrderNumber(), new BaseObserver<BaseResponse>() {
                                            @Override
                                            public void onSuccess(BaseResponse baseResponse) {
                                                // Reloads rather than removing the row, so the
                                                // cancelled order shows its new status.
                                                getMyOrder(true);
                                            }

                                            @Override
                                            public void onError(ExceptionHandle.ResponseThrowable e) {

                                            }
                                        });
                                    }
                                }).show();
                        break;
                    case R.id.stv_status_look_result://查看订单状态
                        startActivity(new Intent(mContext, MyOrderStatusActivity.class).putExtra(MyOrderStatusActivity.KEY_OrderNo,order.getOrderNumber()));
                        break;
                    case R.id.stv_modify_delivery_time://修改配送时间
                        // Fetches the delivery time rules, then shows a two-level picker that
                        // starts at index 0,0.
                        AppApi.getInstance().getOrderSendRule(new BaseHttpObserver<BaseDataResponse<List<OrderConfirmTime>>>() {
                            @Override
                            public void onSuccess(BaseDataResponse<List<OrderConfirmTime>> response) {

                                List<OrderConfirmTime> orderTimes = response.data;

                                new PopupOrderConfirmTime(mContext, orderTimes, 0, 0, new PopupOrderConfirmTime.SelectListener() {
                                    @Override
                                    public void select(int leftIndex, int rightIndex) {

                                        // leftIndex picks an OrderConfirmTime and rightIndex one
                                        // of its child times. Example: select(1, 2) sends
                                        // orderTimes.get(1).getChildTimes().get(2).getId(). The
                                        // two time labels are only logged.
                                        OrderConfirmTime orderConfirmTime = orderTimes.get(leftIndex);
                                        OrderConfirmTime.ChildTime childTime = orderConfirmTime.getChildTimes().get(rightIndex);
                                        String itemLeft  = orderConfirmTime.getTime();
                                        String itemRight = childTime.getTime();

                                        Logger.d(TAG,itemLeft+":"+itemRight);

                                        // Only the child time's id is sent with the order number;
                                        // success shows a toast and does not reload the list.
                                        AppApi.getInstance().modifySendRule(order.getOrderNumber(), childTime.getId(), new BaseObserver<BaseResponse>() {
                                            @Override
                                            public void onSuccess(BaseResponse baseResponse) {
                                                ToastUtils.show("修改成功");
                                            }

                                            @Override
                                            public void onError(ExceptionHandle.ResponseThrowable e) {

                                            }
                                        });
                                    }
                                }).showPopupWindow();
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {

                            }
                        });
                        break;
                    case R.id.stv_invoicing://开发票
                        // Invoice state 0 opens the invoicing web page with the order number and
                        // token. Any other state opens InvoiceDetailActivity with the stored
                        // invoice number.
                        int invoiceState = order.getInvoiceState();
                        if (invoiceState==0) {
                            // The service is found through LeKanServiceLoader and can be null;
                            // then nothing opens and only a log line is written.
                            IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                            if (webViewService != null) {
                                User user = UserDB.getInstance().getUser();
                                // With no stored user the token parameter is sent empty.
                                String currentToken = "";
                                if (user != null) {
                                    currentToken = user.getToken();
                                }
                                String s = String.format("https://h5.shop.example/#/pages/makeinvoice/makeinvoice?requestNo=%s&token=%s",order.getOrderNumber(),currentToken);
                                // the URL carries the user token, so only the order number is logged
                                Logger.d("MyOrderRecodeFragment", "开发票-->" + order.getOrderNumber());
                                webViewService.startWebViewActivity(mContext, s, "开发票", true,true);
                            } else {
                                Log.e(TAG,"webViewService==null");
                            }
                        } else {
                            startActivity(new Intent(mContext, InvoiceDetailActivity.class).putExtra("invoiceNo",order.getInvoiceNo()));
                        }
                        break;
                    case R.id.stv_status_apply_after_sale://申请售后
                        // The order number is passed under the "key_order" extra.
                        startActivity(new Intent(mContext, MyOrderApplyAfterSalesActivity.class).putExtra("key_order",order.getOrderNumber()));
                        break;
                    case R.id.stv_status_cancel_make://取消售后
                        // Same flow as the after-sale list's cancel, but uses the order's
                        // after-sale number and reloads without a toast.
                        new AlertIOSDialog(mContext).builder().setMsg("您确认取消售后服务？")
                                .setPositive(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AppApi.getInstance().getSaleCancel(order.getPostSaleNo(), new BaseObserver<BaseResponse>() {
                                            @Override
                                            public void onSuccess(BaseResponse baseResponse) {
                                                getMyOrder(true);
                                            }

                                            @Override
                                            public void onError(ExceptionHandle.ResponseThrowable e) {

                                            }
                                        });
                                    }
                                }).show();
                        break;
                    case R.id.stv_evaluate_now://立即评价
                        startActivity(new Intent(mContext, MyOrderEstimateActivity.class).putExtra("order",order.getOrderNumber()));
                        break;
                }
            }
        });

        // Initial load of page 1 once all listeners are in place.
        getMyOrder(true);
    }

    /**
     * Starts the native payment for a repay response and always ends on the payment web page. The
     * pay way "WECHAT_PAY" sends payInfo serialized to JSON to WechatPay, and any other value
     * sends payInfo's app parameter to AliPayTools. After a successful payment, payResult is
     * reported and the pay-success event is posted whether or not that report succeeds.
     */
    private void payPay(String payWay, BaseDataResponse<ResponseOrderSubmit> baseDataResponse) {
        //调起支付
        if (baseDataResponse.data == null) return;

        if (baseDataResponse.data.getPayInfo() == null) return ;

        ResponseOrderSubmit.PayInfoDTO payInfo = baseDataResponse.data.getPayInfo();

        IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
        // The token comes from the stored user, or stays empty when there is none, and is embedded
        // in the page URL.
        User user = UserDB.getInstance().getUser();
        String currentToken = "";
        if (user != null) {
            currentToken = user.getToken();
        }
        String openUrl = String.format("https://h5.shop.example/#/pages/payment/payment?orderNo=%s&token=%s",baseDataResponse.data.getOrderNo(),currentToken);
        // the URL carries the user token, so only the order number is logged
        Logger.d(TAG,"支付openUrl=="+baseDataResponse.data.getOrderNo());

        // Checked after the URL is built. A missing web service shows a toast and stops before any
        // SDK is called.
        if (webViewService == null) {
            ToastUtils.show("app走丢了");
            return;
        }

        // Exact, case-sensitive match; every other pay way string takes the Alipay branch.
        if(payWay.equals("WECHAT_PAY")){//微信支付
            WechatPay.getInstance().doPay(GsonUtils.toJson(payInfo), new WechatPay.WechatPayResultCallBack() {
                @Override
                public void onSuccess() {
                    Logger.d("支付成功");
                    // The web page opens on success, failure and cancel alike; only success also
                    // reports payResult.
                    webViewService.startWebViewActivity(mContext, openUrl, "",true,false);
                    //调用接口
                    AppApi.getInstance().payResult(baseDataResponse.data.getOrderNo(), new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            // The same event is posted from onError below, so the list reloads
                            // even when payResult fails.
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.Pay_success", ""));
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.Pay_success", ""));
                        }
                    });
                }

                @Override
                public void onError(String errorMsg) {
                    Logger.d("支付失败");
                    webViewService.startWebViewActivity(mContext, openUrl, "",true,false);
                }

                @Override
                public void onCancel() {
                    Logger.d("取消支付");
                    webViewService.startWebViewActivity(mContext, openUrl, "",true,false);
                }
            });
        } else {
            // The Alipay path receives the host activity from getActivity together with the app
            // parameter string.
            AliPayTools.getInstance().aliPay(getActivity(), payInfo.getAppParam(),new OnAliPayResultCallBack() {

                @Override
                public void onSuccess(String result) {
                    Logger.d("支付成功");
                    // Same as the WeChat success path: open the page, report payResult, then post
                    // pay-success in both outcomes.
                    webViewService.startWebViewActivity(mContext, openUrl, "",true,false);
                    //调用接口
                    AppApi.getInstance().payResult(baseDataResponse.data.getOrderNo(), new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.Pay_success", ""));
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.Pay_success", ""));
                        }
                    });
                }

                @Override
                public void onError(String result) {
                    // The Alipay callback has no cancel method, so failure is the only other
                    // outcome handled here.
                    Logger.d("支付失败");
                    webViewService.startWebViewActivity(mContext, openUrl, "",true,false);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, used by both row-tap listeners, with RESULT_OK reloads; other
        // results are ignored.
        if(resultCode==Activity.RESULT_OK && requestCode==100) {
            //刷新界面
            getMyOrder(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mNeedResume) {
            // Cleared first so each return from an opened screen reloads at most once.
            mNeedResume = false;
            getMyOrder(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in onCreate, then stops the order adapter's row
        // timers.
        EventBus.getDefault().unregister(this);

        myOrderAdapter.cancelAllTimers();
    }

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {

        // Reloads from page 1 in the same way as the RefreshLayout callback below.
        getMyOrder(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Called by the SmartRefreshLayout pull gesture registered in onViewCreated.
        getMyOrder(true);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request and is rolled back if that request fails, so a
        // retry asks for the same page.
        mCurrentPage += 1;
        getMyOrder(false);
    }

    /**
     * Loads one page for the current mode. A refresh resets to page 1 and replaces the rows;
     * otherwise the page in mCurrentPage is appended.
     */
    private void getMyOrder(boolean isRefresh) {

        if (isRefresh) {
            // Timers are cancelled because the row list is about to be replaced.
            mCurrentPage = 1;
            myOrderAdapter.cancelAllTimers();
        }

        if (mParam2.equals("order")) {//订单
            AppApi.getInstance().getOrders(mParam1, mCurrentPage, mPageSize, new BaseObserver<BaseListResponse<List<MyOrder>>>() {
                @Override
                public void onSuccess(BaseListResponse<List<MyOrder>> response) {
                    // Called on both success and error so the pull indicator always stops.
                    swipeRefreshLayout.finishRefresh();
                    List<MyOrder> lists = response.data.list;
                    if (isRefresh) {
                        // The load time is recorded in the adapter just before the fresh list is
                        // set; appended pages keep the earlier value.
                        myOrderAdapter.setTempTime(System.currentTimeMillis());
                        myOrderAdapter.setList(lists);
                    } else {
                        myOrderAdapter.addData(lists);
                    }
                    // Example: page 3 returning 4 rows calls loadMoreEnd(false), keeping the end
                    // footer; page 1 with 4 rows calls loadMoreEnd(true), hiding it. If a page
                    // returns exactly 10 rows, loadMoreComplete runs, and the next empty page ends
                    // paging.
                    if (lists.size() < mPageSize) {
                        myOrderAdapter.getLoadMoreModule().loadMoreEnd(mCurrentPage == 1);
                    } else {
                        myOrderAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {
                    // Stops the refresh indicator. Existing rows are kept, and a failed load-more
                    // restores the page and marks the footer as failed.
                    swipeRefreshLayout.finishRefresh();
                    if (!isRefresh) {
                        mCurrentPage -= 1;
                        myOrderAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            });
        } else {
            // The after-sale branch follows the same paging and rollback rules, without timers or
            // a recorded load time.
            AppApi.getInstance().getSalesOrders(mParam1, mCurrentPage, mPageSize, new BaseObserver<BaseListResponse<List<MyOrderAfterSaleList>>>() {
                @Override
                public void onSuccess(BaseListResponse<List<MyOrderAfterSaleList>> response) {
                    swipeRefreshLayout.finishRefresh();
                    List<MyOrderAfterSaleList> lists = response.data.list;
                    if (isRefresh) {
                        myOrderAfterSaleAdapter.setList(lists);
                    } else {
                        myOrderAfterSaleAdapter.addData(lists);
                    }
                    if (lists.size() < mPageSize) {
                        myOrderAfterSaleAdapter.getLoadMoreModule().loadMoreEnd(mCurrentPage == 1);
                    } else {
                        myOrderAfterSaleAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {
                    // Mirrors the order branch: stop the indicator, keep existing rows, and roll
                    // back the page on a failed load-more.
                    swipeRefreshLayout.finishRefresh();
                    if (!isRefresh) {
                        mCurrentPage -= 1;
                        myOrderAfterSaleAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            });
        }
    }
}
