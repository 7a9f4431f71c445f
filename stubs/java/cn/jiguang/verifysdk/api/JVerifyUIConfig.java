// Stand-in for JVerification (not served by the registry): look of the auth page, which this stand-in does not draw, so the builder keeps nothing.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

/**
 * Each Builder setter drops its argument and returns the same builder, and build gives a new
 * config that carries none of those settings, unlike the JVerification builder, whose values the
 * built config takes into the auth page it draws.
 */
public class JVerifyUIConfig {

    public static class Builder {
        public Builder setAuthBGImgPath(String v) { return this; }
        public Builder setStatusBarHidden(boolean v) { return this; }
        public Builder setStatusBarColorWithNav(boolean v) { return this; }
        public Builder setStatusBarDarkMode(boolean v) { return this; }
        public Builder setNavReturnImgPath(String v) { return this; }
        public Builder setNavReturnBtnOffsetX(int v) { return this; }
        public Builder setNavReturnBtnOffsetY(int v) { return this; }
        public Builder setNavText(String v) { return this; }
        public Builder setLogoHidden(boolean v) { return this; }
        public Builder setNumFieldOffsetY(int v) { return this; }
        public Builder setNumberSize(int v) { return this; }
        public Builder setNumberTextBold(boolean v) { return this; }
        public Builder setSloganTextColor(int v) { return this; }
        public Builder setSloganTextSize(int v) { return this; }
        public Builder setSloganOffsetY(int v) { return this; }
        public Builder setLogoImgPath(String v) { return this; }
        public Builder setNavTransparent(boolean v) { return this; }
        public Builder setNumberColor(int v) { return this; }
        public Builder setLogBtnImgPath(String v) { return this; }
        public Builder setLogBtnTextColor(int v) { return this; }
        public Builder setLogBtnOffsetY(int v) { return this; }
        public Builder setLogBtnWidth(int v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnText(String v) { return this; }
        public Builder setPrivacyOffsetX(int v) { return this; }
        public Builder setPrivacyTopOffsetY(int v) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean v) { return this; }
        public Builder enableHintToast(boolean v, Toast toast) { return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setUncheckedImgPath(String v) { return this; }
        public Builder setCheckedImgPath(String v) { return this; }
        public Builder setPrivacyCheckboxSize(int v) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d) { return this; }
        public Builder setPrivacyTextSize(int v) { return this; }
        public Builder setAppPrivacyNavTitle1(String v) { return this; }
        public Builder setAppPrivacyNavTitle2(String v) { return this; }
        public Builder setPrivacyNavColor(int v) { return this; }
        public Builder setPrivacyNavTitleTextColor(int v) { return this; }
        public Builder setPrivacyNavTitleTextSize(int v) { return this; }
        public Builder setPrivacyStatusBarTransparent(boolean v) { return this; }
        public Builder setPrivacyNavReturnBtn(View v) { return this; }
        public Builder setPrivacyStatusBarHidden(boolean v) { return this; }
        public Builder setPrivacyStatusBarColorWithNav(boolean v) { return this; }
        public Builder setPrivacyStatusBarDarkMode(boolean v) { return this; }
        public Builder setLoadingView(View v, Animation animation) { return this; }
        public Builder addCustomView(View v, boolean finish, JVerifyUIClickCallback callback) { return this; }
        public JVerifyUIConfig build() { return new JVerifyUIConfig(); }
    }
}
