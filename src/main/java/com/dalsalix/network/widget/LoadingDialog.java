/*
 * Plain Dialog without a title bar whose content is the view_dialog binding; show(String) sets the
 * text view's message before showing.
 */
package com.dalsalix.network.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dalsalix.network.databinding.ViewDialogBinding;

/**
 * 加载弹窗(view_dialog)：进度条和提示文字
 */
public class LoadingDialog extends Dialog {

    private final ViewDialogBinding binding;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ViewDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Taps outside never dismiss it; only setCancelable controls whether Back cancels it.
        setCanceledOnTouchOutside(false);
    }

    public void show(String message) {
        setMessage(message);
        show();
    }

    public void setMessage(String message) {
        binding.messageTextView.setText(message);
    }
}
