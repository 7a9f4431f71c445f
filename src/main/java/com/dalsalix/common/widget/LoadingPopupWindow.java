/*
 * A popup from the BasePopupWindow library that holds only a spinning ProgressBar, centred on a
 * transparent background. Touches outside do not dismiss it, so it has to be closed from code.
 */
package com.dalsalix.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ProgressBar;

import razerdp.basepopup.BasePopupWindow;

/**
 * 页面内加载中：居中的圆形进度条，透明背景，点外部不消失
 */
public class LoadingPopupWindow extends BasePopupWindow {

    public LoadingPopupWindow(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setPopupGravity(Gravity.CENTER);
        setBackgroundColor(Color.TRANSPARENT);
        setOutSideDismiss(false);
    }

    public void show() {
        showPopupWindow();
    }
}
