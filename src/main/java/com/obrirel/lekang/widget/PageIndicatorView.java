/*
 * A horizontal row of dots, one per page, where the dot at the selected index gets the green
 * circle and the rest the gray one. initIndicator rebuilds the row and selects page 0;
 * setSelectedPage only repaints the existing dots.
 */
package com.obrirel.lekang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsalix.base.utils.Utils;
import com.obrirel.lekang.R;

/**
 * 分页指示点：每页一个圆点，当前页为绿色
 */
public class PageIndicatorView extends LinearLayout {

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 按页数重新生成圆点，选中第一页
     */
    public void initIndicator(int pageCount) {
        removeAllViews();
        // 6dp dots with 4dp on each side, so neighbouring dots sit 8dp apart.
        int size = Utils.dp2px(6);
        int margin = Utils.dp2px(4);
        // A pageCount of 0 or less leaves the row empty.
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            addView(dot);
        }
        setSelectedPage(0);
    }

    public void setSelectedPage(int page) {
        // A page outside 0..childCount-1 leaves every dot gray.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(i == page ? R.drawable.shape_circle_green : R.drawable.shape_circle_gray);
        }
    }
}
