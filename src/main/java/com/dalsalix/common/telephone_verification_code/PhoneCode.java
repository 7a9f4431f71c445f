/*
 * A verification code input in which a single EditText takes the typing, and after each edit its
 * characters are copied one per box into the code TextViews. The boxes that are not GONE in the
 * inflated layout set both the length cap on the EditText and the point at which the listener is
 * told input is complete.
 */
package com.dalsalix.common.telephone_verification_code;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalix.common.databinding.LayoutLicensePlateFrameBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信验证码输入框：输入框里的数字逐个显示在格子里，布局中未隐藏（非 GONE）的格子数即验证码位数，填满后回调 inputOver
 */
public class PhoneCode extends RelativeLayout {

    private final EditText editText;
    private final List<TextView> codeViews = new ArrayList<>();
    private PhoneCodeInputOverListener inputOverListener;

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutLicensePlateFrameBinding binding = LayoutLicensePlateFrameBinding.inflate(LayoutInflater.from(context), this, true);
        TextView[] views = {binding.itemCodeIv1, binding.itemCodeIv2, binding.itemCodeIv3, binding.itemCodeIv4,
                binding.itemCodeIv5, binding.itemCodeIv6, binding.itemCodeIv7, binding.itemCodeIv8};
        // Only boxes that are visible or INVISIBLE at inflation count, so hiding two of the eight
        // in the layout gives a six-digit code.
        for (TextView view : views) {
            if (view.getVisibility() != View.GONE) {
                codeViews.add(view);
            }
        }
        editText = binding.itemEdittext;
        // Caps the text at the box count, so afterTextChanged never sees more characters than
        // there are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeViews.size())});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < codeViews.size(); i++) {
                    // Boxes past the end of the text are cleared, so deleting a digit empties its
                    // box.
                    codeViews.get(i).setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires on every edit that leaves the text full, not just the first; for example,
                // replacing one digit of a complete code fires it again.
                if (s.length() == codeViews.size() && inputOverListener != null) {
                    inputOverListener.inputOver();
                }
            }
        });
    }

    public void setInputOverListener(PhoneCodeInputOverListener inputOverListener) {
        this.inputOverListener = inputOverListener;
    }

    public String getPhoneCode() {
        return editText.getText().toString();
    }

    public interface PhoneCodeInputOverListener {
        void inputOver();
    }
}
