/*
 * Row holder for the order list that keeps the countdown currently driving its pay button.
 */
package com.obrirel.lekang.adapter;

import android.os.CountDownTimer;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyOrderViewHolder extends BaseViewHolder {

    public CountDownTimer countDownTimer;

    public MyOrderViewHolder(View view) {
        super(view);
    }
}
