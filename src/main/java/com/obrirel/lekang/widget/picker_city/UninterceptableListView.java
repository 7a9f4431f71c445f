/*
 * A ListView that, on every touch event it handles, asks its parent chain not to intercept, so an
 * enclosing scrolling container does not take over the gesture.
 */
package com.obrirel.lekang.widget.picker_city;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 触摸时禁止父容器拦截事件，使列表在可滑动的父容器里也能自己滚动
 */
public class UninterceptableListView extends ListView {

    public UninterceptableListView(Context context) {
        super(context);
    }

    public UninterceptableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UninterceptableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Asked again on every event, because a ViewGroup resets this request when a new gesture
        // starts.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}
