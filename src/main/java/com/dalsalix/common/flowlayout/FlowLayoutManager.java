/*
 * RecyclerView LayoutManager that lays out every item on each layout pass in wrapped rows and
 * scrolls vertically by shifting all children. onLayoutChildren records the content height in
 * totalHeight and reapplies the current scrollOffset; scrollVerticallyBy clamps scrolling to
 * between 0 and totalHeight minus the view height using that value. All items stay attached, so
 * nothing is recycled while scrolling.
 */
package com.dalsalix.common.flowlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局的 LayoutManager：item 从左到右排列，放不下时换行，整体可竖直滚动
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Pixels scrolled from the top; an item's on-screen top is its content y minus this.
     */
    private int scrollOffset;
    /**
     * Content height including top and bottom padding, set by onLayoutChildren and read by
     * scrollVerticallyBy.
     */
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Lets RecyclerView size itself for wrap_content by running this manager's layout.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every view is scrapped and re-added, so each pass starts from an empty layout.
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Widths and heights include decorations and margins, so items sit back to back
            // without overlap.
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // A first item in a row never wraps, even if it is wider than the row.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Shifted up by scrollOffset so a relayout keeps the current scroll position.
            layoutDecoratedWithMargins(view, x, y - scrollOffset, x + w, y + h - scrollOffset);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        totalHeight = y + lineHeight + getPaddingBottom();
        // 数据变少后滚动位置不能超过新的末尾
        int maxOffset = Math.max(0, totalHeight - getHeight());
        if (scrollOffset > maxOffset) {
            // Moves children down by the excess; e.g. offset 500 with maxOffset 300 shifts them
            // 200px down.
            offsetChildrenVertical(scrollOffset - maxOffset);
            scrollOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Example: totalHeight 1000, height 600, offset 350, dy 100 gives min(450, 400) = 400, so
        // 50 is consumed.
        int newOffset = Math.max(0, Math.min(scrollOffset + dy, Math.max(0, totalHeight - getHeight())));
        int consumed = newOffset - scrollOffset;
        scrollOffset = newOffset;
        // Negative because content moves opposite to the scroll; returning less than dy lets
        // RecyclerView detect the ends.
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
