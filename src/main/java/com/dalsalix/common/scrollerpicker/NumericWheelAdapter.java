/*
 * Supplies the numbers from minValue to maxValue, inclusive, as text rows for a wheel.
 */
package com.dalsalix.common.scrollerpicker;

import android.content.Context;

/**
 * 数字滚轮适配器：依次显示 minValue..maxValue
 */
public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemsCount() {
        // The range is inclusive: 1..12 gives 12 rows, and a max below the min gives 0.
        return Math.max(0, maxValue - minValue + 1);
    }

    public String getItemText(int index) {
        // Index 0 maps to minValue, so for 1..12 index 3 shows "4".
        return String.valueOf(minValue + index);
    }
}
