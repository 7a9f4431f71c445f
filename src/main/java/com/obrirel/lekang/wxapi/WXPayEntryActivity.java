/*
 * Receives WeChat SDK callbacks. Each created or re-delivered intent is passed to
 * IWXAPI.handleIntent with this activity as the handler. onResp then forwards the error code to
 * WechatPay, posts type-5 responses as a wx_pay_result event and finishes.
 */
package com.obrirel.lekang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalsalix.base.AppConstant;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.common.alipay.WechatPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/** 微信支付启动页 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, AppConstant {
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api =  WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent matches the one just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("------------------------" + resp.getType());
        /** 通知支付类 **/
        WechatPay.getInstance().onResp(resp.errCode);
        /** 支付 结果 */
        if (resp.getType() == 5) {
            EventBus.getDefault().post(new MasterEvent<>("wx_pay_result",resp.errCode));
        }
        // Finishes after every response, whatever its type or error code.
        finish();

    }
}
