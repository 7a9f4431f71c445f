/*
 * Shows the order confirmation screen for the cart products passed in the intent and lets the user
 * submit and pay for the order. The screen asks the server for a quote (delivery time rules,
 * postage, coupons and totals) and loads the default address, then lets the user change address,
 * remark, delivery slot, coupon and pay type. The first press of the pay button submits the order
 * and stores the reply in responseOrderSubmit; later presses ask the server to repay that same
 * order number. Each outcome of WechatPay or AliPayTools goes through openPaymentPage, which opens
 * the payment web page and clears the stored order. After that the screen closes. An EventBus
 * event carrying a fixed resume string does the same whenever an order is still stored.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.preference.PreferenceBasicUtil;
import com.dalsalix.base.utils.GsonUtils;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.base.utils.imge.RoundedCornersTransformation;
import com.dalsalix.common.alipay.AliPayTools;
import com.dalsalix.common.alipay.OnAliPayResultCallBack;
import com.dalsalix.common.alipay.WechatPay;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseObserver;
import com.dalsalix.network.widget.LoadingDialog;
import com.obrirel.lekang.R;
import com.obrirel.lekang.api.AddressApi;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.entity.Address;
import com.obrirel.lekang.entity.CartProduct;
import com.obrirel.lekang.entity.Coupon;
import com.obrirel.lekang.entity.OrderConfirmTime;
import com.obrirel.lekang.entity.post.PostOrderConfirm;
import com.obrirel.lekang.entity.post.PostOrderSubmit;
import com.obrirel.lekang.entity.response.ResponseOrderConfirm;
import com.obrirel.lekang.entity.response.ResponseOrderSubmit;
import com.obrirel.lekang.widget.PopupOrderConfirmProducts;
import com.obrirel.lekang.widget.PopupOrderConfirmTime;
import com.obrirel.lekang.widget.PopupPayWay;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class OrderConfirmActivity extends MvcActivity implements View.OnClickListener {
    private static final String TAG = OrderConfirmActivity.class.getSimpleName();
    private TextView tvTitle;
    private TextView tvAddress;
    private TextView tvRemarks;
    private TextView tvPersonAndPhone;
    private TextView tvDeliveryTime;
    private TextView tvTotalNumber;
    private TextView tvTotalPrice;
    private TextView tv_shipping_free_price;
    private TextView tvTotalPayPrice;
    private TextView tv_discount_coupon_number;
    private TextView tv_preferential_price;
    private TextView tvShippingFreePay;
    private RadioGroup radioGroupPayWay;
    private RadioButton rbAliPay;
    private RadioButton rbWechatPay;

    /**
     * Cart products read from the "products" intent extra. onCreate reads size() and get(0), so
     * the list has to be present and non-empty.
     */
    private List<CartProduct> products;
    private PopupOrderConfirmProducts popupOrderConfirmProducts;
    //订单提交也进行支付
    private ResponseOrderSubmit responseOrderSubmit;
    private LoadingDialog loadingDialog;
    //1 支付宝，2 微信
    private int payWay = PopupPayWay.ALI_PAY;

    private LinearLayout multiImageView;
    /**
     * Rounded centre-crop options for the single-product header image, built in onCreate; the
     * thumbnail strip uses optionsNormal instead.
     */
    private BaseRequestOptions<?> options;

    //时间线路 左选 选中位置
    private int orderConfirmLeftIndex = 0;
    //时间 右选 选中位置
    private int orderConfirmRightIndex = 0;
    /**
     * Registered in onCreate for CouponChoiceActivity. Its callback stores selectCoupon and
     * recomputes the coupon text and totals from mResponseOrderConfirm.
     */
    private ActivityResultLauncher<Intent> couponActivityIntentActivityResultLauncher;
    /**
     * Server quote, set only when requestData succeeds. The coupon click, the delivery-time click
     * and the coupon result all read it, so they depend on the quote having arrived.
     */
    private ResponseOrderConfirm mResponseOrderConfirm;
    /**
     * Chosen delivery slot, first child of the first rule by default. Its id is sent as ruleId on
     * submit.
     */
    private OrderConfirmTime.ChildTime mDeliveryTime;
    /**
     * Null means no address is known. The pay button refuses to submit, and the address row opens
     * the add screen instead of the list.
     */
    private Address mAddress;
    /**
     * Coupon returned by the coupon screen, or null when none is chosen. Its couponNo goes into
     * the submit request.
     */
    private Coupon selectCoupon;

    /**
     * Delivered on the main thread. Only the resume string triggers anything, and it opens the
     * payment page for a stored order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMastEvent(MasterEvent event) {
        if (event.result.equals("com.obrirel.lekang.app_switch_Resumed")) {
            openSubmittedOrderPaymentPage();
        }
    }

    /**
     * Synchronized on the activity, as openPaymentPage is, and it re-checks for a stored order
     * that a payment callback may already have cleared. The screen is finished only when the web
     * view service loads; otherwise the stored order stays.
     */
    private synchronized void openSubmittedOrderPaymentPage() {
        if (responseOrderSubmit == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
        if (webViewService != null) {
            User user = UserDB.getInstance().getUser();
            // A missing user leaves the token empty, so the URL still carries the order number.
            String token = "";
            if (user != null) {
                token = user.getToken();
            }
            // Payment page URL made of the stored order number and the user token; payPay builds
            // the same form.
            String url = String.format("https://h5.shop.example/#/pages/payment/payment?orderNo=%s&token=%s", responseOrderSubmit.getOrderNo(), token);
            openPaymentPage(webViewService, url);
            finish();
        }
    }

    /**
     * Opens the payment page for the stored order and clears it, so that a later resume event or
     * payment callback finds no order and opens no second page.
     */
    private synchronized void openPaymentPage(IWebViewService webViewService, String url) {
        if (responseOrderSubmit == null) {
            return;
        }
        webViewService.startWebViewActivity(mContext, url, "", true, false);
        responseOrderSubmit = null;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        // Needed for onMastEvent to receive events; paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(mContext);
        // CenterCrop, then 4dp rounded corners on every corner, with disk caching of all variants
        // and the mall placeholder and error drawables.
        options = new RequestOptions().transform(new CenterCrop(), new RoundedCornersTransformation(Utils.dp2px(4), 0, RoundedCornersTransformation.CornerType.ALL)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_mall_placeholder).error(R.drawable.ic_default_mall_error);
        ImmersionBar.with(this).navigationBarColor(R.color.white).navigationBarDarkIcon(true).statusBarDarkFont(false).statusBarColor(R.color.tool_bar_color_green).fitsSystemWindows(true).init();
        // getParcelableArrayListExtra returns null when the extra is absent, and the next uses of
        // products do not check for that.
        products = getIntent().getParcelableArrayListExtra("products");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_choice_address).setOnClickListener(this);
        findViewById(R.id.rl_remarks).setOnClickListener(this);
        findViewById(R.id.stv_pay).setOnClickListener(this);
        findViewById(R.id.tv_discount_coupon_number).setOnClickListener(this);
        findViewById(R.id.ll_imgs).setOnClickListener(this);
        findViewById(R.id.tv_pay_ali).setOnClickListener(this);
        findViewById(R.id.tv_pay_wechat).setOnClickListener(this);
        tv_discount_coupon_number = findViewById(R.id.tv_discount_coupon_number);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("确认订单");
        tvAddress = findViewById(R.id.tv_address);
        tvPersonAndPhone = findViewById(R.id.tv_person_and_phone);
        tvDeliveryTime = findViewById(R.id.tv_delivery_time);
        tvTotalNumber = findViewById(R.id.tv_total_number);
        tv_shipping_free_price = findViewById(R.id.tv_shipping_free_price);
        tvDeliveryTime.setOnClickListener(this);
        tvTotalNumber.setOnClickListener(this);
        // Counts product entries, not summed quantities: two entries of three items each show 共2件.
        tvTotalNumber.setText(String.format("共%d件", products.size()));
        multiImageView = findViewById(R.id.ll_imgs);
        CartProduct product = products.get(0);
        ImageView ivHead = findViewById(R.id.iv_head);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvUnitPrice = findViewById(R.id.tv_unit_price);
        TextView tvNumber = findViewById(R.id.tv_number);
        TextView tvPayPrice = findViewById(R.id.tv_pay_price);
        Glide.with(this)
                .load(product.getHeadUrl())
                .apply(options)
                .into(ivHead);
        tvName.setText(String.format("%s %s", product.getName(), product.getSkuName()));
        // Line total is payPrice × number, for example 12.5 × 3 → ¥37.50. The unit price below
        // uses %s, so it prints the raw double.
        tvPayPrice.setText(String.format("¥%.2f", product.getPayPrice() * product.getNumber()));
        tvUnitPrice.setText(String.format("单价：¥%s", product.getPayPrice()));
        tvNumber.setText(String.format("数量：%d", product.getNumber()));
        //多图
        for (CartProduct p : products) {
            // One thumbnail per product in the strip, built with optionsNormal.
            multiImageView.addView(createImageView(p.getHeadUrl()));
        }

        tvTotalPrice = findViewById(R.id.tv_total_price);
        // Placeholder totals taken from the "totalPrice" and "deliveryPrice" extras (0 when
        // absent). requestData replaces them with server values on success.
        tvTotalPrice.setText(String.format("¥%.2f", getIntent().getDoubleExtra("totalPrice", 0)));
        tvTotalPayPrice = findViewById(R.id.tv_total_pay_price);
        tvTotalPayPrice.setText(String.format("%.2f", getIntent().getDoubleExtra("totalPrice", 0)));
        tv_preferential_price = findViewById(R.id.tv_preferential_price);
        tv_preferential_price.setText(String.format("%.2f", 0f));
        tvShippingFreePay = findViewById(R.id.tv_shipping_free_pay);
        tvShippingFreePay.setText(String.format("¥%.2f", getIntent().getDoubleExtra("deliveryPrice", 0)));
        RelativeLayout rlProduct1 = findViewById(R.id.rl_product_one);
        RelativeLayout rlProduct2 = findViewById(R.id.rl_product_more);
        // Exactly one product shows the detailed row; more than one shows the thumbnail strip
        // instead.
        rlProduct1.setVisibility(products.size() > 1 ? View.GONE : View.VISIBLE);
        rlProduct2.setVisibility(products.size() > 1 ? View.VISIBLE : View.GONE);
        radioGroupPayWay = findViewById(R.id.rg_pay);
        rbAliPay = findViewById(R.id.rb_ali_pay);
        rbWechatPay = findViewById(R.id.rb_wechat_pay);
        // Restores the last pay type, with ALI_PAY by default. The two setChecked calls run before
        // the listener is attached, so they do not write the preference back.
        payWay = PreferenceBasicUtil.getInstance().getInt("PopupPayWayType", PopupPayWay.ALI_PAY);
        rbAliPay.setChecked(payWay == PopupPayWay.ALI_PAY);
        rbWechatPay.setChecked(payWay == PopupPayWay.WEI_XIN_PAY);
        // Each change of the checked button updates payWay and saves it at once, so the next order
        // screen starts on the same pay type.
        radioGroupPayWay.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_ali_pay) {
                payWay = PopupPayWay.ALI_PAY;
            } else if (checkedId == R.id.rb_wechat_pay) {
                payWay = PopupPayWay.WEI_XIN_PAY;
            }
            PreferenceBasicUtil.getInstance().setInt("PopupPayWayType", payWay);
        });
        tvRemarks = findViewById(R.id.tv_remarks);

        // Starts the address and quote requests. registerForActivityResult is also called inside
        // onCreate, because the Activity Result API requires registration before the activity is
        // started.
        requestData();
        couponActivityIntentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // RESULT_OK with data means the user picked a coupon; any other result clears the
            // selection.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                //有选中
                selectCoupon = result.getData().getParcelableExtra("coupon");
                if (selectCoupon != null) {
                    //有数据。重新计算
                    tv_discount_coupon_number.setText(String.format("-¥%.2f", selectCoupon.getAllowAmount()));
                    tv_discount_coupon_number.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                    // Pay total is totalAmount − allowAmount, for example 50.00 − 5.00 → 45.00.
                    // The preferential amount is deprecatedPostage + allowAmount, for example 6.00
                    // + 5.00 → 11.00.
                    tvTotalPayPrice.setText(String.format("%.2f", mResponseOrderConfirm.getTotalAmount() - selectCoupon.getAllowAmount()));
                    tv_preferential_price.setText(String.format("%.2f", mResponseOrderConfirm.getDeprecatedPostage() + selectCoupon.getAllowAmount()));
                }

            } else {
                //没选
                selectCoupon = null;
                //恢复成初始值
                tv_discount_coupon_number.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                // Restores the same coupon label and totals that requestData shows when no coupon
                // is chosen.
                int couponSize = mResponseOrderConfirm.getCouponList().size();
                if (couponSize > 0) {
                    tv_discount_coupon_number.setText(String.format(getString(R.string.coupon_total_has_use), couponSize, mResponseOrderConfirm.getActiveCouponCount()));
                } else {
                    tv_discount_coupon_number.setText(getString(R.string.coupon_no));
                }
                tvTotalPayPrice.setText(String.format("%.2f", mResponseOrderConfirm.getTotalAmount()));
                tv_preferential_price.setText(String.format("%.2f", mResponseOrderConfirm.getDeprecatedPostage()));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus no longer holds the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds one 70dp square thumbnail with a 10dp right margin and a generated id, and loads the
     * URL into it with optionsNormal.
     */
    private ImageView createImageView(String url) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                Utils.dp2px(70), Utils.dp2px(70));
        params.setMargins(0, 0, Utils.dp2px(10), 0);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(params);
        imageView.setId(View.generateViewId());
        Glide.with(mContext).load(url).apply(optionsNormal).into(imageView);
        return imageView;
    }

    /**
     * Field initializer, so it runs before onCreate. It uses 4dp rounded corners and the
     * placeholder drawable for both loading and error.
     */
    public RequestOptions optionsNormal = new RequestOptions()
            .transform(new CenterCrop(), new RoundedCornersTransformation(Utils.dp2px(4), 0))
            .placeholder(R.drawable.ic_default_mall_placeholder)
            .error(R.drawable.ic_default_mall_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Asks for the default address with isFirst true, so a default address gets shown. Then it
     * posts one item (cart id, count, sku number) per product and shows the loading dialog until
     * the quote returns.
     */
    private void requestData() {
        getDefaultAddress(true);
        PostOrderConfirm postOrderConfirm = new PostOrderConfirm();
        List<PostOrderConfirm.Info> infoArrayList = new ArrayList<>();
        for (CartProduct p : products) {
            PostOrderConfirm.Info info = new PostOrderConfirm.Info();
            info.setCartId(p.getId());
            info.setCount(p.getNumber());
            info.setSkuNo(p.getSkuNo());
            infoArrayList.add(info);
        }
        postOrderConfirm.setItemList(infoArrayList);
        Logger.d(TAG, "提交参数==" + new Gson().toJson(postOrderConfirm));
        loadingDialog.show("确认订单中...");
        AppApi.getInstance().postOrderConfirm(postOrderConfirm, new BaseObserver<BaseDataResponse<ResponseOrderConfirm>>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(BaseDataResponse<ResponseOrderConfirm> baseDataResponse) {
                // The dialog is dismissed before the null check, so both branches leave it closed.
                loadingDialog.dismiss();
                ResponseOrderConfirm data = baseDataResponse.data;
                // Without quote data there are no rules or totals to show, so the screen closes
                // after the toast.
                if (data == null) {
                    //数据接口错误
                    ToastUtils.show("确认订单获取信息失败");
                    finish();
                    return;
                }
                mResponseOrderConfirm = data;
                //获取默认时间线路
                OrderConfirmTime orderConfirmTime = baseDataResponse.data.getRules().get(0);
                mDeliveryTime = orderConfirmTime.getChildTimes().get(0);
                //默认时间线路
                String dateName = orderConfirmTime.getTime();
                // An intervalDay of 0, 1 or 2 is relabelled 今天, 明天 or 后天; any other value keeps
                // the rule's own time text. For example, interval 1 with slot "10:00-12:00" shows
                // "明天 10:00-12:00".
                int interval = orderConfirmTime.getIntervalDay();
                if (interval == 0) {
                    dateName = "今天";
                } else if (interval == 1) {
                    dateName = "明天";
                } else if (interval == 2) {
                    dateName = "后天";
                }
                tvDeliveryTime.setText(String.format("%s %s", dateName, mDeliveryTime.getTime()));

                // Server amounts overwrite the placeholder totals taken from the intent extras in
                // onCreate.
                tvTotalPrice.setText(String.format("¥%.2f", mResponseOrderConfirm.getProductAmount()));
                tv_shipping_free_price.setText(String.format("¥%.2f", mResponseOrderConfirm.getDeprecatedPostage()));
                tvShippingFreePay.setText(String.format("¥%.2f", mResponseOrderConfirm.getPostage()));
                //优惠券
                int couponSize = mResponseOrderConfirm.getCouponList().size();
                if (couponSize > 0) {
                    // The coupon label is formatted with the coupon list size and the active
                    // coupon count.
                    tv_discount_coupon_number.setText(String.format(getString(R.string.coupon_total_has_use), couponSize, mResponseOrderConfirm.getActiveCouponCount()));
                } else {
                    tv_discount_coupon_number.setText(getString(R.string.coupon_no));
                }
                tvTotalPayPrice.setText(String.format("%.2f", mResponseOrderConfirm.getTotalAmount()));
                // With no coupon chosen, the preferential amount is only deprecatedPostage; the
                // coupon callback adds allowAmount to it.
                tv_preferential_price.setText(String.format("%.2f", mResponseOrderConfirm.getDeprecatedPostage()));
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                Logger.d(TAG, e.message);
                loadingDialog.dismiss();
                // Any request failure closes the screen, since nothing can be submitted without a
                // quote.
                finish();
            }
        });
    }

    //获取默认地址。isFirst 为 false 时只在没有默认地址时清空显示
    private void getDefaultAddress(boolean isFirst) {
        // A null default clears the address state in both modes. A non-null default is applied
        // only when isFirst is true, so a later call keeps the address the user picked. Errors are
        // ignored and the display stays as it was.
        AddressApi.getInstance().getAddressDefault(new BaseObserver<BaseDataResponse<Address>>() {
            @Override
            public void onSuccess(BaseDataResponse<Address> baseResponse) {
                Address data = baseResponse.data;
                if (data == null) {
                    mAddress = null;
                    tvAddress.setText("请选择收货地址");
                    tvPersonAndPhone.setText("");
                    tvPersonAndPhone.setVisibility(View.GONE);
                    return;
                }
                //有数据，设置默认数据
                if (isFirst) {
                    mAddress = data;
                    tvAddress.setText(String.format("%s\t%s\t%s", mAddress.getMarketName(), mAddress.getAddress(), mAddress.getBoothNumber()));
                    tvPersonAndPhone.setVisibility(View.VISIBLE);
                    tvPersonAndPhone.setText(String.format("%s\t\t%s", mAddress.getName(), mAddress.getPhone()));
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

            }
        });
    }


    @SuppressLint("DefaultLocale")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 returns an address from the add or list screen; 101 returns the remark
        // text.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 100) {
                mAddress = data.getParcelableExtra("key_address");
                tvAddress.setText(String.format("%s\t%s\t%s", mAddress.getMarketName(), mAddress.getAddress(), mAddress.getBoothNumber()));
                tvPersonAndPhone.setVisibility(View.VISIBLE);
                tvPersonAndPhone.setText(String.format("%s\t\t%s", mAddress.getName(), mAddress.getPhone()));
            } else if (requestCode == 101) {
                tvRemarks.setText(data.getStringExtra("content"));
            }
        } else {
            // Any cancelled or data-less result, the remark screen's included, refetches the
            // default address. The display is then cleared if the server reports no default
            // address.
            getDefaultAddress(false);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Resource ids are not constant in library modules, hence the lint suppression on the
        // switch.
        switch (v.getId()) {
            case R.id.ll_imgs:
            case R.id.tv_total_number:
                // The popup is created on first use and then reused, since the product list never
                // changes on this screen.
                if (popupOrderConfirmProducts == null) {
                    popupOrderConfirmProducts = new PopupOrderConfirmProducts(mContext, products);
                }
                popupOrderConfirmProducts.showPopupWindow();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_choice_address:
                // Without an address, the add screen opens with key_save_and_use; otherwise the
                // list opens in selection mode with the current address. Both use request code
                // 100, so onActivityResult handles them alike.
                if (mAddress == null) {
                    //没有数据，用户可以添加地址
                    Intent intent = new Intent(mContext, AddressAddAndEditAddressActivity.class);
                    intent.putExtra("key_save_and_use", true);
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(mContext, AddressListActivity.class);
                    intent.putExtra("key_select", true);
                    if (mAddress != null) {
                        intent.putExtra("key_address", mAddress);
                    }
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.rl_remarks:
                // The remark editor receives the current remark text and returns the new one under
                // request code 101.
                Intent intent = new Intent(mContext, OrderConfirmRemarkActivity.class);
                intent.putExtra("oldContent", tvRemarks.getText().toString());
                startActivityForResult(intent, 101);
                break;
            case R.id.stv_pay:
                //订单支付 第一次有提交动作，之后只有支付动作
                if (responseOrderSubmit == null) {
                    //地址设置
                    if (mAddress == null) {
                        // The order is not submitted without an address, because the request needs
                        // the address id.
                        ToastUtils.show("请先添加收货地址");
                        return;
                    }
                    PostOrderSubmit postOrderSubmit = new PostOrderSubmit();
                    List<PostOrderSubmit.Info> infoArrayList2 = new ArrayList<>();
                    for (CartProduct p : products) {
                        PostOrderSubmit.Info info = new PostOrderSubmit.Info();
                        info.setCartId(p.getId());
                        info.setCount(p.getNumber());
                        info.setSkuNo(p.getSkuNo());
                        infoArrayList2.add(info);
                    }
                    postOrderSubmit.setItemList(infoArrayList2);
                    //优惠券
                    postOrderSubmit.setCouponNo("");
                    // The pay type comes from the radio button, as "WECHAT_PAY" or else "ALIPAY".
                    postOrderSubmit.setPayType(rbWechatPay.isChecked() ? "WECHAT_PAY" : "ALIPAY");
                    // Sends the slot chosen in the delivery-time popup, or the default slot set in
                    // requestData.
                    postOrderSubmit.setRuleId(mDeliveryTime.getId());
                    postOrderSubmit.setUserAddressId(mAddress.getId());
                    postOrderSubmit.setRemark(tvRemarks.getText().toString());
                    // A chosen coupon replaces the empty coupon number set above.
                    if (selectCoupon != null) {
                        postOrderSubmit.setCouponNo(selectCoupon.getCouponNo());
                    }
                    Logger.d(TAG, "提交的地址：" + new Gson().toJson(mAddress));
                    Logger.d(TAG, "提交的参数：" + new Gson().toJson(postOrderSubmit));
                    loadingDialog.show("提交订单中...");
                    AppApi.getInstance().postOrderSubmit(postOrderSubmit, new BaseObserver<BaseDataResponse<ResponseOrderSubmit>>() {
                        @Override
                        public void onSuccess(BaseDataResponse<ResponseOrderSubmit> baseDataResponse) {
                            //通知购物车更新数量
                            EventBus.getDefault().post(new MasterEvent<String>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
                            Logger.d(TAG, "支付信息：" + String.valueOf(baseDataResponse.data));
                            // Stored before payPay, so a later press of the pay button repays this
                            // order and the resume event or a callback can open its payment page.
                            responseOrderSubmit = baseDataResponse.data;
                            loadingDialog.dismiss();
                            payPay(baseDataResponse);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            // On failure nothing is stored, so the next press submits a new order.
                            loadingDialog.dismiss();
                        }
                    });
                } else {
                    //订单再支付
                    loadingDialog.show("提交订单中...");
                    // Local string that shadows the int field payWay, again taken from the radio
                    // button.
                    String payWay = rbWechatPay.isChecked() ? "WECHAT_PAY" : "ALIPAY";
                    // Repays the stored order number with the pay type chosen now. The reply is
                    // not stored; it only feeds payPay.
                    AppApi.getInstance().postOrderRepay(responseOrderSubmit.getOrderNo(), payWay, new BaseObserver<BaseDataResponse<ResponseOrderSubmit>>() {
                        @Override
                        public void onSuccess(BaseDataResponse<ResponseOrderSubmit> baseDataResponse) {
                            loadingDialog.dismiss();
                            payPay(baseDataResponse);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            loadingDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_discount_coupon_number:
                //跳转到优惠卷选择界面
                if (mResponseOrderConfirm.getCouponList().size() > 0) {
                    // Reuses the intent variable declared in the remarks case, since switch cases
                    // share a scope. The current coupon list and any chosen coupon are passed on
                    // so the choice screen can show them.
                    intent = new Intent(mContext, CouponChoiceActivity.class);
                    //选择优惠券。之前的数据传入进去
                    intent.putParcelableArrayListExtra("coupons", new ArrayList<Parcelable>(mResponseOrderConfirm.getCouponList()));
                    //已选择的
                    if (selectCoupon != null) {
                        intent.putExtra("selectCoupon", selectCoupon);
                    }
                    couponActivityIntentActivityResultLauncher.launch(intent);
                } else {
                    ToastUtils.show(getString(R.string.coupon_no));
                }
                break;
            case R.id.tv_pay_ali:
                // Tapping a text label checks its radio button, which triggers the group listener
                // that updates payWay and the preference.
                rbAliPay.setChecked(true);
                break;
            case R.id.tv_pay_wechat:
                rbWechatPay.setChecked(true);
                break;
            case R.id.tv_delivery_time:
                // The popup opens on the last chosen rule and slot indices, so reopening it shows
                // the previous choice.
                List<OrderConfirmTime> orderTimes = mResponseOrderConfirm.getRules();
                PopupOrderConfirmTime popupOrderConfirmTime = new PopupOrderConfirmTime(mContext, orderTimes, orderConfirmLeftIndex, orderConfirmRightIndex, new PopupOrderConfirmTime.SelectListener() {
                    @Override
                    public void select(int leftIndex, int rightIndex) {

                        Log.d("OrderConfirmActivity", leftIndex + ":" + rightIndex);
                        // Saves the indices for the next popup and updates mDeliveryTime, which
                        // the submit request reads.
                        orderConfirmLeftIndex = leftIndex;
                        orderConfirmRightIndex = rightIndex;
                        //左
                        String dateName = orderTimes.get(leftIndex).getTime();
                        //右
                        String timeName = orderTimes.get(leftIndex).getChildTimes().get(rightIndex).getTime();
                        // Uses the same interval-to-label rule as requestData, so the text matches
                        // the default format.
                        int interval = orderTimes.get(leftIndex).getIntervalDay();
                        if (interval == 0) {
                            dateName = "今天";
                        } else if (interval == 1) {
                            dateName = "明天";
                        } else if (interval == 2) {
                            dateName = "后天";
                        }
                        mDeliveryTime = orderTimes.get(leftIndex).getChildTimes().get(rightIndex);
                        Log.d("OrderConfirmActivity", dateName + ":" + timeName);
                        tvDeliveryTime.setText(String.format("%s %s", dateName, timeName));
                    }
                });
                popupOrderConfirmTime.showPopupWindow();
                break;
        }
    }

    /**
     * Returns silently when the response or its pay info is null, so no payment is started. After
     * any payment outcome the payment web page opens, unless it was already opened for this order,
     * and this screen closes. Only a success also
     * reports the result to the server.
     */
    private void payPay(@NonNull BaseDataResponse<ResponseOrderSubmit> baseDataResponse) {
        if (baseDataResponse.data == null) {
            return;
        }
        if (baseDataResponse.data.getPayInfo() == null) {
            return;
        }
        ResponseOrderSubmit.PayInfoDTO payInfo = baseDataResponse.data.getPayInfo();
        // The URL is built before the service check, and every callback below reuses it for
        // openPaymentPage.
        final IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
        User user = UserDB.getInstance().getUser();
        String token = "";
        if (user != null) {
            token = user.getToken();
        }
        String openUrl = String.format("https://h5.shop.example/#/pages/payment/payment?orderNo=%s&token=%s", baseDataResponse.data.getOrderNo(), token);
        if (webViewService == null) {
            //未注册service
            ToastUtils.show("app走丢了");
            return;
        }
        // The payment channel is read from the radio button when payPay runs, not from the pay
        // type sent to the server.
        if (rbWechatPay.isChecked()) {
            // WechatPay receives the whole pay info serialized to JSON; AliPayTools below receives
            // only its appParam.
            WechatPay.getInstance().doPay(GsonUtils.toJson(payInfo), new WechatPay.WechatPayResultCallBack() {
                @Override
                public void onSuccess() {
                    //回调h5
                    Logger.d("支付成功");
                    // Opens the page first, then reports the paid order number to the server,
                    // ignoring both the success and the failure of that report.
                    openPaymentPage(webViewService, openUrl);
                    AppApi.getInstance().payResult(baseDataResponse.data.getOrderNo(), new BaseObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {

                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {

                        }
                    });
                    finish();
                }

                @Override
                public void onError(String error) {
                    //回调h5
                    Logger.d("支付失败:" + error);
                    // Failure and cancel open the same page without reporting to the server, then
                    // close the screen.
                    openPaymentPage(webViewService, openUrl);
                    finish();
                }

                @Override
                public void onCancel() {
                    //回调h5
                    Logger.d("取消支付");
                    openPaymentPage(webViewService, openUrl);
                    finish();
                }
            });
        } else {
            // Receives this activity along with the app parameter string from the pay info.
            AliPayTools.getInstance().aliPay(this, payInfo.getAppParam(), new OnAliPayResultCallBack() {
                @Override
                public void onSuccess(String result) {
                    //回调h5
                    Logger.d("支付成功");
                    openPaymentPage(webViewService, openUrl);
                    AppApi.getInstance().payResult(baseDataResponse.data.getOrderNo(), new BaseObserver<BaseResponse>() {
                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {

                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {

                        }
                    });
                    finish();
                }

                @Override
                public void onError(String result) {
                    //回调h5
                    Logger.d("支付失败");
                    // Failure opens the payment page without reporting to the server, then closes
                    // the screen.
                    openPaymentPage(webViewService, openUrl);
                    finish();
                }
            });
        }
    }
}
