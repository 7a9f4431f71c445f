/*
 * Registers com.tencent.mm with Robolectric's package manager, so a check for an installed,
 * correctly signed WeChat passes.
 */
package com.obrirel.lekang;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.robolectric.util.ReflectionHelpers;

/** Test helper: the WeChat app, installed with the signature the served WeChat SDK checks for. */
final class WeChatApp {
    static final String PACKAGE = "com.tencent.mm";

    private WeChatApp() {
    }

    static void install(Context app) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = PACKAGE;
        // The signature is read by reflection from the SDK class on the test class path, so it
        // matches whatever that SDK compares against.
        weChat.signatures = new Signature[]{new Signature(ReflectionHelpers.<String>getStaticField(ReflectionHelpers.loadClass(
                WeChatApp.class.getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }
}
