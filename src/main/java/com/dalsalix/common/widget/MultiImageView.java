/*
 * Lays out up to maxCount square thumbnails in a row, each loaded by Glide and given an equal
 * share of the width. setList rebuilds the children and then reapplies the click setting, because
 * setCanClick only wires the children present when it runs.
 */
package com.dalsalix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.dalsalix.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行缩略图：一行分成 maxCount 等份，每格一张正方形图片，最多显示 maxCount 张
 */
public class MultiImageView extends LinearLayout {

    public List<String> imagesList = new ArrayList<>();
    private boolean canClick = true;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setList(List<String> urls, int maxCount) {
        // A null list becomes empty, which clears the row; a given list is kept by reference.
        imagesList = urls == null ? new ArrayList<>() : urls;
        removeAllViews();
        // The weight sum is maxCount even when there are fewer images, so 2 images with maxCount 3
        // each take a third and the last third stays empty.
        setWeightSum(maxCount);
        int gap = Utils.dp2px(4);
        int count = Math.min(imagesList.size(), maxCount);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new SquareImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // A 4dp gap follows every slot except the last possible one.
            lp.rightMargin = i < maxCount - 1 ? gap : 0;
            addView(imageView, lp);
            Glide.with(getContext()).load(imagesList.get(i)).into(imageView);
        }
        setCanClick(canClick);
    }

    /** 不可点击时图片不拦截触摸，点击交给外层 item */
    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            // The listener is read at click time, so it can be set before or after setList.
            getChildAt(i).setOnClickListener(!canClick ? null : v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            getChildAt(i).setClickable(canClick);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position);
    }

    private static class SquareImageView extends AppCompatImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measures both sides with the width spec, which makes the view as tall as it is wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
