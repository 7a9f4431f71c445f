/*
 * Shared client for the user's stall list, bound to the user base URL. Each method creates the
 * matching AppInterface Observable and subscribes the caller's Observer via ApiSubscribe. All four
 * calls, including add, delete and update, go out as GET requests with the SKU in the query.
 */
package com.obrirel.lekang.api;

import com.dalsalix.network.ApiBase;
import com.dalsalix.network.Domain;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.obrirel.lekang.entity.MyStall;

import io.reactivex.rxjava3.core.Observer;

import java.util.List;

public class StallApi extends ApiBase {
    //单例
    public AppInterface appApiInterface = retrofit.create(AppInterface.class);
    private static volatile StallApi instance;
    public static StallApi getInstance(){
        if(instance == null){
            synchronized (StallApi.class) {
                if(instance == null){
                    instance = new StallApi();
                }
            }
        }
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    /**
     * Field initializers such as appApiInterface run after this super call, so retrofit.create
     * uses the retrofit left by the ApiBase constructor for this URL.
     */
    public StallApi() {
        super(Domain.BASE_URL_USER );
    }

    public void getList(Observer<BaseDataResponse<List<MyStall>>> observer) {
        ApiSubscribe(appApiInterface.getStallList(), observer);
    }

    public void addStallProduct(String skuNo, Observer<BaseResponse> observer){
        ApiSubscribe(appApiInterface.addStallProduct(skuNo), observer);
    }

    public void deleteStallItem(String skuNo, Observer<BaseResponse> observer) {
        ApiSubscribe(appApiInterface.deleteStallItem(skuNo), observer);
    }

    public void updateStallItemSku(String oleSkuNo, String newSkuNo, Observer<BaseResponse> observer) {
        // The old SKU goes out under the query name oleSkuNo, while the cart's SKU change uses the
        // form field oldSkuNo, so the two calls are not interchangeable.
        ApiSubscribe(appApiInterface.updateStallItemSku(oleSkuNo, newSkuNo), observer);
    }
}
