/*
 * Reserves a fixed gap around each RecyclerView item on whichever of the four sides are switched
 * on; every item gets the same offsets, whatever its position in the list.
 */
package com.dalsalix.common.flowlayout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 给每个 item 的指定边（左、上、右、下）留出 space 的间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean left;
    private final boolean top;
    private final boolean right;
    private final boolean bottom;

    public SpaceItemDecoration(int space, boolean left, boolean top, boolean right, boolean bottom) {
        this.space = space;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Sides that are off get 0. Because neighbours each add their own gap, turning on both
        // left and right with space 10 leaves 20 between two items.
        outRect.set(left ? space : 0, top ? space : 0, right ? space : 0, bottom ? space : 0);
    }
}
