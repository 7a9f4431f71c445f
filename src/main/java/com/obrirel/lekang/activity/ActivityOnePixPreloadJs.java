/*
 * Opens an invisible one-pixel, untouchable window that hosts a WebViewFragment loading the URL
 * from the launching intent, and closes itself ten seconds later through a delayed handler
 * message.
 */
package com.obrirel.lekang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalsalix.common.WeakHandler;
import com.dalsalix.web_view.WebViewFragment;

public class ActivityOnePixPreloadJs extends AppCompatActivity {

    public static final String URL = "url";

    /**
     * Any message finishes the activity; the only one sent is the 10,000 ms timer from onCreate.
     */
    private WeakHandler weakHandler = new WeakHandler(
            new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    finish();
                    return true;
                }
            }
    );

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //放在左上角
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        //不可触摸、不可获取焦点
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        //设置属性
        window.setAttributes(params);

        weakHandler.sendEmptyMessageDelayed(1, 10000);

        // Skipped on recreation because the fragment manager restores the fragment already added;
        // it is added without a container, so its view is not placed in the layout.
        if (savedInstanceState == null) {
            WebViewFragment webViewFragment = WebViewFragment.newInstance(getIntent().getStringExtra(URL), false);
            getSupportFragmentManager().beginTransaction()
                    .add(webViewFragment, "webViewFragment").commit();
        }
    }

    @Override
    public void onDestroy() {
        Log.d("ActivityOnePix", "ActivityOnePix--onDestroy()");
        // Removes the pending finish timer so it does not fire after destruction.
        weakHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
