/*
 * A Dialog subtype that only passes its context on to the platform Dialog and adds no content or
 * behavior.
 */
package com.obrirel.lekang.widget.picker_city;

import android.app.Dialog;
import android.content.Context;

/**
 * 底部弹出的省/市/区/街道选择框。App 只在 ChoiceFarmerMarketActivity 中声明了该类型的字段，从不创建它，
 * 所以这里只有类型本身。
 */
public class AddressBottomDialog extends Dialog {

    public AddressBottomDialog(Context context) {
        super(context);
    }
}
