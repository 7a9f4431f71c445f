/*
 * Shows a centred toast through ToastUtils using the d_toast_customs layout. Both methods inflate
 * that layout, set its iv_icon to d_ic_toast_ok, then register the layout by resource id and
 * display the message.
 */
package com.obrirel.lekang.receiver;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;
import com.obrirel.lekang.R;

public class ToastHelper {
    private ToastHelper() {
    }

    public static void showOk(Context context, String message) {
        View toastCustoms = LayoutInflater.from(context).inflate(R.layout.d_toast_customs, null);
        ((ImageView) toastCustoms.findViewById(R.id.iv_icon))
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.d_ic_toast_ok));
        // ToastUtils keeps the view and gravity as static settings, so toasts shown elsewhere
        // afterwards also use this layout and centre position.
        ToastUtils.setView(R.layout.d_toast_customs);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(message);
    }

    public static void showOther(Context context, String message) {
        View toastCustoms = LayoutInflater.from(context).inflate(R.layout.d_toast_customs, null);
        ((ImageView) toastCustoms.findViewById(R.id.iv_icon))
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.d_ic_toast_ok));
        ToastUtils.setView(R.layout.d_toast_customs);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(message);
    }
}
