/*
 * Shows a bottom sheet for choosing how to pay a given amount, with three option rows each tied to
 * a checkbox, plus submit and close controls. The popup itself is the click listener for all of
 * these. onClick keeps currentPayWay, currentPayWayName and the checkboxes in step, and submit
 * saves the int code under "PopupPayWayType". The next instance reads that code back and
 * preselects it by replaying a click on the matching row. Outside taps are ignored, and with
 * autoDismiss false the caller must dismiss after onItem or onClose.
 */
package com.obrirel.lekang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsalix.base.preference.PreferenceBasicUtil;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.OrderPayWay;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopupPayWay extends BasePopupWindow implements View.OnClickListener {
    public static final int PAY_CANCEL = -1;
    public static final String PAY_CANCEL_NAME = "";
    /**
     * The int codes are what gets saved in preferences, and the name strings are what onItem
     * passes on; YUN_SAN_FU_PAY has no name constant.
     */
    public static final int ALI_PAY = 1;
    public static final String ALI_PAY_NAME = "ALIPAY";
    public static final int WEI_XIN_PAY = 2;
    public static final String WECHAT_PAY_NAME = "WECHAT_PAY";
    public static final int YUN_SAN_FU_PAY = 3;

    private RelativeLayout rlWeixin, rlAliPay , rl_yun_san_fu;

    private CheckBox checkBox1,checkBox2,checkBox3;

    private TextView tvPrice, tvError, stvSubmit;
    private LinearLayout llWays, llProgress;
    private OrderPayWay wayWeixin, wayAlipay;
    /**
     * Starting values only; the constructor replaces currentPayWay with the saved code.
     */
    private int currentPayWay = ALI_PAY;
    private String currentPayWayName = ALI_PAY_NAME;
    private Context context;
    private boolean autoDismiss = true;
    private onItemListener listener;

    @SuppressLint("DefaultLocale")
    public PopupPayWay(Context context, boolean autoDismiss, double money, onItemListener l) {
        super(context);
        // Runs onViewCreated, which binds the views and registers this class as their click
        // listener; the performClick calls below need both.
        setContentView(R.layout.view_popupwindow_pay_way);
        this.context = context;
        listener = l;
        this.autoDismiss = autoDismiss;
        setOverlayStatusbar(true);
        setOutSideDismiss(false);
        // Two decimals in the device default locale: 99.5 shows as 99.50.
        tvPrice.setText(String.format("%.2f",money));


        // Defaults to ALI_PAY on first use. performClick goes through onClick, so code, name and
        // checkboxes are set exactly as by a tap. A saved value other than 1, 2 or 3 matches no
        // case: currentPayWay keeps that value, the name stays ALIPAY and no box is checked.
        int type = PreferenceBasicUtil.getInstance().getInt("PopupPayWayType", ALI_PAY);
        currentPayWay = type;
        switch (type){
            case ALI_PAY:
                rlAliPay.performClick();
                break;
            case WEI_XIN_PAY:
                rlWeixin.performClick();
                break;
            case YUN_SAN_FU_PAY:
                rl_yun_san_fu.performClick();
                break;
        }
        getWay();
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        checkBox1 = contentView.findViewById(R.id.cb_01);
        checkBox2 = contentView.findViewById(R.id.cb_02);
        checkBox3 = contentView.findViewById(R.id.cb_03);
        tvPrice = contentView.findViewById(R.id.tv_price);
        rlAliPay = contentView.findViewById(R.id.rl_ali_pay);
        rlWeixin = contentView.findViewById(R.id.rl_we_xin);
        rl_yun_san_fu = contentView.findViewById(R.id.rl_yun_san_fu);
        llWays = contentView.findViewById(R.id.ll_way);
        llProgress = contentView.findViewById(R.id.ll_progress);
        tvError = contentView.findViewById(R.id.tv_error);
        stvSubmit = contentView.findViewById(R.id.tv_bottom_title);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        contentView.findViewById(R.id.rl_ali_pay).setOnClickListener(this);
        contentView.findViewById(R.id.rl_we_xin).setOnClickListener(this);
        contentView.findViewById(R.id.rl_yun_san_fu).setOnClickListener(this);
        contentView.findViewById(R.id.tv_bottom_title).setOnClickListener(this);
    }

    private void getWay() {
        // The loading state is shown and hidden within the same call, so only the option list is
        // visible when it returns; the third row's visibility is left to the layout.
        llWays.setVisibility(View.GONE);
        llProgress.setVisibility(View.VISIBLE);
        tvError.setText("加载中...");

        llProgress.setVisibility(View.GONE);
        llWays.setVisibility(View.VISIBLE);

        rlWeixin.setVisibility(View.VISIBLE);
        rlAliPay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Close reports onClose first, then dismisses only when autoDismiss is set.
        if(view.getId() == R.id.iv_close){
            if (listener != null) {
                listener.onClose();
            }
            if (autoDismiss) {
                dismiss();
            }
        } else if(view.getId() == R.id.rl_ali_pay){
            currentPayWay = ALI_PAY;
            currentPayWayName = ALI_PAY_NAME;
            checkBox1.setChecked(true);
            checkBox2.setChecked(false);
            checkBox3.setChecked(false);
        } else if(view.getId() == R.id.rl_we_xin){
            currentPayWay = WEI_XIN_PAY;
            currentPayWayName = WECHAT_PAY_NAME;
            checkBox1.setChecked(false);
            checkBox2.setChecked(true);
            checkBox3.setChecked(false);
        } else if(view.getId() == R.id.rl_yun_san_fu){
            // Only the code changes here; currentPayWayName keeps the name from the previous
            // selection.
            currentPayWay = YUN_SAN_FU_PAY;
            checkBox1.setChecked(false);
            checkBox2.setChecked(false);
            checkBox3.setChecked(true);
        } else if(view.getId() == R.id.tv_bottom_title){
            // The choice is saved only when a listener exists, so a popup without a listener never
            // changes the preselection.
            if (listener != null) {
                PreferenceBasicUtil.getInstance().setInt("PopupPayWayType",currentPayWay);
                listener.onItem(currentPayWayName);
            }
            if (autoDismiss) {
                dismiss();
            }
        }
    }


    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.BOTTOM))
                .toShow();
    }


    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .to(Direction.BOTTOM))
                .toShow();
    }


    /**
     * onItem gets the chosen name on submit; onClose fires when the close icon is tapped.
     */
    public interface onItemListener {
        void onItem(String wayName);
        void onClose();
    }


}
