/*
 * Lets the user type an order remark of at most 50 characters and sends it back to the calling
 * screen. A counter under the field shows the trimmed length against the limit. Any text passed in
 * as "oldContent" is filled in first. On submit, the trimmed text is returned under "content" with
 * RESULT_OK; blank input is refused with a toast.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.obrirel.lekang.R;

public class OrderConfirmRemarkActivity extends MvcActivity implements View.OnClickListener{

    private EditText etContent ;

    private TextView tvCount ;

    /**
     * Maximum remark length. It drives both the input LengthFilter and the denominator of the
     * counter text.
     */
    private int count = 50;

    @SuppressLint("DefaultLocale")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_remark);
        etContent = findViewById(R.id.et_content);
        tvCount = findViewById(R.id.tv_count);

        // The filter caps the raw text, spaces included, while the counter below shows the trimmed
        // length. So five characters with leading or trailing spaces can show fewer than five.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        tvCount.setText(String.format("0/%d",count));

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.stv_submit).setOnClickListener(this);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString().trim();
                if(TextUtils.isEmpty(s1)){
                    tvCount.setText(String.format("0/%d",count));
                }else {
                    tvCount.setText(String.format("%d/%d",s1.length(),count));
                }
            }
        });

        // Runs after the watcher is attached, so prefilled text also updates the counter. The
        // cursor is then moved to the end of that text.
        if(getIntent().hasExtra("oldContent")) {
            String stringExtra = getIntent().getStringExtra("oldContent");
            if(!TextUtils.isEmpty(stringExtra)){
                etContent.setText(stringExtra);
                etContent.setSelection(stringExtra.length());
            }
        }

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.iv_back :
                finish();
                break;

            case R.id.stv_submit :
                String trim = etContent.getText().toString().trim();
                // Whitespace-only input trims to empty, so it is refused the same way as an empty
                // field and no result is set.
                if(TextUtils.isEmpty(trim)){
                    ToastUtils.show("请输入特殊需求");
                    return;
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("content",trim);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
                break;

            default:

        }
    }
}
