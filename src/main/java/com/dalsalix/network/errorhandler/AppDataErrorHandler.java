/*
 * An RxJava map step that logs each response's code and message and passes responses with code 0
 * through unchanged. Any other code is thrown as a ResponseThrowable built by ExceptionHandle,
 * with the toast forced on, so downstream sees the server code and message through onError.
 */
package com.dalsalix.network.errorhandler;

import android.util.Log;

import com.dalsalix.network.beans.BaseResponse;

import io.reactivex.functions.Function;

public class AppDataErrorHandler implements Function<BaseResponse, BaseResponse> {
    @Override
    public BaseResponse apply(BaseResponse response) throws Exception {
        Log.e("AppDataErrorHandler", "AppDataErrorHandler:response.code=" + response.code + " :::response.message=" + response.message);
        if (response.code != BaseResponse.SUCCESS_CODE) {
            throw ExceptionHandle.handleException(new ApiException(response.code, response.message), true);
        }
        return response;
    }
}
