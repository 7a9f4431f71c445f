/*
 * Lays out items as pages of rows × columns, filling each page left to right then top to bottom,
 * with pages placed one after another horizontally or vertically. A single pixel offset along the
 * paging direction drives everything: layout subtracts it from each page's origin, scroll
 * callbacks clamp and consume it, and page indexes come from dividing it by the page length, the
 * usable width or height. PagerGridSnapHelper reads the package-private helpers to stop on page
 * boundaries, and PageListener hears when the page count or the nearest page changes.
 */
package com.dalsalix.common.widget.pagerlayoutmanager;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分页网格：每页 rows 行 columns 列，按页横向（HORIZONTAL）或竖向（VERTICAL）排列。
 * 配合 PagerGridSnapHelper 整页滑动，页数和当前页通过 PageListener 通知。
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private final int orientation;
    /**
     * Scroll distance from the start of page 0, kept within [0, (pageCount − 1) × pageLength] by
     * scrollBy.
     */
    private int offset;
    /**
     * Starts at -1 so the first count computed in layout, even 0, always differs and is reported.
     */
    private int pageCount = -1;
    /**
     * Starts at -1 so the first page found after layout is reported as selected once there is at
     * least one page.
     */
    private int currentPage = -1;
    /**
     * Page requested by scrollToPosition, applied at the next layout that has a non-zero page
     * length, then reset to -1.
     */
    private int pendingPage = -1;
    private PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** 高度不固定时按第一个 item 的高度乘以行数 */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        // Only when the parent does not fix the height and there is at least one item: the first
        // item is measured at one column's width and its height sizes the whole grid.
        if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY && state.getItemCount() > 0) {
            View first = recycler.getViewForPosition(0);
            first.measure(View.MeasureSpec.makeMeasureSpec((width - getPaddingLeft() - getPaddingRight()) / columns, View.MeasureSpec.EXACTLY),
                    getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, 0, first.getLayoutParams().height, true));
            // A 90 px tall first item with 3 rows and 8 px top and bottom padding gives 90 × 3 +
            // 16 = 286 px.
            height = first.getMeasuredHeight() * rows + getPaddingTop() + getPaddingBottom();
            // The view was only borrowed for measuring, so it goes back to the recycler.
            recycler.recycleView(first);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every child is detached and rebound on each pass, and all items are laid out rather than
        // just the visible page, so scrolling only shifts existing children.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // Integer division: 1000 px of usable width with 3 columns gives 333 px items and leaves 1
        // px unused.
        int itemWidth = getUsableWidth() / columns;
        int itemHeight = getUsableHeight() / rows;
        // The page length is 0 before the view has a size, so the pending page waits for a layout
        // with real dimensions.
        if (pendingPage >= 0 && getPageLength() > 0) {
            offset = pendingPage * getPageLength();
            pendingPage = -1;
        }
        // Caps the offset at the last page's start so fewer items cannot leave the view scrolled
        // past the end; 10 items in pages of 4 make 3 pages, so the cap is 2 × pageLength.
        offset = Math.min(offset, Math.max(0, ((itemCount + getPageSize() - 1) / getPageSize() - 1) * getPageLength()));
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
            // With 2 rows × 4 columns (page size 8), item 9 is on page 1 at index 1, which is row
            // 0, column 1.
            int page = i / getPageSize();
            int index = i % getPageSize();
            int left = getPaddingLeft() + index % columns * itemWidth;
            int top = getPaddingTop() + index / columns * itemHeight;
            if (orientation == HORIZONTAL) {
                // Page n starts n usable widths to the right, and the whole grid is shifted back
                // by the scroll offset.
                left += page * getUsableWidth() - offset;
            } else {
                top += page * getUsableHeight() - offset;
            }
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
        }
        // Ceiling division: 10 items in pages of 4 give 3 pages, and 0 items give 0.
        int newPageCount = (itemCount + getPageSize() - 1) / getPageSize();
        if (newPageCount != pageCount) {
            pageCount = newPageCount;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(pageCount);
            }
        }
        updateCurrentPage();
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the part of dx that keeps the offset in range is applied and returned, which tells
        // RecyclerView when an edge is reached.
        int consumed = scrollBy(dx);
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = scrollBy(dy);
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // The offset is set now, capped at the last page's start, and pendingPage re-derives it at
        // the next layout in case the page length is still 0 here.
        offset = Math.min(getPageIndexByPosition(position) * getPageLength(), getMaxOffset());
        pendingPage = getPageIndexByPosition(position);
        requestLayout();
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Page selection is reported only when scrolling comes to rest, not on every frame.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updateCurrentPage();
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] distance = getSnapOffset(targetPosition);
        // The smooth scroller needs only a direction: -1, 0 or 1 along the paging axis.
        return new PointF(Integer.signum(distance[0]), Integer.signum(distance[1]));
    }

    int getPageIndexByPosition(int position) {
        return position / getPageSize();
    }

    /** 滑到 position 所在页还需滚动的距离 {x, y} */
    int[] getSnapOffset(int position) {
        // With page length 1000 and offset 1300, a position on page 2 still needs 2000 − 1300 =
        // 700 px.
        int distance = getPageIndexByPosition(position) * getPageLength() - offset;
        return orientation == HORIZONTAL ? new int[]{distance, 0} : new int[]{0, distance};
    }

    /** 离当前滚动位置最近的一页的第一个 item 的位置 */
    int getNearestPageFirstPosition() {
        return getNearestPageIndex() * getPageSize();
    }

    /** 当前页（按滚动位置向下取整） */
    int getCurrentPageIndex() {
        int length = getPageLength();
        // Rounds down: offset 1300 with length 1000 is page 1.
        return length == 0 ? 0 : offset / length;
    }

    int getPageSize() {
        return rows * columns;
    }

    int getPageCount() {
        // Hides the -1 held before the first layout.
        return Math.max(pageCount, 0);
    }

    private int scrollBy(int delta) {
        int newOffset = Math.max(0, Math.min(offset + delta, getMaxOffset()));
        int consumed = newOffset - offset;
        offset = newOffset;
        return consumed;
    }

    private void updateCurrentPage() {
        int page = getNearestPageIndex();
        if (page != currentPage && pageCount > 0) {
            currentPage = page;
            if (pageListener != null) {
                pageListener.onPageSelect(currentPage);
            }
        }
    }

    private int getNearestPageIndex() {
        int length = getPageLength();
        // Rounds to the nearest page: offset 1600 with length 1000 gives page 2, and 1400 gives
        // page 1.
        return length == 0 ? 0 : Math.round((float) offset / length);
    }

    private int getMaxOffset() {
        // Zero when there is at most one page, so a single page cannot scroll.
        return Math.max(0, (getPageCount() - 1) * getPageLength());
    }

    private int getPageLength() {
        return orientation == HORIZONTAL ? getUsableWidth() : getUsableHeight();
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public interface PageListener {
        /** 页数变化 */
        void onPageSizeChanged(int pageSize);

        /** 选中页（从 0 开始） */
        void onPageSelect(int pageIndex);
    }
}
