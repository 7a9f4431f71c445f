/*
 * Lets each row of a RecyclerView be dragged left to reveal a menu held as the row's last child,
 * keeping at most one row open. onInterceptTouchEvent records the press and the row under it,
 * closes any other open row, and takes over the gesture once a move is mostly horizontal and
 * beyond touch slop. onTouchEvent then scrolls that row's content and, on release, opens or closes
 * it at half the menu width. touchedItem, openedItem and the sliding flag are shared by both
 * handlers and by openMenu and closeMenu.
 */
package com.dalsalix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * item 可侧滑出菜单的 RecyclerView。item 根布局为横向 LinearLayout：内容占满一行，最后一个子 View 为菜单
 * （放在屏幕外，需固定宽度）。左滑超过菜单一半宽度时展开，否则收起；同一时间只展开一个。
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Smallest move in pixels that counts as a drag, read from ViewConfiguration so it scales with
     * screen density.
     */
    private final int touchSlop;
    private ViewGroup touchedItem;
    private ViewGroup openedItem;
    /**
     * downX and downY are the press point, used to compare total horizontal and vertical travel;
     * lastX is the previous move position, so each move scrolls the row by its own delta.
     */
    private float downX, downY, lastX;
    /**
     * True only from interception of a horizontal drag until the matching up or cancel; while
     * false, onTouchEvent leaves the event to RecyclerView's normal scrolling.
     */
    private boolean sliding;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                View child = findChildViewUnder(e.getX(), e.getY());
                touchedItem = child instanceof ViewGroup ? (ViewGroup) child : null;
                // A press anywhere but the open row, including empty space where touchedItem is
                // null, snaps the open row shut.
                if (openedItem != null && openedItem != touchedItem) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - downX);
                // Intercept only when a row is under the finger and the move is more horizontal
                // than vertical: with slop 8, moving 20 px across and 5 px down starts a slide,
                // while 20 across and 30 down is left to vertical scrolling.
                if (touchedItem != null && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                    sliding = true;
                    // Resetting lastX here makes the first scroll delta start from the intercept
                    // point rather than from the press.
                    lastX = e.getX();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding) {
            return super.onTouchEvent(e);
        }
        int menuWidth = getMenuWidth(touchedItem);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // scrollX grows as the finger moves left: the finger going from 300 to 280 adds 20
                // px to the row's scroll.
                int scrollX = (int) (touchedItem.getScrollX() + lastX - e.getX());
                // Clamping to [0, menuWidth] keeps content from moving right of its start or past
                // the full menu; with a 120 px menu, a request of 150 stays at 120.
                touchedItem.scrollTo(Math.max(0, Math.min(scrollX, menuWidth)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                // With a 120 px menu, a release past 60 px opens the row; 60 or less scrolls it
                // back to 0.
                if (touchedItem.getScrollX() > menuWidth / 2) {
                    openMenu();
                } else {
                    touchedItem.scrollTo(0, 0);
                    // Closing the row that was open also clears openedItem, so a later press does
                    // not try to close it again.
                    if (openedItem == touchedItem) {
                        openedItem = null;
                    }
                }
                break;
        }
        return true;
    }

    /** 展开最近一次按下的 item 的菜单 */
    public void openMenu() {
        if (touchedItem == null) {
            return;
        }
        // Closing another open row first keeps at most one row open.
        if (openedItem != null && openedItem != touchedItem) {
            closeMenu();
        }
        touchedItem.scrollTo(getMenuWidth(touchedItem), 0);
        openedItem = touchedItem;
    }

    public void closeMenu() {
        if (openedItem != null) {
            openedItem.scrollTo(0, 0);
            openedItem = null;
        }
    }

    /**
     * Menu width is the measured width of the last child; a row with one or no child has width 0
     * and so can never slide.
     */
    private int getMenuWidth(ViewGroup item) {
        return item.getChildCount() > 1 ? item.getChildAt(item.getChildCount() - 1).getWidth() : 0;
    }
}
