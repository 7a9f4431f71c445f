/*
 * Shows a third agreement popup with plain text and two buttons. Either button stores false under
 * a fixed preference key, closes the popup and then reports the choice to the listener. The stored
 * value is the same for both answers, so only the listener learns whether the user agreed or
 * refused. Outside taps and back presses don't close it.
 */
package com.obrirel.lekang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsalix.base.preference.PreferenceBasicUtil;
import com.obrirel.lekang.R;

import razerdp.basepopup.BasePopupWindow;

public class AppAgreeDialog3 extends BasePopupWindow implements View.OnClickListener{

    private TextView content;
    private TextView stvRefuse;
    private TextView stvAgree;

    private AgreeListener listener;

    public AppAgreeDialog3(Context context, AgreeListener listener) {
        super(context);
        setContentView(R.layout.popup_app_start_agreen_3);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        content = contentView.findViewById(R.id.content);
        stvRefuse = contentView.findViewById(R.id.stv_refuse);
        stvAgree = contentView.findViewById(R.id.stv_agree);

        stvRefuse.setOnClickListener(this);
        stvAgree.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.stv_refuse:
                saveAnsweredAndDismiss();
                if (listener != null) listener.callBack(false);
                break;
            case R.id.stv_agree:
                saveAnsweredAndDismiss();
                if (listener != null) listener.callBack(true);
                break;
        }
    }

    /**
     * Runs before the callback on both paths, so the flag is saved and the popup closed whatever
     * the listener does next.
     */
    private void saveAnsweredAndDismiss(){
        PreferenceBasicUtil.getInstance().setBoolean("SP_KEY_show_first_app_agree_dialog_3",false);
        dismiss();
    }

    /**
     * This interface is separate from AppAgreeDialog1.AgreeListener even though it has the same
     * shape, so a listener for one can't be passed to the other.
     */
    public interface AgreeListener{

        void callBack(boolean results);
    }
}
