/*
 * Builds a Retrofit client for the WeChat base URL and exposes its WechatApi proxy through getApi.
 */
package com.obrirel.module_user.api;

import com.dalsalix.network.ApiBase;
import com.dalsalix.network.Domain;

public class WechatService extends ApiBase {

    private WechatApi userApiInterface;
    private static volatile WechatService instance;

    public static WechatService getInstance() {
        // Each call builds a new service and a new proxy; nothing is cached here.
        return new WechatService();
    }

    public WechatService() {
        super(Domain.WE_CHAT_URL);
        userApiInterface = retrofit.create(WechatApi.class);
    }

    public WechatApi getApi() {
        return userApiInterface;
    }
}
