/*
 * An RxJava 3 observer base that also reacts to login-state codes. onNext re-serializes the item
 * with Gson, reads code and message, and calls onSuccess when the code is 0. Four token and login
 * codes are answered by broadcasting an intent from the top activity; two of them also show a
 * toast and clear the stored user. Every other nonzero code becomes a ResponseThrowable through
 * ExceptionHandle. onSubscribe calls onStart and stops with a no-network error when offline,
 * onError maps every Throwable, and onComplete calls onEnd.
 */
package com.dalsalix.network.observer;

import android.content.Intent;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.EventConstant;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.utils.ActivityManager;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ApiException;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.errorhandler.NetException;
import com.dalsalix.network.utils.NetworkUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc : 订阅者(主要做统一处理如:根据返回码处理登录状态,根据不同的错误弹出Toast提示等)
 */
public abstract class BaseObserver<T> implements Observer<T>,EventConstant {

    public BaseObserver() {
    }

    public BaseObserver(boolean isShowToast) {
        this.isShowToast = isShowToast;
    }

    /**
     * isShowToast affects only errors mapped in onError(Throwable). Business errors from onNext
     * and the no-network error always show a toast.
     */
    public boolean isShowToast = true;

    /**
     * 失败回调
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        Logger.e("BaseObserver","onError=="+e.getMessage());
        //回调具体子类的onError方法
        if (e instanceof ApiException) {//后台接口出错
            ApiException other = (ApiException) e;
            // The argument's static type selects the abstract onError(ResponseThrowable) overload,
            // so there is no recursion. The rebuilt ApiException keeps its server code and
            // message.
            onError(ExceptionHandle.handleException(new ApiException(other.getCode(), other.getMessage()), isShowToast));
        } else if (e instanceof Exception) {//接口访问获得对应的Exception
            onError(ExceptionHandle.handleException(e, isShowToast));
        } else {//将Throwable 和 未知错误的status code返回
            // Throwables that are not Exceptions bypass ExceptionHandle. They get UNKNOWN and a
            // null message.
            onError(new ExceptionHandle.ResponseThrowable(e, ExceptionHandle.ERROR.UNKNOWN));
        }
    }

    public abstract void onError(ExceptionHandle.ResponseThrowable responseThrowable);

    public abstract void onSuccess(T t);

    /**
     * 订阅开始时调用
     *
     * @param d
     */
    @Override
    public void onSubscribe(Disposable d) {

        // onStart runs before the network check, and the disposable is not kept, so this class
        // cannot cancel the request later.
        onStart();
        // 如果网络不可用, 取消请求并提示用户
        if (!NetworkUtil.isNetworkAvailable(Utils.getApp())) {
            if (!d.isDisposed()) {
                // The subclass receives the no-network error first, and only then is the request
                // disposed, so no further events follow.
                onError(ExceptionHandle.handleException(new NetException("网络未连接"), true));
                d.dispose();
            }
        }
    }

    public void onStart(){

    }


    /**
     * 请求正常完成后调用
     */
    @Override
    public void onComplete() {
        onEnd();
    }

    public void onEnd(){

    }


    /**
     * 收到返回数据时调用
     *
     * @param t
     */
    @Override
    public void onNext(@NonNull T t) {
        //判断返回的结果
        String strJson = new Gson().toJson(t);
        Logger.d("BaseObserver","onNext=="+strJson);
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            // A body without an integer code throws JSONException and falls to the catch, where
            // the subclass gets no callback.
            int resultCode = jsonObject.getInt("code");
            // message is optional; a body without it yields an empty string.
            String message = jsonObject.optString("message");
            // 0 is the same value as BaseResponse.SUCCESS_CODE.
            if (resultCode == 0) {
                //回调具体子类的onSuccess方法
                onSuccess(t);
            } else {
                // For the four login-state codes the subclass gets neither onSuccess nor onError;
                // the app reacts only through the broadcast. For example, code 1001001001 shows
                // the toast, clears the user and sends the login intent.
                if (BaseResponse.TOKEN_INEXISTENCE==resultCode||BaseResponse.REFRESH_TOKEN_OUT_OF_DATA==resultCode){
                    ToastUtils.show("当前登录信息已失效,请重新登录");
                    UserDB.getInstance().clearUser();
                    ActivityManager.getInstance().getTopActivity().sendBroadcast(new Intent("com.obrirel.lekang.login_GO"));
                }else  if (BaseResponse.TOKEN_LOSE_EFFICACY==resultCode){
                    ActivityManager.getInstance().getTopActivity().sendBroadcast(new Intent("com.obrirel.lekang.login_refresh_token "));
                }else if(BaseResponse.USER_NO_LOGIN==resultCode){
                    ActivityManager.getInstance().getTopActivity().sendBroadcast(new Intent("com.obrirel.lekang.login_GO_only"));
                }else{
                    //业务异常处理
                    onError(ExceptionHandle.handleException(new ApiException(resultCode, message), true));
                }
            }
        } catch (JSONException e) {
            // A parse failure only logs and shows a toast, with no onSuccess or onError for that
            // item.
            Logger.e("BaseObserver","onNext.error=="+e.getMessage());
            ToastUtils.show("数据解析失败");
        }
    }
}
