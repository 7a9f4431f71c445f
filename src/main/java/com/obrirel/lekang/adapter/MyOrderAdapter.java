/*
 * Binds each MyOrder into an order-list row: up to five product thumbnails, a status label
 * coloured by order state, a product line shown only for single-product orders, a set of action
 * buttons chosen by the item's button codes, and a payment countdown. The countdown length is the
 * item's remaining time minus the milliseconds elapsed since the reference moment given to
 * setTempTime. Each MyOrderViewHolder carries at most one running timer, which is cancelled
 * whenever the holder is rebound. Every started timer is also recorded in countDownMap so that
 * cancelAllTimers can stop them all at once.
 */
package com.obrirel.lekang.adapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.common.widget.MultiImageView;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.MyOrder;
import com.obrirel.lekang.entity.MyOrderStatusEnum;
import com.obrirel.lekang.widget.MyTimerTextView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrder, MyOrderViewHolder> implements LoadMoreModule {
    private String TAG = MyOrderAdapter.class.getSimpleName();
    /**
     * Reference moment on the System.currentTimeMillis scale; while it stays 0, getChaTime returns
     * the full epoch time and every countdown starts already expired.
     */
    private long tempTime = 0;

    /**
     * Running timers keyed by the hashCode of the order number; binding the same order again
     * replaces its entry.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    private SparseArray<Integer> timeMap = new SparseArray<>();

    /**
     * Registering these ids routes taps on the ten action buttons to the base adapter's
     * child-click listener.
     */
    public MyOrderAdapter() {
        super(R.layout.item_my_order);
        addChildClickViewIds(R.id.stv_status_cancel_order);
        addChildClickViewIds(R.id.stv_modify_delivery_time);
        addChildClickViewIds(R.id.stv_delete_order);
        addChildClickViewIds(R.id.stv_evaluate_now);
        addChildClickViewIds(R.id.stv_invoicing);
        addChildClickViewIds(R.id.stv_buy_again);
        addChildClickViewIds(R.id.stv_status_apply_after_sale);
        addChildClickViewIds(R.id.stv_immediate_payment);
        addChildClickViewIds(R.id.stv_status_cancel_make);
        addChildClickViewIds(R.id.stv_status_look_result);
    }

    /**
     * Cancels every recorded timer but leaves the entries in the map; cancelling a timer that has
     * already finished has no effect.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        CountDownTimer timer;
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            int key = countDownMap.keyAt(i);
            timer = countDownMap.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Call with the current time when the items' remaining times are received, so that later binds
     * subtract only the time elapsed since then.
     */
    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    /**
     * Milliseconds elapsed since tempTime; for example, if tempTime was set 30000 ms ago, this
     * returns 30000.
     */
    private long getChaTime() {
        return System.currentTimeMillis() - tempTime;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void convert(@NonNull MyOrderViewHolder helper, MyOrder item) {
        MultiImageView multiImageView = helper.getView(R.id.multi_image_view);
        MyTimerTextView timerTextView = helper.getView(R.id.stv_immediate_payment);
        List<MyOrder.Product> productList = item.getProducts();
        // At most five products feed the thumbnails and the single-product text, while
        // tv_total_jian still counts the full list; getProducts must not be null here because
        // size() is called on it.
        productList = productList.size() > 5 ? productList.subList(0, 5) : productList;
        List<String> urlList = new ArrayList<>();
        for (MyOrder.Product product : productList) {
            urlList.add(product.getImgUrl());
        }
        multiImageView.setList(urlList, 5);
        multiImageView.setCanClick(false);
        // Gray is kept for any state outside the three groups below.
        int statusColor = ContextCompat.getColor(getContext(), R.color.text_gray);
        int myOrderState = item.getMyOrderState();
        if (myOrderState == MyOrderStatusEnum.AWAIT_PAY.type) {
            statusColor = ContextCompat.getColor(getContext(), R.color.text_green);
        } else if (myOrderState == MyOrderStatusEnum.COLLECT_ORDER.type ||
                myOrderState == MyOrderStatusEnum.PREPARE_GOODS.type ||
                myOrderState == MyOrderStatusEnum.SHIPMENTS_ING.type ||
                myOrderState == MyOrderStatusEnum.AFTER_SALE_ING.type) {
            statusColor = ContextCompat.getColor(getContext(), R.color.text_orange);
        } else if (myOrderState == MyOrderStatusEnum.COMPLETED.type ||
                myOrderState == MyOrderStatusEnum.COMPLETED_BE_EVALUATED.type ||
                myOrderState == MyOrderStatusEnum.COMPLETED_EVALUATED.type ||
                myOrderState == MyOrderStatusEnum.AFTER_SALE_COMPLETED.type) {
            statusColor = ContextCompat.getColor(getContext(), R.color.text_black);
        }
        // tv_product_name is set twice, and the second value (name, two tabs, SKU) is the one
        // shown; the name and quantity stay visible only when the capped list holds exactly one
        // product.
        helper.setTextColor(R.id.tv_status, statusColor)
                .setText(R.id.tv_status, item.getOrderStateName())
                .setText(R.id.tv_product_name, productList.size() > 0 ? productList.get(0).getProductName() : "")
                .setText(R.id.tv_time, item.getOrderTime())
                .setText(R.id.tv_price, String.format("%.2f", item.getPaymentPrice()))
                .setText(R.id.tv_total_jian, String.format("共 %d 件", item.getProducts() != null ? item.getProducts().size() : 0))
                .setText(R.id.tv_product_name, productList.size() > 0 ? productList.get(0).getProductName() + "\t\t" + productList.get(0).getSkuName() : "")
                .setText(R.id.tv_product_sub_name, productList.size() > 0 ? "x" + productList.get(0).getCount() : "")
                .setGone(R.id.tv_product_name, productList.size() != 1)
                .setGone(R.id.tv_product_sub_name, productList.size() != 1);
        // Each code from 0 to 9 shows one action view, and a missing code hides that view; a null
        // or empty list hides the divider and the whole scroll row instead.
        List<Integer> buttons = item.getShowButtons();
        if (buttons == null || buttons.size() == 0) {
            helper.setGone(R.id.view_line, true)
                    .setGone(R.id.hsv, true);
        } else {
            helper.setGone(R.id.view_line, false)
                    .setGone(R.id.hsv, false)
                    .setGone(R.id.stv_immediate_payment, !buttons.contains(0))
                    .setGone(R.id.stv_status_cancel_order, !buttons.contains(1))
                    .setGone(R.id.stv_modify_delivery_time, !buttons.contains(2))
                    .setGone(R.id.stv_buy_again, !buttons.contains(3))
                    .setGone(R.id.stv_delete_order, !buttons.contains(4))
                    .setGone(R.id.stv_status_apply_after_sale, !buttons.contains(5))
                    .setGone(R.id.stv_status_cancel_make, !buttons.contains(6))
                    .setGone(R.id.stv_status_look_result, !buttons.contains(7))
                    .setGone(R.id.stv_invoicing, !buttons.contains(8))
                    .setGone(R.id.stv_evaluate_now, !buttons.contains(9));
        }
        // Example: a remaining time of 900000 ms with the data received 60000 ms ago leaves 840000
        // ms, so the first tick shows 14:00.
        long canUseTime = item.getRemainingTime() - getChaTime();
        Logger.d("MyOrderAdapter", "记录时间点-->" + "OrderNumber:" + item.getOrderNumber() + ":" + canUseTime);
        // A recycled holder may still run the previous order's timer, which would keep writing
        // into this row's button unless it is cancelled first.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        if (canUseTime > 0) {
            // Ticks every 1000 ms. For example, l = 125000 gives minute 2 and second 5, so the
            // text reads "去支付02:05". Minutes are not wrapped, so 3700000 ms shows 61:40.
            helper.countDownTimer = new CountDownTimer(canUseTime, 1000) {
                @Override
                public void onTick(long l) {
                    // 设置(每隔一秒间隔时回调一次方法onTick)
                    int minute = (int) (l / 1000 / 60);
                    int second = (int) (l / 1000 % 60);
                    String text = "去支付" + (minute < 10 ? "0" + minute : minute) + ":"
                            + (second < 10 ? "0" + second : second);
                    timerTextView.setText(text);
                    timerTextView.setEnabled(true);
                    timerTextView.setSolid(ContextCompat.getColor(getContext(), R.color.text_green));
                }

                @Override
                public void onFinish() {
                    //设置结束后所做的工作
                    timerTextView.setText("订单已超时");
                    timerTextView.setEnabled(false);
                    timerTextView.setSolid(ContextCompat.getColor(getContext(), R.color.text_gray));
                }
            }.start();
            // Recorded so that cancelAllTimers can also reach timers whose holders are no longer
            // being rebound.
            countDownMap.put(item.getOrderNumber().hashCode(), helper.countDownTimer);
        } else {
            // When no time is left, the expired state is shown at once and no timer is created.
            timerTextView.setText("订单已超时");
            timerTextView.setEnabled(false);
            timerTextView.setSolid(ContextCompat.getColor(getContext(), R.color.text_gray));
        }
    }
}
