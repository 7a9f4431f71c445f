/*
 * Adds no behaviour to AppCompatTextView; its look comes only from the layout attributes applied
 * to it.
 */
package com.dalsalix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 价格文字，样式由布局设置
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
