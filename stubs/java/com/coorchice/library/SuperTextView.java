// Stand-in for CoorChice SuperTextView (not served by the registry): a TextView painting its solid and stroke colours as background.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    /** The layout's shape background (keeping its corners) when it has one, else a plain rectangle. */
    private final GradientDrawable shape;
    private final int strokeWidth;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        shape = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        // The stroke is always about 1dp wide, and no stv_ attribute such as stv_corner or
        // stv_stroke_width is read, unlike the library.
        strokeWidth = Math.round(getResources().getDisplayMetrics().density);
    }

    public SuperTextView setSolid(int color) {
        shape.setColor(color);
        setBackground(shape);
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        shape.setStroke(strokeWidth, color);
        setBackground(shape);
        return this;
    }
}
