package com.obrirel.lekang.widget.picker_city;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.obrirel.lekang.databinding.AddressSelectorBinding;

/**
 * 底部弹出的省/市/区/街道选择框，内容为 address_selector 布局
 */
public class AddressBottomDialog extends Dialog {

    public AddressBottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AddressSelectorBinding binding = AddressSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
