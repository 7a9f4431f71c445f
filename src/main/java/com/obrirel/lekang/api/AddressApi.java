/*
 * Wraps the address and farmer-market calls of the AppInterface Retrofit service. Each public
 * method picks one AppInterface call and passes the resulting observable, with the caller's
 * Observer, to ApiSubscribe inherited from ApiBase. getInstance builds one shared object against
 * the user base URL, and clearInstance drops it so the next getInstance builds a fresh one. Reads
 * pass plain values, while saves and edits send a PostAddress as JSON.
 */
package com.obrirel.lekang.api;

import com.google.gson.Gson;
import com.dalsalix.network.ApiBase;
import com.dalsalix.network.Domain;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.obrirel.lekang.entity.Address;
import com.obrirel.lekang.entity.AreaTree;
import com.obrirel.lekang.entity.FarmerMarket;
import com.obrirel.lekang.entity.post.PostAddress;

import io.reactivex.rxjava3.core.Observer;

import java.util.List;

public class AddressApi extends ApiBase {

    public AppInterface appApiInterface;
    /**
     * volatile is needed for the double-checked lock in getInstance: without it, another thread
     * could see a non-null reference to an object that is not fully built.
     */
    private static volatile AddressApi instance;

    public static AddressApi getInstance() {
        if (instance == null) {
            synchronized (AddressApi.class) {
                if (instance == null) {
                    instance = new AddressApi();
                }
            }
        }
        return instance;
    }

    public AddressApi() {
        super(Domain.BASE_URL_USER);
        // Retrofit generates the AppInterface implementation from the retrofit field inherited
        // from ApiBase.
        appApiInterface = retrofit.create(AppInterface.class);
    }

    public static void clearInstance(){
        instance = null;
    }

    public void getAreaTree(Observer<BaseDataResponse<List<AreaTree>>> observer) {
        ApiSubscribe(appApiInterface.getAreaTree(), observer);
    }

    public void getMarketCurrent(double lat, double lng, Observer<BaseDataResponse<FarmerMarket>> observer) {
        ApiSubscribe(appApiInterface.getMarketCurrent(lat, lng), observer);
    }

    public void getMarkets(double lat, double lng, int pageNo, int pageSize, Observer<BaseListResponse<List<FarmerMarket>>> observer) {
        ApiSubscribe(appApiInterface.getMarkets(lat, lng, pageNo, pageSize), observer);
    }

    /**
     * Java picks this overload by argument type: a String district is sent instead of the latitude
     * and longitude pair of the overload above.
     */
    public void getMarkets(String district, int pageNo, int pageSize, Observer<BaseListResponse<List<FarmerMarket>>> observer) {
        ApiSubscribe(appApiInterface.getMarkets(district, pageNo, pageSize), observer);
    }


    public void getMarketsBySearchContent(String marketName, int pageNo, int pageSize, Observer<BaseListResponse<List<FarmerMarket>>> observer){
        ApiSubscribe(appApiInterface.getMarketsByName(marketName, pageNo, pageSize), observer);
    }

    public void getAddressDefault(Observer<BaseDataResponse<Address>> observer) {
        ApiSubscribe(appApiInterface.getAddressDefault(), observer);
    }

    public void deleteAddress(String userAddressId, Observer<BaseResponse> observer) {
        ApiSubscribe(appApiInterface.deleteAddress(userAddressId), observer);
    }

    public void getAddressList(Observer<BaseDataResponse<List<Address>>> observer) {
        ApiSubscribe(appApiInterface.getAddressList(), observer);
    }

    public void saveAddress(PostAddress postAddress, Observer<BaseDataResponse<Address>> observer) {
        // Gson serializes the PostAddress fields by reflection and, with default settings, leaves
        // out fields that are null.
        ApiSubscribe(appApiInterface.createAddress(createRequestBody(new Gson().toJson(postAddress))), observer);
    }

    public void modifyAddress(PostAddress postAddress, Observer<BaseResponse> observer) {
        ApiSubscribe(appApiInterface.updateAddress(createRequestBody(new Gson().toJson(postAddress))), observer);
    }
}
