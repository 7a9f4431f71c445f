/*
 * A horizontal row of star images built once in the constructor from android:numStars (default 5)
 * and android:rating (default 0). When android:clickable is set, tapping star n sets the rating to
 * n and passes n to the listener; calling setRating directly never notifies.
 */
package com.dalsalix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 星级评分：星数取 android:numStars（默认 5），初始分取 android:rating；android:clickable 为 true 时点第 n 颗星评 n 分
 */
public class RatingBar extends LinearLayout {

    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.numStars, android.R.attr.rating});
        int numStars = a.getInt(0, 5);
        float rating = a.getFloat(1, 0);
        a.recycle();
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(context);
            // Reads the clickable state that the View constructor already took from the
            // attributes, so clickability is fixed at creation.
            if (isClickable()) {
                final int count = i + 1;
                star.setOnClickListener(v -> {
                    setRating(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(count);
                    }
                });
            }
            addView(star);
        }
        setRating(rating);
    }

    /** 四舍五入到整颗星 */
    public void setRating(float rating) {
        // Rounds half up: 3.5 lights 4 stars and 2.4 lights 2. Values above the star count light
        // all stars, and negative values light none.
        int full = Math.round(rating);
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < full ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
