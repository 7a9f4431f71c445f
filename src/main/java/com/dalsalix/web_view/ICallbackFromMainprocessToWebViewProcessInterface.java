package com.dalsalix.web_view;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 主进程命令执行完后回调 H5（按 AIDL 生成代码的形状手写；只支持同进程绑定，无跨进程 Proxy）
 */
public interface ICallbackFromMainprocessToWebViewProcessInterface extends IInterface {

    void onResult(String callbackName, String response) throws RemoteException;

    abstract class Stub extends Binder implements ICallbackFromMainprocessToWebViewProcessInterface {
        private static final String DESCRIPTOR = "com.dalsalix.web_view.ICallbackFromMainprocessToWebViewProcessInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** 同进程时返回 binder 对应的本地对象；其余返回 null */
        public static ICallbackFromMainprocessToWebViewProcessInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ICallbackFromMainprocessToWebViewProcessInterface ? (ICallbackFromMainprocessToWebViewProcessInterface) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
