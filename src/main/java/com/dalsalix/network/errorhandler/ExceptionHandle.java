/*
 * Turns any request failure into a ResponseThrowable that carries an error code and a user-facing
 * message, and can show that message as a toast. handleException tests the throwable's type in a
 * fixed order, and the first match wins. HTTP, parse, connection, SSL, no-network, timeout and
 * unmatched failures get a code from ERROR. ServerException and ApiException keep their own code.
 * The no-network branch also broadcasts an intent from the top activity.
 */
package com.dalsalix.network.errorhandler;

import android.app.Activity;
import android.content.Intent;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.utils.ActivityManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {


    /**
     * HTTP status codes named only as case labels below. All of them share the default branch, so
     * none gets distinct handling.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ResponseThrowable handleException(Throwable e, boolean isShowToast) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            // Every status, listed or not, falls through to default. Each HTTP failure is
            // therefore reported as the same network error, and ex.code stays HTTP_ERROR rather
            // than the real status.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.message = "网络错误";  //均视为网络错误
                    if (isShowToast)
                        ToastUtils.show("网络错误");
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // Keeps the server's own code and message unchanged, so the subscriber sees exactly
            // what was set on the ServerException.
            ResponseThrowable ex = new ResponseThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            if (isShowToast)
                ToastUtils.show(resultException.message);
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Parse failures never show a toast, whatever isShowToast says.
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";            //均视为解析错误
            return ex;
        } else if (e instanceof ConnectException) {
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            ex.message = "连接失败"; //均视为网络错误
            if (isShowToast)
                ToastUtils.show("连接失败");
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            if (isShowToast)
                ToastUtils.show("证书验证失败");
            return ex;
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Keeps the business code and message from the ApiException. This is how nonzero codes
            // from AppDataErrorHandler and the observers reach subclasses with the server's values
            // rather than an ERROR code.
            ResponseThrowable ex = new ResponseThrowable(e, apiException.getCode());
            ex.message = e.getMessage();
            if (isShowToast)
                ToastUtils.show(ex.message);
            return ex;
        } else if (e instanceof NetException || e instanceof UnknownHostException) {
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.NO_NET_ERROR);
            ex.message = "网络未连接";
            if (isShowToast)
                ToastUtils.show("网络未连接");
            // The broadcast is best effort. A null top activity skips it, and any exception from
            // sending is swallowed, so the ResponseThrowable is still returned.
            try {
                Activity attachActivity = ActivityManager.getInstance().getTopActivity();
                if (attachActivity != null) {
                    attachActivity.sendBroadcast(new Intent("com.obrirel.lekang.NET_NOT"));
                }
            } catch (Exception error) {
            }
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
            if (isShowToast)
                ToastUtils.show("连接超时");
            return ex;
        } else {
            // Anything unmatched, including an unexpected RuntimeException, gets UNKNOWN and, like
            // parse errors, shows no toast.
            ResponseThrowable ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }
    }


    /**
     * Codes that handleException assigns to failures that carry no server code of their own.
     */
    public class ERROR {
        public static final int UNKNOWN = 1000;           //未知错误
        public static final int PARSE_ERROR = 1001;       //解析错误
        public static final int NETWORK_ERROR = 1002;     //网络错误
        public static final int HTTP_ERROR = 1003;        //协议出错
        public static final int SSL_ERROR = 1005;         //证书出错
        public static final int TIMEOUT_ERROR = 1006;     //连接超时
        public static final int API_ERROR = 1007;         //调用错误
        public static final int NO_NET_ERROR = 1008;         //网络未连接

    }


    /**
     * The type every subscriber's error callback receives. super(throwable) makes getMessage()
     * return the cause's toString(), while the public message field holds the user-facing text
     * that handleException sets.
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * A non-static inner class, so it can only be created through an enclosing ExceptionHandle
     * instance. Its code and message are plain public fields that the creator must fill, since no
     * constructor sets them.
     */
    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }
}
