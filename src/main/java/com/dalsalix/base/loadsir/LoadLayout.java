package com.dalsalix.base.loadsir;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalsalix.base.databinding.LayoutErrorBinding;
import com.dalsalix.base.databinding.LayoutLoadingBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Takes the target's place in its parent (same index and layout params) and holds the target, so
 * the loading and error layouts can be shown instead of it. The target keeps its id.
 */
public class LoadLayout extends FrameLayout {

    private final View target;
    private final View.OnClickListener onRetryClick;
    private View stateView;

    public LoadLayout(View target, View.OnClickListener onRetryClick) {
        super(target.getContext());
        this.target = target;
        this.onRetryClick = onRetryClick;
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof RefreshLayout) {
            // A refresh layout lays out only the content it knows, so it is told of the swap.
            ((RefreshLayout) parent).setRefreshContent(this);
        } else {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(this, index, params);
        }
        addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        showState(LayoutLoadingBinding.inflate(LayoutInflater.from(getContext()), this, false).getRoot());
    }

    /**
     * 错误页：显示message，点击重试回调onRetryClick
     */
    public void showFailure(String message) {
        LayoutErrorBinding binding = LayoutErrorBinding.inflate(LayoutInflater.from(getContext()), this, false);
        binding.tvMessage.setText(message);
        binding.tvRetry.setOnClickListener(onRetryClick);
        showState(binding.getRoot());
    }

    public void showContent() {
        removeView(stateView);
        stateView = null;
        target.setVisibility(VISIBLE);
    }

    private void showState(View view) {
        removeView(stateView);
        stateView = view;
        target.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
