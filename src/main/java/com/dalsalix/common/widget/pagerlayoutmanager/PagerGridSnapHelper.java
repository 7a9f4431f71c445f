/*
 * Makes a RecyclerView using PagerGridLayoutManager stop on whole pages. After a drag settles,
 * SnapHelper asks findSnapView for the first item of the nearest page and
 * calculateDistanceToFinalSnap for how far to scroll it into place; on a fling,
 * findTargetSnapPosition picks the page. Any other layout manager gets no snapping.
 */
package com.dalsalix.common.widget.pagerlayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 配合 PagerGridLayoutManager 整页滑动：松手时停到最近的一页，快速滑动时翻到上一页或下一页
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return new int[2];
        }
        return ((PagerGridLayoutManager) layoutManager).getSnapOffset(layoutManager.getPosition(targetView));
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        return layoutManager.findViewByPosition(((PagerGridLayoutManager) layoutManager).getNearestPageFirstPosition());
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || layoutManager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        // Starts from the page the offset has reached, rounded down, so a backward or
        // zero-velocity fling that has moved into the previous page lands on that page's start.
        int page = manager.getCurrentPageIndex();
        if (velocity > 0) {
            // A forward fling goes one page past that, capped at the last page: offset 1300 with
            // length 1000 and 3 pages targets page 2.
            page = Math.min(page + 1, manager.getPageCount() - 1);
        }
        return page * manager.getPageSize();
    }
}
