/*
 * An RxJava 3 observer that shows a loading dialog while a request runs. The dialog is driven
 * through a ProgressDialogHandler: message 1 on subscribe shows it, and message 2, posted after
 * delayDismissTime milliseconds, closes it on error, completion or cancel. The handler receives
 * this observer as its ProgressCancelListener, whose onCancelProgress closes the dialog and
 * disposes the request. onNext checks the serialized code as the other observers do and routes
 * nonzero codes through ExceptionHandle.
 */
package com.dalsalix.network.observer;

import android.os.Handler;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.network.errorhandler.ApiException;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.progress.ProgressCancelListener;
import com.dalsalix.network.observer.progress.ProgressDialogHandler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProgressHttpObserver<T> implements ProgressCancelListener, Observer<T> {

    private ProgressDialogHandler mProgressDialogHandler;
    private long delayDismissTime = 0;

    private Disposable disposable;

    /**
     * this(0) binds to the long constructor through widening. Every constructor ends in one of the
     * two forms that build the handler; by default it is cancelable, has a null loading message
     * and closes with no delay.
     */
    public ProgressHttpObserver() {
        this(0);
    }

    public ProgressHttpObserver(String loadingMessage) {
        this(loadingMessage, 0);
    }

    public ProgressHttpObserver(boolean cancelable, String loadingMessage) {
        this(cancelable, loadingMessage, 0);
    }

    public ProgressHttpObserver(long delayDismissTime) {
        this(null, delayDismissTime);
    }

    public ProgressHttpObserver(boolean cancelable, long delayDismissTime) {
        this(cancelable, null, delayDismissTime);
    }

    public ProgressHttpObserver(boolean cancelable, String loadingMessage, long delayDismissTime) {
        this.delayDismissTime = delayDismissTime;
        // The handler is created once per observer, so one instance cannot track more than one
        // dialog at a time.
        mProgressDialogHandler = new ProgressDialogHandler(this, cancelable, loadingMessage);
    }

    public ProgressHttpObserver(String loadingMessage, long delayDismissTime) {
        this.delayDismissTime = delayDismissTime;
        mProgressDialogHandler = new ProgressDialogHandler(this, true, loadingMessage);
    }

    private void showProgressDialog() {
        Handler handler = this.mProgressDialogHandler;
        if (handler != null) {
            // 1: 显示ProgressDialog
            handler.obtainMessage(1).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        Handler handler = this.mProgressDialogHandler;
        if (handler != null) {
            // 2: 关闭ProgressDialog
            handler.sendEmptyMessageDelayed(2, delayDismissTime);
        }
    }

    /**
     * 订阅开始时调用
     * 显示ProgressDialog
     *
     * @param disposable
     */
    @Override

    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        // No network check is made, so the dialog appears on every subscription, even when
        // offline.
        showProgressDialog();
    }

    @Override
    public void onNext(T t) {
        String strJson = new Gson().toJson(t);
        Logger.d("ProgressHttpObserver","onNext=="+strJson);
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            int resultCode = jsonObject.getInt("code");
            String message = jsonObject.optString("message");
            // On success or a business error the dialog stays open. The onError call below binds
            // to the abstract overload, which does not dismiss, so only onComplete closes it
            // afterwards.
            if (resultCode == 0) {
                //回调具体子类的onSuccess方法
                onSuccess(t);
            } else {
                //业务异常处理
                onError(ExceptionHandle.handleException(new ApiException(resultCode, message), true));
            }
        } catch (JSONException e) {
            // A parse failure only logs and shows a toast. The subclass gets no callback, and the
            // dialog waits for onComplete to close.
            Logger.e("ProgressHttpObserver","onNext.error=="+e.getMessage());
            ToastUtils.show("数据解析失败");
        }
    }

    /**
     * 成功后回调方法
     *
     * @param t
     */
    public abstract void onSuccess(T t);

    /**
     * 失败后回调方法
     *
     * @param e
     */
    public abstract void onError(ExceptionHandle.ResponseThrowable e);

    /**
     * 请求错误
     * 错误回调前先关闭dialog
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        // The dialog close is queued before the subclass's error callback runs. Every Exception,
        // ApiException included, is mapped with the toast always shown.
        dismissProgressDialog();
        //回调具体子类的onError方法
        if (e instanceof Exception) {//接口访问获得对应的Exception
            onError(ExceptionHandle.handleException(e, true));
        } else {//将Throwable 和 未知错误的status code返回
            // Throwables that are not Exceptions bypass ExceptionHandle. They reach the subclass
            // with UNKNOWN and a null message.
            onError(new ExceptionHandle.ResponseThrowable(e, ExceptionHandle.ERROR.UNKNOWN));
        }
    }

    /**
     * 请求完成
     * 正常完成后关闭dialog
     */
    @Override
    public void onComplete() {
        // The dialog is closed here, and this class offers no separate end hook.
        dismissProgressDialog();
    }

    /**
     * 请求loading弹窗监听
     * 手动取消请求
     */
    @Override
    public void onCancelProgress() {
        // The close is requested here because, once the request is disposed, no onComplete or
        // onError arrives to do it. This relies on onSubscribe having stored the disposable first.
        dismissProgressDialog();
        disposable.dispose();
    }
}
