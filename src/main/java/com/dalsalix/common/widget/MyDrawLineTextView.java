/*
 * A text view that draws its text struck through and anti-aliased, ORing these flags into the
 * existing paint flags so the other flags are kept.
 */
package com.dalsalix.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带删除线的文字（原价）
 */
public class MyDrawLineTextView extends AppCompatTextView {

    public MyDrawLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
