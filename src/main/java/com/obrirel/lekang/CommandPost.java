/*
 * Handles every page request routed as post and picks a native action from the cmd parameter.
 * Actions include closing or reloading the web view screen through cross-process LiveEventBus
 * messages, and opening share, review, cart, stall, order list and repayment screens. Others post
 * EventBus MasterEvents to other screens, save a base64 PNG poster to the gallery, or start a
 * share through PuppetActivity. The class also subscribes to EventBus, so a CALL_BACK_RELOAD event
 * from elsewhere reloads the web view. A cmd value that matches no branch does nothing.
 */
package com.obrirel.lekang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.auto.service.AutoService;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.BaseApplication;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.ActivityManager;
import com.dalsalix.base.utils.FileUtil;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.StringUtils;
import com.dalsalix.base.utils.permission.PermissionUtils;
import com.dalsalix.web_view.ICallbackFromMainprocessToWebViewProcessInterface;
import com.dalsalix.web_view.command.Command;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obrirel.lekang.activity.CartActivity;
import com.obrirel.lekang.activity.GoodsEstimateActivity;
import com.obrirel.lekang.activity.MyOrderRecodesActivity;
import com.obrirel.lekang.activity.PuppetActivity;
import com.obrirel.lekang.activity.StallActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 命令的名字应该与h5中调用的方法名一致
 */
@AutoService(Command.class)
public class CommandPost implements Command {

    /**
     * When onMessageEvent receives this event result, every registered instance posts a web view
     * reload; all other results are ignored.
     */
    public static final String CALL_BACK_RELOAD = "CALL_BACK_RELOAD";

    public CommandPost() {
        EventBus.getDefault().register(this);

    }

    @Subscribe
    public void onMessageEvent(MasterEvent<String> event) {
        Logger.d("CommandLogin", "onMessageEvent-->" + event.result);
        if (event.result.equals(CALL_BACK_RELOAD)) {
            reloadWebViewActivity();
        }
    }

    /**
     * Overwritten by each execute whose parameter map is not empty.
     */
    private ICallbackFromMainprocessToWebViewProcessInterface callback;

    @Override
    public void execute(Map parameters, ICallbackFromMainprocessToWebViewProcessInterface callback) {
        // An empty map returns before the callback is stored, so the previous callback stays in
        // place.
        if (parameters.isEmpty()) {
            return;
        }
        this.callback = callback;
        Logger.d("CommandPost", "parameters=" + new Gson().toJson(parameters));
        // String.valueOf turns a missing key into the text "null". An absent cmd therefore matches
        // no branch, and absent productNo or orderNo values are passed on as "null". A missing or
        // non-numeric shareType makes Integer.parseInt throw NumberFormatException.
        String cmd = String.valueOf(parameters.get("cmd"));
        // This holds the application object, not an activity. That is why every startActivity here
        // adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
        // context that is not an activity.
        final Context topActivity = BaseApplication.sApplication;
        // The branches up to orderRepayments compare cmd case-sensitively; InvoicingSuccess,
        // saveImage and shareToWX match in any letter case.
        if ("NativeBackFunction".equals(cmd)) {
            finishWebViewActivity();
        } else if ("NativeShareFunction".equals(cmd)) {
            String productNo = String.valueOf(parameters.get("productNo"));
            Logger.d("CommandPost", "分享事件productNo==" + productNo);
            topActivity.startActivity(new Intent(topActivity, PuppetActivity.class)
                    .putExtra("CMD", cmd)
                    .putExtra("productNo", productNo)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if ("NativeEvaluateFunction".equals(cmd)) {
            String productNo = String.valueOf(parameters.get("productNo"));
            Logger.d("CommandPost", "查看评价:商品编号-->" + productNo);
            topActivity.startActivity(new Intent(topActivity, GoodsEstimateActivity.class)
                    .putExtra("productNo", productNo)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if ("NativeCartFunction".equals(cmd)) {
            topActivity.startActivity(new Intent(topActivity, CartActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if ("NativeBoothFunction".equals(cmd)) {
            topActivity.startActivity(new Intent(topActivity, StallActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if ("NativeCartAddSuccessFunction".equals(cmd)) {
            // Only posts the cart-count update event with an empty reason; the web view stays
            // open.
            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_UPDATE_CART_NUMBER", ""));
        } else if ("finishBack".equals(cmd)) {
            finishWebViewActivity();
        } else if ("pushMainView".equals(cmd)) {
            // Order matters here: the web view close is requested first, then HOME_SWITCH_HOME is
            // posted, then every activity except MainActivity is popped from the stack.
            finishWebViewActivity();
            //切换到首页
            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.HOME_SWITCH_HOME", ""));
            //界面堆栈只剩下首页
            ActivityManager.getInstance().popActivityOnlyMain(MainActivity.class.getSimpleName());
        } else if ("checkOrder".equals(cmd)) {//跳转到订单中心
            // The web view close is requested before the order list screen is started.
            finishWebViewActivity();
            topActivity.startActivity(new Intent(topActivity, MyOrderRecodesActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if ("orderRepayments".equals(cmd)) {//重新支付
            String orderNo = String.valueOf(parameters.get("orderNo"));
            Logger.d("CommandPost", "重新支付:订单编号-->" + orderNo);
            topActivity.startActivity(new Intent(topActivity, PuppetActivity.class)
                    .putExtra("CMD", cmd)
                    .putExtra("orderNo", orderNo)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if ("InvoicingSuccess".equalsIgnoreCase(cmd)) {//开票成功
            // Other screens are notified before the web view close is requested.
            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.INVOICE_FRAGMENT_DELETE_ITEM", ""));
            finishWebViewActivity();
        } else if ("saveImage".equalsIgnoreCase(cmd)) {
            //保存网页海报
            String imageData = String.valueOf(parameters.get("url"));
            // Only PNG data URLs are handled. Anything else, including the text "null" from a
            // missing url, is ignored without feedback.
            if (imageData.startsWith("data:image/png;base64")) {
                // Decoding and saving only happen after the storage permission group is granted;
                // if it is denied, the only result is a toast.
                PermissionUtils.permission("android.permission-group.STORAGE")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                ToastUtils.show("保存图片中...");
                                // Everything after the first comma is taken as the base64 payload:
                                // data:image/png;base64,<payload> becomes <payload>.
                                String substring = imageData.substring(imageData.indexOf(",") + 1);
                                Bitmap bitmap = StringUtils.base64ToBitmap(substring);
                                FileUtil.saveImage(topActivity, bitmap, "我的分享", new FileUtil.SaveBitmapToGalleryListener() {
                                    @Override
                                    public void onSuccess(String imgPath) {
                                        ToastUtils.show("已存入相册");
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        ToastUtils.show(msg);
                                    }
                                });
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.show("获取存储权限被拒绝");
                            }
                        }).request();

            }
        } else if ("shareToWX".equalsIgnoreCase(cmd)) {
            //分享至微信
            topActivity.startActivity(new Intent(topActivity, PuppetActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("CMD", cmd)
                    .putExtra("title", String.valueOf(parameters.get("title")))
                    .putExtra("description", String.valueOf(parameters.get("description")))
                    .putExtra("imageData", String.valueOf(parameters.get("imageData")))
                    .putExtra("shareUrl", String.valueOf(parameters.get("shareUrl")))
                    .putExtra("shareType", Integer.parseInt(String.valueOf(parameters.get("shareType"))))
            );
        }
    }


    /**
     * The close request goes out on a LiveEventBus channel with postAcrossProcess, so subscribers
     * in other processes receive it too. This command holds no reference to the screen itself.
     */
    private void finishWebViewActivity() {
        LiveEventBus.get("live_bus_finish_web_view_act").postAcrossProcess("");
    }

    /**
     * The reload request uses the same cross-process delivery under its own channel key.
     */
    private void reloadWebViewActivity() {
        LiveEventBus.get("live_bus_web_view_reload").postAcrossProcess("");
    }

    private void reloadPage() {
        reloadWebViewActivity();
        Map map = new HashMap();
        map.put("url", "");
        if (callback != null) {
            try {
                callback.onResult("reloadPage", new Gson().toJson(map));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String name() {
        return "post";
    }
}
