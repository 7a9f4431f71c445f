// Stand-in for JVerification (not served by the registry): events of the auth page (2 = shown).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
