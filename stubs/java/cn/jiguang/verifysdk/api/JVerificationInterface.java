// Stand-in for JVerification (not served by the registry): one-click sign-in is offered only when the Java system property "jverification.phone" names this device's phone number.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * With "jverification.phone" set, init reports 8000 and loginAuth hands the listener 6000 with the
 * login token "jverify:" + that number (the backend turns it back into the number). Without it,
 * init and loginAuth report 2016 "unavailable", which the app answers with SMS login. No auth page
 * is drawn, so the page events stop at 2 (page shown) and dismissLoginAuthActivity has nothing to close.
 */
public class JVerificationInterface {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static String phone() {
        return System.getProperty("jverification.phone");
    }

    /**
     * The timeout is ignored here, while the real SDK gives up after it.
     */
    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        boolean enabled = checkVerifyEnable(context);
        HANDLER.post(() -> callback.onResult(enabled ? 8000 : 2016, enabled ? "init success" : "unavailable"));
    }

    /**
     * Empty, whereas the real SDK switches its debug logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return !TextUtils.isEmpty(phone());
    }

    /**
     * Ignores the config, which the real SDK applies to the auth page it draws.
     */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        String phone = phone();
        HANDLER.post(() -> {
            if (TextUtils.isEmpty(phone)) {
                listener.onResult(2016, "unavailable", null);
                return;
            }
            if (settings.authPageEventListener != null) {
                settings.authPageEventListener.onEvent(2, "auth page shown");
            }
            listener.onResult(6000, "jverify:" + phone, "local");
        });
    }

    public static void dismissLoginAuthActivity() {
    }
}
