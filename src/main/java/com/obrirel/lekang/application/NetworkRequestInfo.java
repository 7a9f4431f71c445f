/*
 * Supplies the headers the network layer reads through getRequestHeaderMap. The constructor fills
 * the map once from the stored user, so a login or logout after that shows up only in a new
 * instance.
 */
package com.obrirel.lekang.application;

import android.text.TextUtils;

import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.network.INetworkRequestInfo;

import java.util.HashMap;

/**
 * @descuption 网络请求需要拼接Header
 */
public class NetworkRequestInfo implements INetworkRequestInfo {

    public HashMap<String, String> headerMap = new HashMap<>();

    public NetworkRequestInfo() {
        headerMap.put("os", "android");
        String userToken = "";
        User user = UserDB.getInstance().getUser();
        // A null user or an empty token leaves only the os header. The log line writes a mask,
        // never the token itself.
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            userToken = user.getToken();
            Logger.e("NetworkRequestInfo", "用户Token:******");
            headerMap.put("obrirel-token",userToken);
        } else {
            Logger.e("NetworkRequestInfo", "用户已登出或者token为空");
        }
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public HashMap<String, String> getRequestHeaderMap() {
        return headerMap;
    }
}
