// Stand-in for JVerification (not served by the registry): settings of loginAuth.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    AuthPageEventListener authPageEventListener;

    /** No auth page is drawn, so there is nothing to finish. */
    public void setAutoFinish(boolean autoFinish) {
    }

    /** The answer comes at once, so there is nothing to time out. */
    public void setTimeout(int timeout) {
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        authPageEventListener = listener;
    }
}
