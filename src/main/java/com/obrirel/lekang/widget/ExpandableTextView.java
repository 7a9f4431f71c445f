/*
 * A vertical layout that shows a text at most two lines high, with a toggle button when it runs
 * longer. setText marks a relayout; the next measure pass measures the full text, records the
 * collapsed and expanded pixel heights from the text layout, and caps the TextView with
 * setMaxHeight. Clicks only switch between the two stored heights and report the new state, so the
 * heights are measured once per text. The inflated layout must contain both child views, since
 * they are looked up only after inflation.
 */
package com.obrirel.lekang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrirel.lekang.R;

/**
 * 可展开/收起的文本。子 View 由布局提供：expandable_text（TextView）和 expand_collapse（ImageButton）。
 * 超过 MAX_COLLAPSED_LINES 行时显示按钮，默认收起；高度用 TextView 的 maxHeight 控制。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 2;

    private TextView mTv;
    private ImageButton mButton;
    private boolean mCollapsed = true;
    /** 文字变了，下次测量时重新计算收起/展开高度 */
    private boolean mRelayout;
    private int mCollapsedHeight;
    private int mExpandedHeight;
    private OnExpandStateChangeListener mListener;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTv = findViewById(R.id.expandable_text);
        mButton = findViewById(R.id.expand_collapse);
        mButton.setImageResource(R.drawable.ic_expandable_tv_down);
        mButton.setOnClickListener(this);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * Needs onFinishInflate to have run, since mButton and mTv are used directly; every new text
     * starts collapsed.
     */
    public void setText(CharSequence text) {
        mRelayout = true;
        mCollapsed = true;
        mButton.setImageResource(R.drawable.ic_expandable_tv_down);
        mTv.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        mButton.setImageResource(mCollapsed ? R.drawable.ic_expandable_tv_down : R.drawable.ic_expandable_tv_up);
        // setMaxHeight requests its own layout; mRelayout is false by now, so onMeasure takes the
        // plain path and the stored heights are reused.
        mTv.setMaxHeight(mCollapsed ? mCollapsedHeight : mExpandedHeight);
        if (mListener != null) {
            mListener.onExpandStateChanged(mTv, !mCollapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A GONE view keeps mRelayout set, so the heights are computed once it is shown.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // 先按全文测量，得到行数
        mButton.setVisibility(GONE);
        // setMaxLines replaces any earlier max-height cap, so this pass measures every line of the
        // new text.
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Short text leaves the button hidden and the text uncapped.
        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        int padding = mTv.getCompoundPaddingTop() + mTv.getCompoundPaddingBottom();
        // getLineTop(n) is the bottom of line n; with 40px lines and 10px of padding, five lines
        // give 210 expanded and 90 collapsed.
        mExpandedHeight = mTv.getLayout().getLineTop(mTv.getLineCount()) + padding;
        mCollapsedHeight = mTv.getLayout().getLineTop(MAX_COLLAPSED_LINES) + padding;
        mTv.setMaxHeight(mCollapsed ? mCollapsedHeight : mExpandedHeight);
        mButton.setVisibility(VISIBLE);
        // Measured again so the new cap and the visible button take effect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
