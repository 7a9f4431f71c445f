/*
 * A RelativeLayout that is measured with its width constraints applied to its height as well.
 */
package com.dalsalix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 正方形的 RelativeLayout：高度等于宽度
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions measures the height under the same limits;
        // with an exact 300 px width the layout is also 300 px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
