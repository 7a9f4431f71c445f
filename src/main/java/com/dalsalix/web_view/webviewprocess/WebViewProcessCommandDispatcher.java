/*
 * Runs in the web page's process and forwards commands from the page to MainProcessCommandService
 * in the main process over AIDL. initAidlConnection must be called first to bind, and until
 * onServiceConnected stores the proxy, executeCommand drops every command. The proxy field is the
 * only shared state. It is set on connect and cleared on disconnect or binding death, after which
 * binding is requested again. Each command carries a fresh callback stub, and that stub routes the
 * result back to the BaseWebView that issued the command.
 */
package com.dalsalix.web_view.webviewprocess;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dalsalix.base.BaseApplication;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.web_view.ICallbackFromMainprocessToWebViewProcessInterface;
import com.dalsalix.web_view.IWebViewProcessToMainProcessInterface;
import com.dalsalix.web_view.mainprocess.MainProcessCommandService;

/**
 * 网页一侧：绑定主进程的 MainProcessCommandService，把 H5 发来的命令交给主进程执行，结果回调给发起命令的 BaseWebView
 */
public class WebViewProcessCommandDispatcher implements ServiceConnection {

    private static final String TAG = "WebViewProcessCommandDispatcher";

    /**
     * volatile so that the double-checked locking in getInstance never lets another thread see a
     * half-built instance.
     */
    private static volatile WebViewProcessCommandDispatcher sInstance;

    /**
     * Proxy to the main-process service. Null means not connected yet or connection lost, and both
     * executeCommand and initAidlConnection test for that.
     */
    private IWebViewProcessToMainProcessInterface iWebViewProcessToMainProcessInterface;

    public static WebViewProcessCommandDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (WebViewProcessCommandDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new WebViewProcessCommandDispatcher();
                }
            }
        }
        return sInstance;
    }

    /** 尚未连上主进程服务时发起绑定 */
    public void initAidlConnection() {
        // Skips binding while a proxy is held, so repeated calls do not bind again. The
        // application context keeps the binding independent of any single Activity, and
        // BIND_AUTO_CREATE starts the service if it is not running.
        if (iWebViewProcessToMainProcessInterface == null) {
            Intent intent = new Intent(BaseApplication.sApplication, MainProcessCommandService.class);
            BaseApplication.sApplication.bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // asInterface wraps the cross-process binder in a proxy, or returns the local object when
        // the service lives in the same process.
        iWebViewProcessToMainProcessInterface = IWebViewProcessToMainProcessInterface.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing first makes executeCommand drop commands during the gap. It also lets the null
        // check in initAidlConnection pass, so binding is requested again.
        iWebViewProcessToMainProcessInterface = null;
        initAidlConnection();
    }

    @Override
    public void onBindingDied(ComponentName name) {
        // A dead binding takes the same clear-and-rebind path as a disconnect.
        onServiceDisconnected(name);
    }

    /** 未连上主进程服务时命令被丢弃 */
    public void executeCommand(String commandName, String jsonParams, final BaseWebView webView) {
        if (iWebViewProcessToMainProcessInterface == null) {
            Logger.e(TAG, "executeCommand: main process service not connected, drop " + commandName);
            return;
        }
        try {
            // A new callback stub per command ties the result to this webView; the main process
            // calls onResult across the process boundary with the callback name and response.
            iWebViewProcessToMainProcessInterface.handleWebCommand(commandName, jsonParams, new ICallbackFromMainprocessToWebViewProcessInterface.Stub() {
                @Override
                public void onResult(String callbackName, String response) {
                    webView.handleCallback(callbackName, response);
                }
            });
        } catch (RemoteException e) {
            // When the cross-process call fails, only the stack trace is printed; the command is
            // lost and the webView gets no callback.
            e.printStackTrace();
        }
    }
}
