/*
 * Draws a divider after every item of a linear list: below each item in a vertical list and to its
 * right otherwise. It uses the theme's android:listDivider drawable unless another is set later.
 * getItemOffsets reserves the divider's intrinsic size plus the margins on that side, and onDraw
 * paints the divider inside that reserved band, inset by the margins. With no drawable, nothing is
 * reserved or drawn.
 */
package com.dalsalix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线：画在每个 item 之后（竖直列表在下方，水平列表在右侧），可设置四边缩进
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private Drawable divider;
    private int marginLeft, marginTop, marginRight, marginBottom;

    public MyDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(@NonNull Drawable drawable) {
        divider = drawable;
    }

    public void setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Any orientation value other than VERTICAL is drawn as horizontal.
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Decorated bounds include the reserved band, and adding the translation keeps the
                // divider moving with animated items. For example, a 2px divider with margins of 8
                // top and bottom reserves 18px and is drawn from 10px to 8px above the band's
                // bottom.
                int bottom = bounds.bottom + Math.round(child.getTranslationY()) - marginBottom;
                divider.setBounds(parent.getPaddingLeft() + marginLeft, bottom - divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight() - marginRight, bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX()) - marginRight;
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop() + marginTop,
                        right, parent.getHeight() - parent.getPaddingBottom() - marginBottom);
            }
            // The last item gets a divider too, since every child is drawn.
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            outRect.setEmpty();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight() + marginTop + marginBottom);
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth() + marginLeft + marginRight, 0);
        }
    }
}
