/*
 * Contract for a named native command that runs with a parameter map and can reply to the web view
 * process through the given callback.
 */
package com.dalsalix.web_view.command;

import com.dalsalix.web_view.ICallbackFromMainprocessToWebViewProcessInterface;

import java.util.Map;

public interface Command {
    /**
     * 命令的名字,供外界调用时使用
     */
    String name();

    /**
     * 当前命令的执行方法
     * @param parameters map形式的参数，h5作为js调用的时候，该参数是通过js传递过来，其它位置调用时，需要手动组织该参数
     * @param callback 回调接口，可通过aidl传递到h5环境callback的地方
     */
    void execute(Map parameters, ICallbackFromMainprocessToWebViewProcessInterface callback);
}
