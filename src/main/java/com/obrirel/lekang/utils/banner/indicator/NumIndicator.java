/*
 * Draws the banner's page indicator as a rounded translucent pill showing "current/total". With at
 * most one page it keeps its parent's measured size and draws nothing; otherwise it fixes its size
 * to 40x22dp.
 */
package com.obrirel.lekang.utils.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dalsalix.base.utils.Utils;
import com.youth.banner.indicator.BaseIndicator;

public class NumIndicator extends BaseIndicator {

    public RectF rectF;

    private int width;

    private int height;

    private int radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(Utils.sp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = Utils.dp2px(40);
        height = Utils.dp2px(22);
        radius = Utils.dp2px(20);
        rectF = new RectF(0, 0, width, height);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Skipping setMeasuredDimension here leaves the size from super, matching onDraw, which
        // also draws nothing in this case.
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        mPaint.setColor(Color.parseColor("#66000000"));
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        // The int addition runs before the string is joined, so position 0 of 5 reads "1/5".
        String indicatorText = config.getCurrentPosition() + 1 + "/" + count;
        mPaint.setColor(Color.WHITE);
        // Align.CENTER centers the text on x = width / 2, and the baseline sits at 0.65 of the
        // height, about 14.3dp of 22dp.
        canvas.drawText(indicatorText, width / 2, (float) (height * 0.65), mPaint);
    }
}
