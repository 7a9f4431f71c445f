/*
 * Builds a two-button alert dialog from the dialog_alter_ios layout. The constructor only stores
 * the context and default display. builder() must run next: it inflates the layout, hides every
 * part, creates the Dialog and sets fields that every other setter uses. The setters store text
 * and listeners and raise show flags. show() then calls setLayout, which turns those flags into
 * visibility and padding before showing the dialog. Flags only ever go from false to true, so a
 * part once requested stays visible.
 */
package com.dalsalix.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dalsalix.base.utils.Utils;
import com.dalsalix.common.R;

/**
 * alertDialog 仿IOS
 */
public class AlertIOSDialog {

    private Context mContext;
    private Dialog mDialog;
    private Display mDisplay;
    private LinearLayout mllAlterIOSDialog;
    private LinearLayout mllButton;
    private View mvLine;
    private View mvLine2;
    private TextView mtvTitle;
    private TextView mtvMsg;
    private TextView mtvPositive;
    private TextView mtvNegative;

    private boolean mShowTitle = false;
    private boolean mShowMsg = false;
    private boolean mShowPosBtn = false;
    private boolean mShowNegBtn = false;
    /**
     * The only gravity value the two gravity setters keep. Any other value, for example
     * Gravity.CENTER, becomes Gravity.LEFT.
     */
    private int mGravity = Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL;

    public AlertIOSDialog(Context context) {
        mContext = context;
        // The default display's width is read later in builder to size the dialog.
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    @SuppressLint("InflateParams")
    public AlertIOSDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_alter_ios, null);

        // 获取自定义Dialog布局中的控件
        mllAlterIOSDialog = view.findViewById(R.id.ll_alter_ios_dialog);
        // Every part starts as GONE; setLayout makes visible only the parts whose flags are set.
        mllButton = view.findViewById(R.id.ll_button);
        mllButton.setVisibility(View.GONE);
        mvLine = view.findViewById(R.id.v_line);
        mvLine.setVisibility(View.GONE);
        mvLine2 = view.findViewById(R.id.v_line2);
        mvLine2.setVisibility(View.GONE);
        mtvTitle = view.findViewById(R.id.tv_title);
        mtvTitle.setVisibility(View.GONE);
        mtvMsg = view.findViewById(R.id.tv_msg);
        mtvMsg.setVisibility(View.GONE);
        mtvNegative = view.findViewById(R.id.tv_negative);
        mtvNegative.setVisibility(View.GONE);
        mtvPositive = view.findViewById(R.id.tv_positive);
        mtvPositive.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.AlertDialogIOSStyle);
        mDialog.setContentView(view);

        // 调整dialog背景大小
        mllAlterIOSDialog.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.75),
                ViewGroup.LayoutParams.WRAP_CONTENT));

        //默认点击按钮后关闭弹框
        setNegative(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        
        return this;
    }

    /*——————————————————————————————————————————————API设置Dialog————————————————————————————————————————————————*/
    public AlertIOSDialog setTitle(String title) {
        mShowTitle = true;
        // Only an empty string falls back to the placeholder text; null is passed to setText
        // unchanged.
        if ("".equals(title)) {
            mtvTitle.setText("标题");
        } else {
            mtvTitle.setText(title);
        }
        return this;
    }

    /**
     * 标题对齐方式：与默认值 mGravity 相同时使用它，否则 Gravity.LEFT
     *
     * @param gravity 对齐方式
     */
    public AlertIOSDialog setTitleGravity(int gravity) {
        // Compares the whole int, so a value holding extra flags beyond the default also becomes
        // LEFT.
        if (gravity != mGravity) {
            mtvTitle.setGravity(Gravity.LEFT);
        } else {
            mtvTitle.setGravity(mGravity);
        }
        return this;
    }

    public AlertIOSDialog setMsg(String msg) {
        mShowMsg = true;
        if ("".equals(msg)) {
            mtvMsg.setText("内容");
        } else {
            mtvMsg.setText(msg);
        }
        return this;
    }

    /**
     * 取消按钮颜色
     */
    public AlertIOSDialog setMtvNegativeColor(@ColorRes int color) {
        mtvNegative.setTextColor(ContextCompat.getColor(mContext, color));
        return this;
    }

    /**
     * 内容对齐方式：与默认值 mGravity 相同时使用它，否则 Gravity.LEFT
     *
     * @param gravity 对齐方式
     */
    public AlertIOSDialog setMsgGravity(int gravity) {
        if (gravity != mGravity) {
            mtvMsg.setGravity(Gravity.LEFT);
        } else {
            mtvMsg.setGravity(mGravity);
        }
        return this;
    }

    public AlertIOSDialog setCancelable(boolean cancel) {
        // Needs builder() to have created mDialog first.
        mDialog.setCancelable(cancel);
        return this;
    }

    public AlertIOSDialog setNegative(String text) {
        mShowNegBtn = true;
        if ("".equals(text)) {
            mtvNegative.setText("取消");
        } else {
            mtvNegative.setText(text);
        }
        // Replaces any earlier listener, including builder's default, with one that only
        // dismisses.
        mtvNegative.setOnClickListener((View view) -> mDialog.dismiss());
        return this;
    }

    public AlertIOSDialog setNegative(String text, final View.OnClickListener listener) {
        mShowNegBtn = true;
        if ("".equals(text)) {
            mtvNegative.setText("取消");
        } else {
            mtvNegative.setText(text);
        }

        // The caller's listener runs before dismiss. If it throws, the dialog stays open; a null
        // listener fails only when the button is clicked.
        mtvNegative.setOnClickListener((View view) ->  {
            listener.onClick(view);
            mDialog.dismiss();
        });
        return this;
    }

    public AlertIOSDialog setNegative(final View.OnClickListener listener) {
        mShowNegBtn = true;

        mtvNegative.setOnClickListener((View view) -> {
            listener.onClick(view);
            mDialog.dismiss();
        });
        return this;
    }

    public AlertIOSDialog setPositive(String text) {
        mShowPosBtn = true;
        if ("".equals(text)) {
            mtvPositive.setText("确定");
        } else {
            mtvPositive.setText(text);
        }
        // As with the negative button, a later setPositive call replaces this listener.
        mtvPositive.setOnClickListener((View view) -> mDialog.dismiss());
        return this;
    }

    public AlertIOSDialog setPositive(String text, final View.OnClickListener listener) {
        mShowPosBtn = true;
        if ("".equals(text)) {
            mtvPositive.setText("确定");
        } else {
            mtvPositive.setText(text);
        }

        mtvPositive.setOnClickListener((View view) -> {
            listener.onClick(view);
            mDialog.dismiss();
        });
        return this;
    }

    public AlertIOSDialog setPositive(final View.OnClickListener listener) {
        mShowPosBtn = true;

        mtvPositive.setOnClickListener((View view) -> {
            listener.onClick(view);
            mDialog.dismiss();
        });
        return this;
    }


    /**
     * Runs on every show. If neither title nor message was set, the title shows a fallback text so
     * the dialog is never empty.
     */
    private void setLayout() {
        if (!mShowTitle && !mShowMsg) {
            mtvTitle.setText("提示");
            mtvTitle.setVisibility(View.VISIBLE);
        }

        // With a title, a divider appears and the message gets 20dp vertical padding; without one,
        // the padding is 30dp to fill the space.
        if (mShowTitle) {
            mtvTitle.setVisibility(View.VISIBLE);
            mvLine.setVisibility(View.VISIBLE);
            mtvMsg.setPadding(Utils.dp2px(16), Utils.dp2px(20), Utils.dp2px(16), Utils.dp2px(20));
        } else {
            mtvMsg.setPadding(Utils.dp2px(16), Utils.dp2px(30), Utils.dp2px(16), Utils.dp2px(30));
        }

        if (mShowMsg) {
            mtvMsg.setVisibility(View.VISIBLE);
        }

        // Only when neither button flag is set does tapping the message close the dialog.
        if (!mShowPosBtn && !mShowNegBtn) {
            mtvMsg.setOnClickListener((View view) -> mDialog.dismiss());
        }

        // The second divider between the buttons is shown only when both buttons are visible.
        if (mShowPosBtn && mShowNegBtn) {
            mllButton.setVisibility(View.VISIBLE);
            mtvPositive.setVisibility(View.VISIBLE);
            mtvNegative.setVisibility(View.VISIBLE);
            mvLine2.setVisibility(View.VISIBLE);
        }

        if (mShowPosBtn && !mShowNegBtn) {
            mllButton.setVisibility(View.VISIBLE);
            mtvPositive.setVisibility(View.VISIBLE);
        }

        if (!mShowPosBtn && mShowNegBtn) {
            mllButton.setVisibility(View.VISIBLE);
            mtvNegative.setVisibility(View.VISIBLE);
        }
    }

    public void dismiss() {
        // Checks for null because builder() may never have run.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // Layout is applied before the dialog is shown, so setters called after show only take
        // effect on the next show call.
        setLayout();
        if (!mDialog.isShowing())
            mDialog.show();
    }
}
