// Stand-in for chrisbanes PhotoView (not served by the registry): an ImageView whose picture is scaled about its centre.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fits the picture in the view (scale 1) and zooms it by scale about the centre; no animation. */
    public void setScale(float scale, boolean animate) {
        // Unlike the library, the animate flag is ignored and the scale is not checked against the
        // minimum and maximum scales.
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        matrix.postScale(scale, scale, width / 2, height / 2);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
