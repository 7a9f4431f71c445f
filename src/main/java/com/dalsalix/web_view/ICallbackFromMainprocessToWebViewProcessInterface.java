/*
 * Callback through which the main side hands a command's result back to the page, keyed by
 * callbackName. Stub is a Binder that returns itself from asBinder, so an implementation can
 * travel wherever an IBinder is expected.
 */
package com.dalsalix.web_view;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 主进程命令执行完后回调 H5（按 AIDL 生成代码的形状手写；回调对象只在同进程内直接传递，无 asInterface 和跨进程 Proxy）
 */
public interface ICallbackFromMainprocessToWebViewProcessInterface extends IInterface {

    void onResult(String callbackName, String response) throws RemoteException;

    abstract class Stub extends Binder implements ICallbackFromMainprocessToWebViewProcessInterface {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
