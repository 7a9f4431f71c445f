/*
 * An RxJava 3 observer base that turns each emitted response into a success or error callback for
 * subclasses. onNext serializes the item back to JSON with Gson and reads the status code and
 * message under configurable keys. It calls onSuccess only when the code equals the configured
 * success code; otherwise it builds a ResponseThrowable through ExceptionHandle. onSubscribe calls
 * onStart and stops with a no-network error when the device is offline. Every Throwable reaching
 * onError is converted to a ResponseThrowable before the subclass sees it, and onComplete calls
 * onEnd.
 */
package com.dalsalix.network.observer;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.network.errorhandler.ApiException;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.errorhandler.NetException;
import com.dalsalix.network.utils.NetworkUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseHttpObserver<T> implements Observer<T> {
    private static final String TAG = "BaseHttpObserver";
    /**
     * The defaults match BaseResponse: success is code 0 under the key "code", and the text is
     * under "message". The four-argument constructor replaces all four values.
     */
    private boolean isShowToast = true;
    private int successCode = 0;
    private String successKey = "code";
    private String messageKey = "message";

    private Disposable disposable;

    public BaseHttpObserver() {

    }

    public BaseHttpObserver(int successCode, String successKey, String messageKey, boolean isShowToast) {
        this.successCode = successCode;
        this.successKey = successKey;
        this.messageKey = messageKey;
        this.isShowToast = isShowToast;
    }

    public BaseHttpObserver(boolean isShowToast) {
        this.isShowToast = isShowToast;
    }

    /**
     * 订阅开始时调用
     * or there is already no network
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // onStart runs before the network check. When offline, a subclass therefore sees onStart
        // followed directly by the no-network error.
        onStart();

        this.disposable = d;

        // 如果网络不可用, 取消请求并提示用户
        if (!NetworkUtil.isNetworkAvailable(Utils.getApp())) {
            if (!d.isDisposed()) {
                // true is passed here, so the no-network toast shows even when isShowToast is
                // false. The subclass gets the error before the request is disposed.
                onError(ExceptionHandle.handleException(new NetException("网络未连接"), true));
                d.dispose();
            }
        }
    }

    public void onStart(){

    }

    @Override
    public void onNext(@NonNull T t) {
        //判断返回的结果
        String strJson = new Gson().toJson(t);
        Logger.d(TAG,"onNext==" + strJson);
        try {
            // Round-tripping through JSON lets one check work for any response type, provided its
            // serialized form has an integer under successKey. A missing or non-numeric value
            // throws JSONException.
            JSONObject jsonObject = new JSONObject(strJson);
            int resultCode = jsonObject.getInt(successKey);
            if (resultCode == successCode) {
                //回调具体子类的onSuccess方法
                onSuccess(t);
            } else {
                // getString throws when the message key is absent. An error body without a message
                // therefore ends in the parse-failure toast instead of onError.
                String errorMessage = jsonObject.getString(messageKey);
                //业务异常处理
                onError(ExceptionHandle.handleException(new ApiException(resultCode, errorMessage), isShowToast));
            }
        } catch (JSONException e) {
            // A parse failure only logs and shows a toast. Neither onSuccess nor onError is
            // called, so the subclass gets no callback for that item.
            e.printStackTrace();
            ToastUtils.show("数据解析失败");
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Logger.e(TAG,e.getMessage());
        //回调具体子类的onError方法
        if (e instanceof ApiException) {//后台接口出错
            ApiException resultException = (ApiException) e;
            Logger.e(TAG,resultException.getMessage());
            // The argument's static type is ResponseThrowable, so this call binds to the abstract
            // overload rather than recursing. The rebuilt ApiException is mapped by its own
            // branch, so the server code and message survive.
            onError(ExceptionHandle.handleException(new ApiException(resultException.getCode()
                    , resultException.getMessage()), isShowToast));
        } else if (e instanceof Exception) {//接口访问获得对应的Exception
            Logger.e(TAG,"访问获得对应的Exception");
            // Any other Exception, RxJava wrappers included, is classified by its concrete type in
            // ExceptionHandle.
            onError(ExceptionHandle.handleException(e, isShowToast));
        } else {//将Throwable 和 未知错误的status code返回
            Logger.e(TAG,"将Throwable 和 未知错误的status code返回");
            // Throwables that are not Exceptions skip ExceptionHandle. They reach the subclass
            // with UNKNOWN and no message set.
            onError(new ExceptionHandle.ResponseThrowable(e, ExceptionHandle.ERROR.UNKNOWN));
        }
    }

    @Override
    public void onComplete() {
        // onEnd runs only on normal completion and is not called after onError.
        onEnd();
    }

    public void onEnd(){

    }

    public abstract void onSuccess(T t);

    public abstract void onError(ExceptionHandle.ResponseThrowable responseThrowable);
}
