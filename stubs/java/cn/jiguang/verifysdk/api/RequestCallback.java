// Stand-in for JVerification (not served by the registry): result of a request such as init.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
