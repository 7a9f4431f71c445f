/*
 * A GridLayoutManager that never scrolls vertically, so vertical drags are left for an enclosing
 * scroll container.
 */
package com.dalsalix.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 放在 ScrollView 中使用的网格：高度为 wrap_content 时由 RecyclerView 的自动测量量出全部 item，列表自身不滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Always false, whatever the orientation or the content height.
        return false;
    }
}
