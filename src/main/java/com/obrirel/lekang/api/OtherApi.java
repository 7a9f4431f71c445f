/*
 * Shared client for the area lookup on Domain.BASE_URL_JIN_GANG: getAreaList builds the
 * OtherInterface call and subscribes the caller's Observer through ApiSubscribe.
 */
package com.obrirel.lekang.api;

import com.dalsalix.network.ApiBase;
import com.dalsalix.network.Domain;
import com.dalsalix.network.beans.BaseResultResponse;
import com.obrirel.lekang.widget.picker_city.entity.Area;

import io.reactivex.rxjava3.core.Observer;

import java.util.List;

public class OtherApi extends ApiBase {

    //单例
    public OtherInterface appApiInterface = retrofit.create(OtherInterface.class);
    private static volatile OtherApi instance;
    public static OtherApi getInstance(){
        if(instance == null){
            synchronized (OtherApi.class) {
                if(instance == null){
                    instance = new OtherApi();
                }
            }
        }
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    public OtherApi() {
        // Retrofit requires a base URL to end in a slash. With "v1/" appended, relative paths such
        // as address/getAreaList resolve under v1/.
        super(Domain.BASE_URL_JIN_GANG + "v1/");
    }

    public void getAreaList(String areaCode, Observer<BaseResultResponse<List<Area>>> observer) {
        ApiSubscribe(appApiInterface.getAreaList(areaCode), observer);
    }
}
