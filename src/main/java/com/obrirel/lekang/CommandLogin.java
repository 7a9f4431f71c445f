/*
 * Login command for page requests named login. If the user is already logged in, it answers at
 * once with the stored user token. Otherwise it starts the user center's login and answers when an
 * EventBus MasterEvent carrying the token arrives. The callback, callback name and parameters of
 * the latest execute are kept in fields for that later reply, so a newer execute replaces whoever
 * receives the token.
 */
package com.obrirel.lekang;

import android.os.RemoteException;

import com.google.auto.service.AutoService;
import com.google.gson.Gson;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.common.autoservice.IUserCenterService;
import com.dalsalix.web_view.ICallbackFromMainprocessToWebViewProcessInterface;
import com.dalsalix.web_view.command.Command;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 命令的名字应该与h5中调用的方法名一致
 */
@AutoService(Command.class)
public class CommandLogin implements Command {
    /**
     * If this is null, execute still keeps the parameters but returns without storing the callback
     * or replying.
     */
    public IUserCenterService iUserCenterService = LeKanServiceLoader.load(IUserCenterService.class);

    public ICallbackFromMainprocessToWebViewProcessInterface callback;
    public String callbacknameFromNativeJs;//为了知道js回调哪一个方法


    public CommandLogin() {
        // Registering here makes every instance an EventBus subscriber for as long as it lives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void execute(Map parameters, ICallbackFromMainprocessToWebViewProcessInterface callback) {
        Logger.d("CommandLogin","parameters===>"+new Gson().toJson(parameters));
        this.parameters=parameters;
        if(iUserCenterService==null){
            return;
        }
        CommandLogin.this.callback = callback;
        // Stays null when the page sent no callbackname.
        callbacknameFromNativeJs = parameters.get("callbackname") == null ? null : parameters.get("callbackname").toString();
        if(iUserCenterService.isLogined()){
            back(UserDB.getInstance().getUser().getToken());
        }else{
            iUserCenterService.login();
        }
    }

    private Map parameters;

    @Subscribe
    public void onMessageEvent(MasterEvent<String> event) {
        Logger.d("CommandLogin", "onMessageEvent-->" + event.result);
        // Only the user-token event triggers a reply, and its reson field carries the token; any
        // other event result is ignored.
        if (event.result.equals("com.obrirel.lekang.user_token")) {
            back(event.reson);
        }
    }

    private void back(String token) {
        Map map = new HashMap();
        map.put("token", token);
        // The page's url parameter is echoed back, so token abc with url /order sends
        // {"token":"abc","url":"/order"} to the stored callback name.
        if(parameters!=null&&parameters.containsKey("url")){
            map.put("url",parameters.get("url").toString());
        }
        // With no stored callback, for example when a token event comes before any execute,
        // nothing is sent.
        if (callback != null) {
            try {
                callback.onResult(callbacknameFromNativeJs, new Gson().toJson(map));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String name() {
        return "login";
    }
}
