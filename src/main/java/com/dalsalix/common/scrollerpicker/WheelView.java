/*
 * A vertical number wheel that draws rows from a NumericWheelAdapter around a highlighted centre
 * row and lets the user drag to change that row. Touch moves accumulate in scrollingOffset, which
 * shifts every drawn row. Once the offset passes half a row, onTouchEvent calls setCurrentItem and
 * pulls the offset back by one row height, so the current item changes without a jump. After
 * setup, setCurrentItem is the only path that both changes the index and notifies listeners. With
 * no adapter the count is 0, and drawing and touch handling are skipped.
 */
package com.dalsalix.common.scrollerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalsalix.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示 5 行，中间一行为当前项；上下拖动切换当前项，松手后停在最近的一项。
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private NumericWheelAdapter viewAdapter;
    private int currentItem;
    private boolean isCyclic;
    /**
     * Copied before each notification in setCurrentItem, so a listener may add or remove listeners
     * while it is being called.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    // 拖动中尚未换项的偏移量（像素，向下为正）
    private float scrollingOffset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(Utils.sp2px(18));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    /** 更换数据；当前项超出新范围时落到最后一项 */
    public void setViewAdapter(NumericWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        int count = getItemsCount();
        if (currentItem >= count) {
            // Clamps without notifying listeners. For example, current index 20 with a new 1..12
            // adapter becomes 11, and an empty adapter gives 0.
            currentItem = Math.max(0, count - 1);
        }
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** 越界时循环滚轮取模，非循环滚轮忽略；当前项改变时通知监听 */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps a cyclic wheel: with 12 items, -1 becomes 11 and 12 becomes 0.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private float getItemHeight() {
        // Before layout the height is 0, so a row of twice the text size is assumed. After layout
        // the view height is split evenly into five rows.
        return getHeight() > 0 ? (float) getHeight() / VISIBLE_ITEMS : textPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wide enough for four digits plus padding, and tall enough for five rows of twice the
        // text size, unless the parent's spec forces other values.
        int width = (int) (textPaint.measureText("0000") + getPaddingLeft() + getPaddingRight());
        int height = (int) (textPaint.getTextSize() * 2 * VISIBLE_ITEMS);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Draws one extra row beyond each edge of the five, so a row being dragged in from above
        // or below is already visible.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting the average of ascent and descent puts the text's vertical centre on y
            // rather than its baseline.
            canvas.drawText(viewAdapter.getItemText(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
        // These two lines bound the centre row and are one row height apart.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps an enclosing scroll container from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollingOffset += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = getItemHeight();
                // 向下拖过半行换到上一项，向上拖过半行换到下一项
                while (scrollingOffset > itemHeight / 2) {
                    if (!isCyclic && currentItem == 0) {
                        scrollingOffset = 0;
                        break;
                    }
                    setCurrentItem(currentItem - 1);
                    scrollingOffset -= itemHeight;
                }
                while (scrollingOffset < -itemHeight / 2) {
                    // Same stop at the last row of a non-cyclic wheel.
                    if (!isCyclic && currentItem == getItemsCount() - 1) {
                        scrollingOffset = 0;
                        break;
                    }
                    setCurrentItem(currentItem + 1);
                    scrollingOffset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the offset snaps to 0 and the wheel stays on whatever row is current;
                // no settling animation runs.
                scrollingOffset = 0;
                invalidate();
                break;
        }
        // Consuming every event keeps the later MOVE and UP events of the gesture coming here.
        return true;
    }
}
