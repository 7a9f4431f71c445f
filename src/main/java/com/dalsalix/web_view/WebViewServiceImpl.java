/*
 * Registered with @AutoService under IWebViewService so ServiceLoader can find it; both methods
 * open WebViewActivity by putting the page settings into intent extras under the activity's keys.
 */
package com.dalsalix.web_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalsalix.common.autoservice.IWebViewService;
import com.google.auto.service.AutoService;

/**
 * IWebViewService 的实现，打开 WebViewActivity
 */
@AutoService(IWebViewService.class)
public class WebViewServiceImpl implements IWebViewService {

    @Override
    public void startWebViewActivity(Context context, String url, String title, boolean isShowActionBar, boolean canNativeRefresh) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.KEY_URL, url);
        intent.putExtra(WebViewActivity.KEY_TITLE, title);
        intent.putExtra(WebViewActivity.KEY_SHOW_ACTION_BAR, isShowActionBar);
        intent.putExtra(WebViewActivity.KEY_CAN_NATIVE_REFRESH, canNativeRefresh);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void startWebViewActivityOnlyBack(Context context, String url, String title) {
        // Shows the action bar with its back arrow and disables pull to refresh.
        startWebViewActivity(context, url, title, true, false);
    }
}
