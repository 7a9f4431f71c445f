/*
 * A subclass under another package name that adds nothing; all wheel behaviour comes from the
 * scrollerpicker WheelView.
 */
package com.dalsalix.common.wheelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * pickerview（条件选择器、时间选择器）使用的滚轮，行为同 scrollerpicker.WheelView
 */
public class WheelView extends com.dalsalix.common.scrollerpicker.WheelView {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
