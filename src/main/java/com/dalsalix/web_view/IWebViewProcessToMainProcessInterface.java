/*
 * Interface by which the page side asks the main side to run a named command with JSON parameters
 * and a callback for the result. Stub attaches itself under DESCRIPTOR in its constructor, which
 * is what lets asInterface turn the binder back into the same local object.
 */
package com.dalsalix.web_view;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 网页一侧把 H5 的命令交给主进程执行（按 AIDL 生成代码的形状手写；只支持同进程绑定，无跨进程 Proxy）
 */
public interface IWebViewProcessToMainProcessInterface extends IInterface {

    void handleWebCommand(String commandName, String jsonParams, ICallbackFromMainprocessToWebViewProcessInterface callback) throws RemoteException;

    abstract class Stub extends Binder implements IWebViewProcessToMainProcessInterface {
        /**
         * Must match the string used by both attachInterface and queryLocalInterface; otherwise
         * asInterface returns null.
         */
        private static final String DESCRIPTOR = "com.dalsalix.web_view.IWebViewProcessToMainProcessInterface";

        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface on this binder return this
            // object.
            attachInterface(this, DESCRIPTOR);
        }

        /** 同进程时返回 binder 对应的本地对象；其余返回 null */
        public static IWebViewProcessToMainProcessInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IWebViewProcessToMainProcessInterface ? (IWebViewProcessToMainProcessInterface) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
