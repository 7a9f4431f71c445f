/*
 * Acts as a short-lived, invisible dispatcher: onCreate reads the CMD extra and runs one of four
 * flows: routing a tapped push notification, sharing a product, re-paying an order, or sharing an
 * invitation link. Each flow finishes the activity once it is done, either directly or from a
 * popup's dismiss listener or a payment callback. The cmd field is shared with the EventBus
 * handler, which acts only during a repayment. Payment results end in reloadPage, which finishes
 * the activity and broadcasts a web-view reload across processes.
 */
package com.obrirel.lekang.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.GsonUtils;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.common.alipay.AliPayTools;
import com.dalsalix.common.alipay.OnAliPayResultCallBack;
import com.dalsalix.common.alipay.WechatPay;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.common.bean.WXShareData;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.entity.ProductDetail;
import com.obrirel.lekang.entity.response.ResponseOrderSubmit;
import com.obrirel.lekang.widget.PopupPayWay;
import com.obrirel.lekang.widget.PopupShare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import razerdp.basepopup.BasePopupWindow;

public class PuppetActivity extends MvcActivity {
    /**
     * Intent extra key whose value selects the flow in onCreate; an absent or unknown value runs
     * none of the branches.
     */
    public static final String CMD = "CMD";
    private String TAG = "PuppetActivity";
    /**
     * Created only in the "orderRepayments" branch, so it stays null in every other mode; that is
     * why each use is null-checked.
     */
    private PopupPayWay popupPayWay;
    /**
     * Read once in onCreate and never updated by onNewIntent, so the event handler always sees the
     * command that started this instance.
     */
    private String cmd;

    /**
     * Runs on the main thread for every MasterEvent while registered, but ignores all of them
     * unless this instance was started for an order repayment. A foreground-switch result then
     * asks any listening web view, even one in another process, to reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMastEvent(MasterEvent event) {
        if ("orderRepayments".equals(cmd)) {
            Logger.e(TAG, "我接受到消息了:" + event.result);
            if (event.result.equals("com.obrirel.lekang.app_switch_foreground")) {
                //应用切换到了前台
                LiveEventBus.get("live_bus_web_view_reload").postAcrossProcess("");
            }

        }


    }


    @Override
    public void onDestroy() {
        // Unregisters so EventBus holds no reference to this activity after it is destroyed; it
        // pairs with the register call in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before any flow starts, so foreground events during a repayment reach
        // onMastEvent.
        EventBus.getDefault().register(this);

        cmd = getIntent().getStringExtra(CMD);
        // Notification-open mode. The finally block always finishes the activity, including after
        // the early return and after a parse failure, so the activity only forwards to another
        // screen.
        if ("JGReceiver-onNotifyMessageOpened".equals(cmd)) {
            try {
                if (getIntent() == null) {
                    Log.e("PuppetActivity", "无Bundle");
                    return;
                }
                Bundle bundle = getIntent().getExtras();
                String title = null;
                String content = null;
                String notificationExtras = null;
                if (bundle != null) {
                    // These are the push SDK's bundle keys; only the EXTRA JSON string drives the
                    // routing, while the title and content are just logged.
                    title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                    content = bundle.getString("cn.jpush.android.ALERT");
                    notificationExtras = bundle.getString("cn.jpush.android.EXTRA");
                }
                Logger.e(TAG, "Title : " + title + "  Content : " + content + " notificationExtras:" + notificationExtras);
                if (!TextUtils.isEmpty(notificationExtras) && notificationExtras != null) {

                    // Throws if the extras are not a JSON object; the catch below handles that
                    // along with a missing targetNo (null get) and a non-numeric targetType.
                    JsonObject jsonObject = JsonParser.parseString(notificationExtras).getAsJsonObject();

                    // Without targetType nothing is started, and the finally block still closes
                    // the activity. Values outside 0 to 5 are ignored in the same way.
                    if (jsonObject.has("targetType")) {
                        int targetType = jsonObject.get("targetType").getAsInt();
                        if (targetType == 0) {
                            //跳转订单详情
                            String targetNo = jsonObject.get("targetNo").getAsString();
                            Logger.d(TAG, "跳转到订单:" + targetNo);
                            Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                            intent.putExtra(MyOrderDetailActivity.KEY_ORDER_NUMBER, targetNo);
                            startActivity(intent);

                        } else if (targetType == 1) {
                            //跳转订单流水
                            String targetNo = jsonObject.get("targetNo").getAsString();
                            Logger.d(TAG, "跳转到订单流水:" + targetNo);
                            Intent intent = new Intent(mContext, MyOrderStatusActivity.class);
                            intent.putExtra(MyOrderStatusActivity.KEY_OrderNo, targetNo);
                            startActivity(intent);

                        } else if (targetType == 2) {
                            //跳转优惠券页面
                            Intent intent = new Intent(mContext, CouponActivity.class);
                            startActivity(intent);

                        } else if (targetType == 3) {
                            //跳转指定商品
                            String productNo = jsonObject.get("targetNo").getAsString();
                            // The web view is reached through a service loader; when no
                            // implementation is found, the tap does nothing.
                            IWebViewService iWebViewService = LeKanServiceLoader.load(IWebViewService.class);
                            if (iWebViewService != null) {
                                User user = UserDB.getInstance().getUser();
                                // The product number and the current user's token go into the
                                // shop's product page URL; without a logged-in user the token is
                                // empty.
                                String url = String.format("https://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&token=%s", productNo, user != null ? user.getToken() : "");
                                Logger.d("HomeFragment", "商品详情=" + url);
                                iWebViewService.startWebViewActivity(mContext, url, "商品详情", false, false);
                            }

                        } else if (targetType == 4) {
                            //跳转发票详情
                            String invoiceNo = jsonObject.get("targetNo").getAsString();
                            Logger.d(TAG, "查看发票详情-发票单号：" + invoiceNo);
                            // 创建 InvoiceListActivity 和 InvoiceDetailActivity 的 Intent
                            Intent invoiceListIntent = new Intent(mContext, InvoiceListActivity.class);
                            Intent invoiceDetailIntent = new Intent(mContext, InvoiceDetailActivity.class);
                            invoiceDetailIntent.putExtra("invoiceNo", invoiceNo);

                            Intent[] intents = new Intent[]{invoiceListIntent, invoiceDetailIntent};
                            // Both screens are started as one stack, so pressing back from the
                            // invoice detail lands on the invoice list, not on whatever screen was
                            // showing before.
                            startActivities(intents);
                        } else if (targetType == 5) {
                            String url = jsonObject.get("targetNo").getAsString();
                            //跳转到指定的H5页面;
                            IWebViewService iWebViewService = LeKanServiceLoader.load(IWebViewService.class);
                            if (iWebViewService != null) {

                                User user = UserDB.getInstance().getUser();
                                String token = user != null ? user.getToken() : "";
                                String newLinkUrl = url;
                                // The token is appended only for http(s) links on the shop's H5
                                // host, so other sites never receive it. The separator depends on
                                // an existing '?': a link whose query is a=1 becomes a=1&token=T,
                                // while a link with no query gets ?token=T.
                                if (isShopH5Url(url)) {
                                    if (url.contains("?")) {
                                        newLinkUrl = url + "&token=" + token;
                                    } else {
                                        newLinkUrl = url + "?token=" + token;
                                    }
                                }
                                iWebViewService.startWebViewActivity(mContext, newLinkUrl, "", true, true);
                            }
                        }
                    }
                }
            } catch (JsonSyntaxException | IllegalStateException | NullPointerException | NumberFormatException e) {
                // Any of the listed parse or lookup failures is only logged, and the finally block
                // still closes the screen.
                Log.e("PuppetActivity", "解析失败");
            } finally {
                finish();
            }

        }
        // This chain is checked after the notification branch, but the two cannot both match
        // because cmd has a single value.
        if ("NativeShareFunction".equals(cmd)) {
            String productNo = getIntent().getStringExtra("productNo");
            // The product is fetched first so the share card can use its server-side name, number
            // and main image.
            AppApi.getInstance().getProductDetail(productNo, new BaseHttpObserver<BaseDataResponse<ProductDetail>>() {
                @Override
                public void onSuccess(@NotNull BaseDataResponse<ProductDetail> baseDataResponse) {
                    ProductDetail data = baseDataResponse.data;
                    WXShareData wxShareData = new WXShareData();
                    wxShareData.setTitle(data.getProductName())
                            .setDescription("我在示例商城发现了一个不错的商品，赶快来看看吧。")
                            .setShareType(5)
                            .setWebPageUrl(String.format("http://h5.shop.example/#/pages/commodityDet/commodityDet?productNo=%s&shareType=1", data.getProductNo()))
                            .setImgUrl(data.getMainImgUrl() + "?imageMogr2/thumbnail/!20p");
                    BasePopupWindow popupShare = new PopupShare(mContext, wxShareData);
                    popupShare.showPopupWindow();
                    // The activity lives exactly as long as the share popup: closing it, or a
                    // failed detail request, finishes the activity.
                    popupShare.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            finish();
                        }
                    });

                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                    finish();
                }
            });
        } else if ("orderRepayments".equals(cmd)) {
            //订单重新发起支付
            String orderNo = getIntent().getStringExtra("orderNo");
            // The popup lists the payment methods; picking one asks the server to re-open payment
            // for this order before any payment SDK is called.
            popupPayWay = new PopupPayWay(this, false, 55, new PopupPayWay.onItemListener() {

                @Override
                public void onItem(String payWay) {
                    Logger.d("PuppetActivity", "payWay=" + payWay);

                    AppApi.getInstance().postOrderRepay(orderNo, payWay, new BaseObserver<BaseDataResponse<ResponseOrderSubmit>>() {
                        @Override
                        public void onSuccess(BaseDataResponse<ResponseOrderSubmit> baseDataResponse) {
                            // The method popup is closed before the payment SDK takes over; if the
                            // request fails, the popup closes and the activity finishes.
                            if (popupPayWay != null)
                                popupPayWay.dismiss();

                            payPay(payWay, baseDataResponse);

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            if (popupPayWay != null)
                                popupPayWay.dismiss();

                            finish();
                        }
                    });
                }

                @Override
                public void onClose() {
                    if (popupPayWay != null)
                        popupPayWay.dismiss();

                }
            });
            // Any close of the method popup, including the user backing out, finishes the
            // activity.
            popupPayWay.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (popupPayWay != null)
                        popupPayWay.dismiss();

                    finish();

                }
            });
            popupPayWay.showPopupWindow();
        } else if ("shareToWX".equals(cmd)) {

            // The invitation code is fetched first because the shared page URL carries it as a
            // parameter.
            AppApi.getInstance().getInvitationCode(new BaseObserver<BaseDataResponse<String>>() {
                @Override
                public void onSuccess(BaseDataResponse<String> stringBaseDataResponse) {
                    String invitationCode = stringBaseDataResponse.data;

                    String title = getIntent().getStringExtra("title");
                    String description = getIntent().getStringExtra("description");
                    String imageData = getIntent().getStringExtra("imageData");
                    String shareUrl = getIntent().getStringExtra("shareUrl");
                    String webUrl = String.format("http://h5.shop.example/#/pages/onSharepage/addSharepage?invitationCode=%s", invitationCode);
                    int shareType = getIntent().getIntExtra("shareType", 1);

                    WXShareData wxShareData = new WXShareData();
                    // Empty extras and the literal string "null" both fall back to fixed default
                    // texts, so a caller that turns a missing value into "null" still gets a
                    // readable card.
                    wxShareData.setTitle(TextUtils.isEmpty(title) || "null".equals(title) ? "批发进菜，首选示例商城。全场高品质蔬菜任您挑选" : title)
                            .setDescription(TextUtils.isEmpty(description) || "null".equals(description) ? "无门槛优惠券等你来拿，先到先得，超级优惠，限时尊享" : description)
                            .setWebPageUrl(webUrl)
                            .setImgUrl("https://cdn.shop.example/files/223cc890-5259-41fe-8a01-e6a1f3e511bb.png")
                            .setShareType(5);
                    PopupShare popupShare = new PopupShare(mContext, wxShareData);
                    popupShare.showPopupWindow();
                    // The popup button is pressed in code, so the user does not choose a target:
                    // shareType 1, the default, presses button 0, and any other value presses
                    // button 1.
                    popupShare.performClick(shareType == 1 ? 0 : 1);
                    popupShare.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            finish();
                        }
                    });

                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {

                }
            });

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs; the new intent's CMD is not read, so a running instance keeps its current
        // flow.
        Logger.e(TAG, "onNewIntent");
    }

    /**
     * Takes the server's repay response and starts the chosen payment SDK. A missing data block or
     * missing payInfo closes the popup and ends the activity without paying.
     */
    private void payPay(String payWay, BaseDataResponse<ResponseOrderSubmit> baseDataResponse) {
        if (baseDataResponse.data == null) {

            if (popupPayWay != null)
                popupPayWay.dismiss();

            finish();

            return;
        }
        if (baseDataResponse.data.getPayInfo() == null) {
            if (popupPayWay != null)
                popupPayWay.dismiss();
            finish();

            return;
        }

        ResponseOrderSubmit.PayInfoDTO payInfoDTO = baseDataResponse.data.getPayInfo();

        // The exact string "WECHAT_PAY" selects WeChat Pay; every other payWay value, including
        // unknown ones, goes to Alipay.
        if (payWay.equals("WECHAT_PAY")) {
            // WeChat Pay receives the whole payInfo object serialized to JSON. Success, failure
            // and cancel all end in reloadPage, so the page reflects the order's actual server
            // state whatever the result.
            WechatPay.getInstance().doPay(GsonUtils.toJson(payInfoDTO), new WechatPay.WechatPayResultCallBack() {
                @Override
                public void onSuccess() {
                    Logger.d(TAG, "支付成功");

                    reloadPage();

                }

                @Override
                public void onError(String errorMsg) {
                    Logger.d(TAG, "支付失败:" + errorMsg);

                    reloadPage();
                }

                @Override
                public void onCancel() {
                    Logger.d(TAG, "取消支付");

                    reloadPage();
                }
            });
        } else {
            // Alipay receives only the appParam field of payInfo.
            AliPayTools.getInstance().aliPay(this, payInfoDTO.getAppParam(), new OnAliPayResultCallBack() {
                @Override
                public void onSuccess(String s) {
                    Logger.d(TAG, "支付成功");
                    // After Alipay reports success, the result is sent to the server for this
                    // order number, and the page reloads whether that report succeeds or fails.
                    AppApi.getInstance().payResult(baseDataResponse.data.getOrderNo(), new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            reloadPage();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            reloadPage();
                        }
                    });
                }

                @Override
                public void onError(String errorMsg) {
                    Logger.d(TAG, "支付失败");

                    reloadPage();
                }
            });
        }
    }

    /**
     * True only for non-empty http or https URLs whose host matches the shop's H5 host, ignoring
     * case, so an upper-case scheme and host still pass. Any backslash makes it false before
     * parsing, so such strings are never handed to Uri's host parsing.
     */
    public static boolean isShopH5Url(String url) {
        if (TextUtils.isEmpty(url) || url.indexOf('\\') >= 0) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "h5.shop.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Finishes first and then broadcasts across processes, so the web page that launched the
     * payment refreshes once this transparent screen is gone.
     */
    private void reloadPage() {
        Logger.d(TAG, "--------------reloadPage()---------------");
        finish();
        LiveEventBus.get("live_bus_web_view_reload").postAcrossProcess("");

    }
}
