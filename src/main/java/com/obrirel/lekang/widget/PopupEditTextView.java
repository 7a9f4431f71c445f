/*
 * Centered popup that edits one line of text: the caller supplies a title, the existing value and
 * an Android input type, and gets the trimmed new value back through onContentListener. The close
 * icon and the cancel text dismiss without reporting. The confirm text reports non-blank input and
 * then always dismisses.
 */
package com.obrirel.lekang.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obrirel.lekang.R;

import razerdp.basepopup.BasePopupWindow;

public class PopupEditTextView extends BasePopupWindow implements View.OnClickListener {
    public onContentListener listener;
    private EditText editText;

    private TextView mBottomCancel;
    private TextView mBottomTile;
    private TextView topTitle;
    private ImageView iv_close;

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        editText = contentView.findViewById(R.id.et_content);
        mBottomCancel = contentView.findViewById(R.id.tv_bottom_cancel);
        mBottomTile = contentView.findViewById(R.id.tv_bottom_title);
        topTitle = contentView.findViewById(R.id.tv_top_title);
        iv_close=contentView.findViewById(R.id.iv_close);
    }

    public PopupEditTextView(Context context, String title,String oldContent, int inputType, onContentListener listener) {
        super(context);
        setContentView(R.layout.view_popupwindow_edit);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(true);
        // editText, iv_close and the text views are only assigned in onViewCreated, so this code
        // depends on setContentView having called it.
        editText.setInputType(inputType);
        setAutoShowInputMethod(editText, true);
        this.listener = listener;
        setOverlayStatusbar(true);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBottomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBottomTile.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            topTitle.setText(title);
            // The title also forms the hint, so a title X gives 请输入X.
            editText.setHint("请输入"+title);
        }
        if (!TextUtils.isEmpty(oldContent)){
            editText.setText(oldContent);
            // Puts the cursor after the prefilled text so typing appends to it.
            editText.setSelection(oldContent.length());
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_bottom_title) {
            // Input made only of spaces trims to empty, so nothing is reported but the popup still
            // closes.
            if (listener != null && !TextUtils.isEmpty(editText.getText().toString().trim())) {
                listener.onContent(editText.getText().toString().trim());
            }
            dismiss();
        }
    }
    public interface onContentListener {
        void onContent(String content);
    }
}
