/*
 * The activity the WeChat SDK opens to deliver results back to the app. Both onCreate and
 * onNewIntent hand the intent to the shared API object in BaseApplication, which calls back into
 * onResp. onResp forwards a successful auth code over EventBus and always finishes the activity.
 */
package com.obrirel.lekang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalsalix.base.BaseApplication;
import com.dalsalix.base.event.MasterEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/** 微信回调页（授权登录、分享） */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the activity is reused.
        setIntent(intent);
        BaseApplication.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 授权成功时把 code 发给等待绑定的页面（PersonalCenterFragment），其余结果不处理；最后关闭本页
     */
    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied and share results skip the post and only close the page.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post(new MasterEvent<>("selectWeChatCode", code));
        }
        finish();
    }
}
