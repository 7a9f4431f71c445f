/*
 * Shows the full detail of one order, identified by the order number passed in the launching
 * intent, and reloads it from the server on every resume and after several actions change the
 * order. getData stores each successful response in myOrderDetail and calls bindView, which
 * redraws the whole screen from it: the payment countdown, status texts, which action buttons
 * appear, address, product list, courier row, amounts and remark. onClick sends each tapped view
 * to a server call, confirmation dialog, popup or another screen, and several branches read
 * myOrderDetail, so they rely on a load having succeeded. Repayment ends in payPay, which hands
 * the server's payment data to WeChat Pay or Alipay, opens the web payment page and reports the
 * result.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.GsonUtils;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.StatusBarUtil;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.common.alipay.AliPayTools;
import com.dalsalix.common.alipay.OnAliPayResultCallBack;
import com.dalsalix.common.alipay.WechatPay;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.common.dialog.AlertIOSDialog;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.MyOrderDetailAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.api.CartApi;
import com.obrirel.lekang.databinding.ActivityMyOrdersDetailBinding;
import com.obrirel.lekang.entity.MyOrder;
import com.obrirel.lekang.entity.MyOrderDetail;
import com.obrirel.lekang.entity.MyOrderStatusEnum;
import com.obrirel.lekang.entity.OrderConfirmTime;
import com.obrirel.lekang.entity.response.ResponseOrderSubmit;
import com.obrirel.lekang.widget.ExpandableTextView;
import com.obrirel.lekang.widget.PopupOrderConfirmTime;
import com.obrirel.lekang.widget.PopupPayWay;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One onClick serves every view registered with this listener, whether in onCreate or in bindView,
 * and tells them apart by view id.
 */
public class MyOrderDetailActivity extends MvcActivity implements View.OnClickListener {

    private static final String TAG = MyOrderDetailActivity.class.getSimpleName();
    /**
     * Intent extra name under which callers pass the order number; onCreate reads it once into
     * mOrderNo.
     */
    public static String KEY_ORDER_NUMBER = "key_order_number";
    private ActivityMyOrdersDetailBinding binding;
    private MyOrderDetailAdapter myOrderDetailAdapter;
    private String mOrderNo;
    /**
     * At most one countdown exists at a time: bindView cancels the previous one before it may
     * start a new one, and onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;
    /**
     * Latest order detail from a successful getData; it stays null until the first load succeeds,
     * and bindView returns early while it is null.
     */
    private MyOrderDetail myOrderDetail;
    /**
     * The same head drawable is used as placeholder and as error image, so the courier avatar
     * shows it while loading and when the URL fails to load.
     */
    private BaseRequestOptions<?> postmanHeadOptions = new RequestOptions()
            .error(R.drawable.ic_my_order_detail_head)
            .placeholder(R.drawable.ic_my_order_detail_head);

    /**
     * Left and right picks from the delivery-time popup, kept between openings so the popup
     * reopens on the last choice; left picks a date entry, right picks a slot inside it.
     */
    private int orderConfirmLeftIndex = 0;
    private int orderConfirmRightIndex = 0;

    /**
     * The retry button on the failure page shown by showFailure reloads the order through the same
     * path as onResume.
     */
    @Override
    public void onRetryBtnClick() {
        getData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_my_orders_detail);
        myOrderDetailAdapter = new MyOrderDetailAdapter();
        myOrderDetailAdapter.setAnimationEnable(true);
        myOrderDetailAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // Registers the root layout for the load states that getData switches with showContent and
        // showFailure.
        setLoadSir(binding.llRoot);
        mOrderNo = getIntent().getStringExtra(KEY_ORDER_NUMBER);
        // The status bar is transparent and fitsSystemWindows is off, so content draws underneath
        // it; the toolbar sizing below makes room for it.
        ImmersionBar.with(this).navigationBarColor(R.color.white).navigationBarDarkIcon(true).statusBarDarkFont(false).fitsSystemWindows(false)
                .statusBarColor(R.color.transparent).init();

        // The toolbar gets a top padding equal to the status bar height and a total height of 50dp
        // plus that height, which keeps its 50dp of content below the status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0);
        binding.toolbar.getLayoutParams().height = Utils.dp2px(50f) + statusBarHeight;

        // Collapse distance over which the toolbar background fades from transparent to opaque.
        int alphaMaxOffset = Utils.dp2px(100f);

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses. Alpha is -offset*255/max, using integer division: with a max of
                // 300px and an offset of -150, alpha is 38250/300 = 127. From -max onward, alpha
                // is clamped to 255.
                if (verticalOffset > -alphaMaxOffset)
                    binding.toolbar.getBackground().setAlpha(-verticalOffset * 255 / alphaMaxOffset);
                else binding.toolbar.getBackground().setAlpha(255);
            }
        });

        // Every view here is handled by this activity's onClick. The two invoice text views are
        // registered in bindView instead.
        binding.ivBack.setOnClickListener(this);
        binding.ivTitleSure.setOnClickListener(this);
        binding.tvStatusName.setOnClickListener(this);
        binding.stvCopy.setOnClickListener(this);
        binding.rlProductMoreClick.setOnClickListener(this);
        binding.stvCallPostman.setOnClickListener(this);
        binding.stvImmediatePayment.setOnClickListener(this);
        binding.stvStatusCancelOrder.setOnClickListener(this);
        binding.stvModifyDeliveryTime.setOnClickListener(this);
        binding.stvBuyAgain.setOnClickListener(this);
        binding.stvDeleteOrder.setOnClickListener(this);
        binding.stvStatusApplyAfterSale.setOnClickListener(this);
        binding.stvStatusCancelMake.setOnClickListener(this);
        binding.stvStatusLookResult.setOnClickListener(this);
        binding.stvInvoicing.setOnClickListener(this);
        binding.stvEvaluateNow.setOnClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(myOrderDetailAdapter);
        // Tapping a product opens its product page in the web view service, passing the product
        // number and the current user's token; the token is empty when no user is stored. Nothing
        // opens if the service cannot be loaded.
        myOrderDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MyOrder.Product item = myOrderDetailAdapter.getItem(position);
                IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                if (webViewService != null){
                    User user = UserDB.getInstance().getUser();
                    String userToken = "";
                    if (user != null){
                        userToken = user.getToken();
                    }
                    String url = String.format("https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&token=%s", item.getProductNo(),userToken);
                    webViewService.startWebViewActivity(mContext,url,"商品详情",false,false);
                }
            }
        });
        // The only child view handled is the add-to-cart button, which adds one unit of that row's
        // SKU.
        myOrderDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MyOrder.Product item = myOrderDetailAdapter.getItem(position);
                if (view.getId() == R.id.stv_add_cart) {
                    CartApi.getInstance().addCartProduct(item.getSkuNo(), 1, new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseDataResponse) {
                            ToastUtils.show("已加入" + getResources().getString(R.string.main_table_shopcar));
                            // Posts a cart-count update event on the EventBus so that screens
                            // showing the cart number can refresh.
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER",""));
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Reloads on every resume, including the first one after onCreate, which does not load the
     * order itself. Changes made on screens opened from here therefore appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * The offset listener changes the toolbar background's alpha. It is reset to opaque here so
     * that, if the drawable shares state with other views, they are not left translucent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.toolbar.getBackground().setAlpha(255);
        // Cancelling stops onFinish from calling getData after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The request is asynchronous. On success the content view is shown before binding; on failure
     * the failure page shows the server message, and its retry comes back here.
     */
    private void getData() {
        AppApi.getInstance().getOrderDetail(mOrderNo, new BaseHttpObserver<BaseDataResponse<MyOrderDetail>>() {
            @Override
            public void onSuccess(BaseDataResponse<MyOrderDetail> baseDataResponse) {
                showContent();
                MyOrderDetailActivity.this.myOrderDetail = baseDataResponse.data;
                bindView();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable error) {
                showFailure(error.message);
            }
        });
    }

    /**
     * Each call redraws every part of the screen from myOrderDetail, so it is safe to call after
     * every reload. DefaultLocale is suppressed because the String.format calls use the device's
     * default locale.
     */
    @SuppressLint("DefaultLocale")
    private void bindView() {
        if (myOrderDetail == null) return;

        // a previous countdown from an earlier bind must not keep running
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        //有剩余支付时间：显示倒计时，否则显示已超时
        if (myOrderDetail.getCountTime() > 0) {
            // countTime is passed straight in as milliseconds-in-future, with a tick every 1000ms.
            // When it ends, the button turns into a disabled grey timeout button and the order is
            // reloaded to pick up the server's new status.
            countDownTimer = new CountDownTimer(myOrderDetail.getCountTime(), 1000) {
                @Override
                public void onTick(long l) {
                    // Whole seconds are split into minutes and seconds, each zero-padded below 10.
                    // For example, 125400ms gives 125 seconds, which is min 2 and sec 5, shown as
                    // 02:05. Minutes are not capped, so 3725000ms shows 62:05.
                    int seconds = (int) (l / 1000);
                    int min = seconds / 60;
                    int sec = seconds % 60;
                    String timeStr = (min < 10 ? "0" + min : min) + ":" + (sec < 10 ? "0" + sec : sec);
                    // The pay prefix with the time is written only while the button is enabled; a
                    // disabled button gets the timeout text on each tick.
                    binding.stvImmediatePayment.setText(binding.stvImmediatePayment.isEnabled() ? "去支付" + timeStr : "订单已超时");
                }

                @Override
                public void onFinish() {
                    binding.stvImmediatePayment.setText("订单已超时");
                    binding.stvImmediatePayment.setEnabled(false);
                    binding.stvImmediatePayment.setSolid(ContextCompat.getColor(mContext, R.color.text_gray));
                    binding.stvImmediatePayment.setStrokeColor(ContextCompat.getColor(mContext, R.color.text_gray));
                    // Reloads so the screen shows the status the server gives once payment time
                    // has run out.
                    getData();
                }
            }.start();
        } else {
            // A count of zero or less disables the button and turns it grey at once. Whether it is
            // visible is still decided by showButtons below.
            binding.stvImmediatePayment.setText("订单已超时");
            binding.stvImmediatePayment.setEnabled(false);
            binding.stvImmediatePayment.setSolid(ContextCompat.getColor(mContext, R.color.text_gray));
            binding.stvImmediatePayment.setStrokeColor(ContextCompat.getColor(mContext, R.color.text_gray));
        }

        int status = myOrderDetail.getStatus();
        binding.tvStatusName.setText(myOrderDetail.getStatusTitle());
        // The invoice link appears only for the three completed statuses. The next line shows the
        // hint view in every other case, so exactly one of the two is visible.
        binding.tvOpenInvoiceGo.setVisibility(
                (status == MyOrderStatusEnum.COMPLETED.type
                        || status == MyOrderStatusEnum.COMPLETED_BE_EVALUATED.type
                        || status == MyOrderStatusEnum.COMPLETED_EVALUATED.type)
                        ? View.VISIBLE : View.GONE
        );
        binding.tvOpenInvoiceShow.setVisibility(binding.tvOpenInvoiceGo.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        // These listeners are set again on every bind; setting the same listener again has no
        // extra effect.
        binding.tvOpenInvoiceGo.setOnClickListener(this);
        binding.tvOpenInvoiceShow.setOnClickListener(this);

        binding.tvStatusDescription.setText(myOrderDetail.getStatusMessage());

        // The server sends a list of button codes from 0 to 9, each code controlling one button
        // below. A null list is treated as empty, which hides all ten buttons, and codes outside 0
        // to 9 are ignored. For example, [1, 2] shows only the cancel-order and
        // change-delivery-time buttons.
        List<Integer> showButtons = myOrderDetail.getShowButtons() == null ? new ArrayList<>() : myOrderDetail.getShowButtons();
        binding.stvImmediatePayment.setVisibility(showButtons.contains(Integer.valueOf(0)) ? View.VISIBLE : View.GONE);
        binding.stvStatusCancelOrder.setVisibility(showButtons.contains(Integer.valueOf(1)) ? View.VISIBLE : View.GONE);
        binding.stvModifyDeliveryTime.setVisibility(showButtons.contains(Integer.valueOf(2)) ? View.VISIBLE : View.GONE);
        binding.stvBuyAgain.setVisibility(showButtons.contains(Integer.valueOf(3)) ? View.VISIBLE : View.GONE);
        binding.stvDeleteOrder.setVisibility(showButtons.contains(Integer.valueOf(4)) ? View.VISIBLE : View.GONE);
        binding.stvStatusApplyAfterSale.setVisibility(showButtons.contains(Integer.valueOf(5)) ? View.VISIBLE : View.GONE);
        binding.stvStatusCancelMake.setVisibility(showButtons.contains(Integer.valueOf(6)) ? View.VISIBLE : View.GONE);
        binding.stvStatusLookResult.setVisibility(showButtons.contains(Integer.valueOf(7)) ? View.VISIBLE : View.GONE);
        binding.stvInvoicing.setVisibility(showButtons.contains(Integer.valueOf(8)) ? View.VISIBLE : View.GONE);
        binding.stvEvaluateNow.setVisibility(showButtons.contains(Integer.valueOf(9)) ? View.VISIBLE : View.GONE);

        // Receiver and phone, then market, address and stall, are joined with double tabs into
        // single text views.
        binding.tvNamePhone.setText(String.format("%s\t\t%s", myOrderDetail.getReceiver(), myOrderDetail.getMobile()));
        binding.tvAddressName.setText(String.format("%s\t\t%s\t\t%s", myOrderDetail.getMarketName(), myOrderDetail.getDetailAddress(), myOrderDetail.getStallNo()));

        binding.tvArriveTime.setText(myOrderDetail.getEstimatedArrivalTime());

        List<MyOrder.Product> products = myOrderDetail.getList();
        // With more than three products, only the first three are listed and a row shows how many
        // are left. For example, five products show three rows and a count of 5 - 3 = 2. With
        // three or fewer, all are listed and the row is hidden.
        if (products.size() > 3) {
            List<MyOrder.Product> showProducts = new ArrayList<>();
            for (int i = 0; i < 3; i++) showProducts.add(products.get(i));

            myOrderDetailAdapter.setList(showProducts);
            binding.rlProductMore.setVisibility(View.VISIBLE);
            binding.tvProductMoreNumber.setText(String.format("还有%d种商品", products.size() - 3));

        } else {
            myOrderDetailAdapter.setList(products);
            binding.rlProductMore.setVisibility(View.GONE);
        }

        // The courier row appears only when a courier phone is present. Otherwise the avatar is
        // reset to the default drawable and the name cleared, so values from an earlier bind do
        // not linger.
        boolean showCallPostman = !TextUtils.isEmpty(myOrderDetail.getPostmanMobile());
        binding.llPostMan.setVisibility(showCallPostman ? View.VISIBLE : View.GONE);
        if (showCallPostman) {
            Glide.with(mContext).load(myOrderDetail.getPostmanImgUrl()).apply(postmanHeadOptions).into(binding.ivPostNameHead);
            binding.tvPostManName.setText(myOrderDetail.getPostmanName());
        } else {
            Glide.with(mContext).load(R.drawable.ic_my_order_detail_head).into(binding.ivPostNameHead);
            binding.tvPostManName.setText("");
        }

        // Amounts are formatted with two decimals after a yuan sign, so 12.5 shows as ¥12.50. The
        // decimal separator follows the device locale.
        binding.tvProductPrice.setText(String.format("¥%.2f", (myOrderDetail.getAmount())));
        binding.tvDiscountAmount.setText(String.format("¥%.2f", (myOrderDetail.getDiscountAmount())));
        binding.tvPayDeliveryCost.setText(String.format("¥%.2f", (myOrderDetail.getPostageAmount())));
        binding.tvPayPrice.setText(String.format("¥%.2f", (myOrderDetail.getPayAmount())));
        binding.tvOrderNumber.setText(myOrderDetail.getOrderNo());
        binding.tvCrateTime.setText(myOrderDetail.getCreateTime());
        binding.tvPayWayName.setText(myOrderDetail.getPaymentType());
        // The payment-method row is shown only when the pay button is hidden. It reads the
        // visibility set from showButtons above, so it must stay after that step.
        binding.rlPayWay.setVisibility(binding.stvImmediatePayment.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        String remark = myOrderDetail.getDescription();
        binding.rlRemark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        binding.etvRemark.setText(remark);
        // When the remark expands, the scroll view moves down by the text view's max height so the
        // newly shown text comes into view.
        binding.etvRemark.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                if (isExpanded) binding.nestedScrollView.smoothScrollBy(0, textView.getMaxHeight());
            }
        });
    }

    /**
     * True while the full product list is shown, flipped by each tap on the more-products row.
     */
    private boolean isOpened = false;

    @SuppressLint({"NonConstantResourceId", "DefaultLocale"})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_status_name:
                // Opens the status screen with the order number from the loaded detail, so it
                // needs a successful load first.
                startActivity(new Intent(mContext, MyOrderStatusActivity.class)
                        .putExtra(MyOrderStatusActivity.KEY_OrderNo, myOrderDetail.getOrderNo()));
                break;
            case R.id.iv_title_sure: //打电话
                // The hotline number comes from the server. If it is empty, or the request fails,
                // the number from the string resource is used instead. ACTION_DIAL only opens the
                // dialer with the number filled in and does not place the call.
                AppApi.getInstance().getHotLine(new BaseHttpObserver<BaseDataResponse<String>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<String> stringBaseDataResponse) {
                        String phoneNumber = stringBaseDataResponse.data;
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("tel:" + (TextUtils.isEmpty(phoneNumber) ? getString(R.string.telephone_hotline) : phoneNumber)));
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("tel:" + getString(R.string.telephone_hotline)));
                        startActivity(intent);
                    }
                });

                break;
            case R.id.stv_copy:
                // Copies the order number currently shown on screen, which is the one from the
                // last bind.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", binding.tvOrderNumber.getText().toString());
                cmb.setPrimaryClip(mClipData);
                ToastUtils.show("已复制到剪贴板");
                break;

            case R.id.rl_product_more_click: //展开商品列表

                // Expanding copies the full list, removes the rows the adapter already holds
                // (matched by equals) and appends the rest. Collapsing rebuilds the first three
                // rows, scrolls to the top over 1000ms and expands the app bar. For example, with
                // five products, expanding appends two rows and collapsing drops them again.
                isOpened = !isOpened;
                binding.ivProductMore.animate().rotation(isOpened ? 180f : 0f).setDuration(300).start();
                binding.tvProductMoreNumber.setText(isOpened ? "隐藏商品" : String.format("还有%d种商品", myOrderDetail.getList().size() - 3));
                if (isOpened) {
                    List<MyOrder.Product> products = myOrderDetail.getList();
                    List<MyOrder.Product> productList = new ArrayList<>(products);
                    productList.removeAll(myOrderDetailAdapter.getData());
                    myOrderDetailAdapter.addData(productList);
                } else {
                    List<MyOrder.Product> products = myOrderDetail.getList();
                    List<MyOrder.Product> productList = new ArrayList<>();
                    for(int i = 0; i<3; i++) productList.add(products.get(i));
                    myOrderDetailAdapter.setList(productList);
                    binding.nestedScrollView.smoothScrollTo(0, 0, 1000);
                    binding.appBar.setExpanded(true);
                }
                break;

            case R.id.stv_buy_again: //再次购买
                // The server adds this order's items to the cart; on success the cart count is
                // refreshed through the EventBus and the cart screen opens.
                AppApi.getInstance().postOrderBuyAgain(mOrderNo, new BaseObserver<BaseResponse>() {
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

            case R.id.stv_call_postman:
                // Uses the courier phone from the loaded detail. If it is empty, a toast is shown
                // and the method returns.
                String phoneNumber = myOrderDetail.getPostmanMobile();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show("暂时无法拨打电话");
                    return;
                }

                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
                break;
            case R.id.stv_immediate_payment: //立即支付
                // The pay-method popup shows the amount to pay. Choosing a method asks the server
                // to create a new payment for this order with that method, and payPay then takes
                // the response.
                new PopupPayWay(mContext, true, myOrderDetail.getPayAmount(), new PopupPayWay.onItemListener() {
                    @Override
                    public void onItem(String payWay) {

                        Log.d(TAG, "payWay=" + payWay);

                        AppApi.getInstance().postOrderRepay(mOrderNo, payWay, new BaseObserver<BaseDataResponse<ResponseOrderSubmit>>() {
                            @Override
                            public void onSuccess(BaseDataResponse<ResponseOrderSubmit> baseDataResponse) {
                                payPay(payWay, baseDataResponse);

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
            case R.id.stv_modify_delivery_time: //修改送达时间

                // Fetches the delivery rules, a list of date entries that each hold child time
                // slots. The popup returns a left index into the list and a right index into that
                // entry's slots; for example, left 1 and right 2 picks the third slot of the
                // second date. The indices are stored before the change request is sent, and only
                // the slot's id goes to the server.
                AppApi.getInstance().getOrderSendRule(new BaseHttpObserver<BaseDataResponse<List<OrderConfirmTime>>>() {
                    @Override
                    public void onSuccess(BaseDataResponse<List<OrderConfirmTime>> baseDataResponse) {

                        List<OrderConfirmTime> orderConfirmTimes = baseDataResponse.data;
                        new PopupOrderConfirmTime(mContext, orderConfirmTimes, orderConfirmLeftIndex, orderConfirmRightIndex, new PopupOrderConfirmTime.SelectListener() {
                            @Override
                            public void select(int selectLeftIndex, int selectRightIndex) {
                                orderConfirmLeftIndex = selectLeftIndex;
                                orderConfirmRightIndex = selectRightIndex;

                                OrderConfirmTime time = orderConfirmTimes.get(selectLeftIndex);
                                OrderConfirmTime.ChildTime childTime = time.getChildTimes().get(selectRightIndex);

                                String dateTime = time.getTime();
                                String childTime1 = childTime.getTime();

                                Logger.d(TAG, dateTime + ":" + childTime1);

                                AppApi.getInstance().modifySendRule(mOrderNo, childTime.getId(), new BaseObserver<BaseResponse>() {
                                    @Override
                                    public void onSuccess(BaseResponse baseResponse) {
                                        // Reloads so the new estimated arrival time and buttons
                                        // are shown.
                                        getData();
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

            case R.id.stv_status_cancel_order: //取消订单

                // The order is cancelled only after the dialog's positive button is tapped, and is
                // reloaded on success.
                new AlertIOSDialog(mContext).builder().setMsg("您确定取消订单？").setPositive(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppApi.getInstance().postOrderCancel(mOrderNo, new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                getData();
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {

                            }
                        });
                    }
                }).show();

                break;

            case R.id.stv_delete_order: //删除订单
                new AlertIOSDialog(mContext).builder().setMsg("您确定删除订单？").setPositive(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppApi.getInstance().deleteOrderByNo(mOrderNo, new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                // Once the order is deleted there is nothing left to show, so the
                                // screen closes instead of reloading.
                                finish();
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {

                            }
                        });
                    }
                }).show();
                break;

            case R.id.stv_status_apply_after_sale: //申请售后
                // The after-sale screen gets the order number under the extra key key_order.
                startActivity(new Intent(mContext, MyOrderApplyAfterSalesActivity.class).putExtra("key_order", mOrderNo));
                break;

            case R.id.stv_status_cancel_make: //取消售后
                new AlertIOSDialog(mContext).builder().setMsg("您确认取消售后服务？").setPositive(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling after-sale uses the after-sale number from the loaded detail,
                        // not the order number.
                        AppApi.getInstance().getSaleCancel(myOrderDetail.getPostSaleNo(), new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                getData();
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {

                            }
                        });
                    }
                }).show();
                break;

            case R.id.stv_status_look_result:
                startActivity(new Intent(mContext, MyOrderStatusActivity.class)
                        .putExtra(MyOrderStatusActivity.KEY_OrderNo, mOrderNo));
                break;


            case R.id.stv_evaluate_now:
                startActivity(new Intent(mContext, MyOrderEstimateActivity.class)
                        .putExtra("order", mOrderNo));
                break;


            case R.id.tv_open_invoice_show:
                // Tapping the hint before the order is complete only shows a toast saying invoices
                // can be requested after completion.
                ToastUtils.show("订单完成后，可申请开发票");
                break;

            case R.id.tv_open_invoice_go:
            case R.id.stv_invoicing: //去开具发票

                // An invoice state of 0 opens the web invoice form for this order, with the user's
                // token or an empty token. Any other state opens the existing invoice by its
                // invoice number.
                if (myOrderDetail.getInvoiceState() == 0){ //开具发票
                    IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                    if (webViewService != null){

                        User user = UserDB.getInstance().getUser();
                        String userToken = "";
                        if (user != null){
                            userToken = user.getToken();
                        }
                        String url = String.format("https://h5.shop.example/#/pages/makeinvoice/makeinvoice?requestNo=%s&token=%s", myOrderDetail.getOrderNo(),userToken);
                        webViewService.startWebViewActivity(mContext, url,"开发票",true,true);
                    }else {
                        Log.e(TAG, "webViewService==null");
                    }
                }else {
                    startActivity(new Intent(mContext, InvoiceDetailActivity.class)
                            .putExtra("invoiceNo", myOrderDetail.getInvoiceNo()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns without a message if the response has no data or no payment info.
     */
    private void payPay(String payWay, BaseDataResponse<ResponseOrderSubmit> baseDataResponse) {
        if (baseDataResponse.data == null) return;
        if (baseDataResponse.data.getPayInfo() == null) return;
        ResponseOrderSubmit.PayInfoDTO payInfoDTO = baseDataResponse.data.getPayInfo();
        // The payment-page URL is built from the order number in the repay response. If the web
        // view service is missing, a toast is shown and no payment SDK is started.
        IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);

        User user = UserDB.getInstance().getUser();
        String userToken = "";
        if (user != null){
            userToken = user.getToken();
        }
        String url = String.format("https://h5.shop.example/#/pages/payment/payment?orderNo=%s&token=%s", baseDataResponse.data.getOrderNo(),userToken);

        if (webViewService == null) {
            ToastUtils.show("app走丢了");
            return;
        }
        // Only the exact string WECHAT_PAY selects WeChat Pay. Any other method goes to Alipay.
        if (payWay.equals("WECHAT_PAY")) {
            // WeChat Pay receives the whole payment-info object serialized to JSON. Alipay below
            // receives only its app parameter string and this activity.
            WechatPay.getInstance().doPay(GsonUtils.toJson(payInfoDTO), new WechatPay.WechatPayResultCallBack() {
                @Override
                public void onSuccess() {
                    Logger.d("支付成功");
                    webViewService.startWebViewActivity(mContext, url, "", true, false);
                    // After a successful payment the web payment page opens and the result is
                    // reported to the server. The order reloads and a payment-success event is
                    // posted whether the report succeeds or fails.
                    AppApi.getInstance().payResult(baseDataResponse.data.getOrderNo(), new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            getData();
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.Pay_success", ""));
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            getData();
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.Pay_success", ""));
                        }
                    });
                }

                @Override
                public void onError(String errMessage) {
                    Logger.d("支付失败");
                    // Failure and cancellation still open the web payment page, but report nothing
                    // and do not reload.
                    webViewService.startWebViewActivity(mContext, url, "", true, false);
                }

                @Override
                public void onCancel() {
                    Logger.d("取消支付");
                    webViewService.startWebViewActivity(mContext, url, "", true, false);
                }
            });
        } else {
            // The Alipay callback has success and error outcomes only. As with WeChat Pay, both
            // open the payment page, and only success reports the result and reloads.
            AliPayTools.getInstance().aliPay(this, payInfoDTO.getAppParam(), new OnAliPayResultCallBack() {
                @Override
                public void onSuccess(String resultInfo) {
                    Logger.d("支付成功");
                    webViewService.startWebViewActivity(mContext, url, "", true, false);
                    AppApi.getInstance().payResult(baseDataResponse.data.getOrderNo(), new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            getData();
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.Pay_success", ""));
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            getData();
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.Pay_success", ""));
                        }
                    });
                }

                @Override
                public void onError(String errMessage) {
                    Logger.d("支付失败");
                    webViewService.startWebViewActivity(mContext, url, "", true, false);
                }
            });
        }
    }
}
