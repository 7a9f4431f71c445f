/*
 * Wraps the cart endpoints of AppInterface in one shared client bound to the user base URL. Each
 * method builds the Retrofit Observable for its call and passes it, with the caller's Observer, to
 * ApiSubscribe from ApiBase, so results arrive only through that Observer. Get the client through
 * getInstance; clearInstance drops it, so the next getInstance builds a fresh one.
 */
package com.obrirel.lekang.api;

import com.dalsalix.network.ApiBase;
import com.dalsalix.network.Domain;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.obrirel.lekang.entity.CartProduct;

import io.reactivex.rxjava3.core.Observer;

import java.util.List;

public class CartApi extends ApiBase {
    //单例
    public AppInterface appApiInterface = retrofit.create(AppInterface.class);
    /**
     * Volatile so that a thread seeing a non-null instance also sees the fully constructed object,
     * which the unlocked first check in getInstance depends on.
     */
    private static volatile CartApi instance;
    /**
     * Double-checked locking: the outer check skips the lock once the client exists, and the inner
     * check stops two threads that both saw null from each building one.
     */
    public static CartApi getInstance(){
        if(instance == null){
            synchronized (CartApi.class) {
                if(instance == null){
                    instance = new CartApi();
                }
            }
        }
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    public CartApi() {
        super(Domain.BASE_URL_USER );
    }

    public void getCartProducts(Observer<BaseListResponse<List<CartProduct>>> observer) {
        ApiSubscribe(appApiInterface.getCartProducts(), observer);
    }

    public void getCartTotalNumber(Observer<BaseDataResponse<Integer>> observer) {
        ApiSubscribe(appApiInterface.getCartTotalNumber(), observer);
    }

    public void addCartProduct(String skuNo, int count, Observer<BaseResponse> observer) {
        ApiSubscribe(appApiInterface.addCartProduct(skuNo, count), observer);
    }

    public void deleteCartItem(String skuNos, Observer<BaseResponse> observer) {
        ApiSubscribe(appApiInterface.deleteCartProduct(skuNos), observer);
    }

    public void updateCartItemSku(String oleSkuNo, String newSkuNo, Observer<BaseResponse> observer) {
        ApiSubscribe(appApiInterface.updateCartItemSku(oleSkuNo, newSkuNo), observer);
    }

    public void updateCartItemNumber(String skuNo, int quantity, Observer<BaseResponse> observer) {
        ApiSubscribe(appApiInterface.updateCartItemNumber(skuNo, quantity), observer);
    }

    public void updateCartItemSelected(String skuNos, boolean selected, Observer<BaseResponse> observer) {
        // The flag is inverted into the form value, so selected true sends selected=0 and false
        // sends selected=1.
        ApiSubscribe(appApiInterface.updateCartItemSelected(skuNos, selected ? 0 : 1), observer);
    }
}
