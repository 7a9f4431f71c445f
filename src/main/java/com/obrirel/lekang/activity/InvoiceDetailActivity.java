/*
 * Loads one invoice by the number passed in the launching Intent and fills the detail views from
 * the response. It then lets the user open the invoice document. getData runs once from onCreate,
 * and its success handler stores invoiceDetail. onClick later reads that object to pick a viewer
 * by the URL's file suffix: a PDF preview, an image preview, or an external VIEW intent. A status
 * of 1, or a response without data, shows a dialog whose only button closes the screen.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.common.dialog.AlertIOSDialog;
import com.dalsalix.common.widget.LoadingPopupWindow;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.databinding.ActivityInvoiceDetailBinding;
import com.obrirel.lekang.entity.InvoiceDetail;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 发票详情
 */
public class InvoiceDetailActivity extends MvcActivity implements View.OnClickListener {

    /**
     * The extra key callers must use for the invoice number, which is read once in onCreate and
     * sent with the detail request.
     */
    public static final String KEY_INVOICE_NO = "invoiceNo";
    private ActivityInvoiceDetailBinding binding;
    private LoadingPopupWindow loadingDialog;
    private String invoiceNo;

    /**
     * Null until getData succeeds with data; onClick checks for null before using it.
     */
    private InvoiceDetail invoiceDetail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_detail);
        loadingDialog = new LoadingPopupWindow(mContext);

        invoiceNo = getIntent().getStringExtra(KEY_INVOICE_NO);

        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.tool_bar_color_green)
                .fitsSystemWindows(true)
                .init();

        binding.includeTitle.ivBack.setOnClickListener(this);
        binding.includeTitle.tvTitle.setText("发票详情");
        binding.stvSubmit.setOnClickListener(this);

        // The request starts here, so a click can arrive before the response and must handle a
        // null invoiceDetail.
        getData();
    }

    private void getData() {
        // The loading popup is shown before the request and dismissed in both onSuccess and
        // onError.
        loadingDialog.show();
        AppApi.getInstance().getInvoiceDetail(invoiceNo, new BaseHttpObserver<BaseDataResponse<InvoiceDetail>>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(@NonNull BaseDataResponse<InvoiceDetail> baseDataResponse) {
                loadingDialog.dismiss();
                invoiceDetail = baseDataResponse.data;
                if (invoiceDetail != null) {
                    binding.tvTypeName.setText(invoiceDetail.getTypeName());
                    binding.tvTitleName.setText(invoiceDetail.getUserName());
                    binding.tvContent.setText(invoiceDetail.getItemTypeName());
                    // String.format without a Locale uses the default locale, so the decimal
                    // separator can vary; an amount of 12.5 shows as "¥12.50" with a dot
                    // separator.
                    binding.tvPrice.setText(String.format("¥%.2f", invoiceDetail.getAmount()));
                    binding.tvSuiHao.setText(invoiceDetail.getUserTaxpayerNum());
                    binding.tvTime.setText(invoiceDetail.getCreateTime());
                    binding.tvEmail.setText(invoiceDetail.getUserEmail());

                    // With status 1, the fields are still filled, but the dialog covers them and
                    // its button finishes the activity.
                    if (invoiceDetail.getStatus() == 1) {
                        new AlertIOSDialog(mContext).builder()
                                .setMsg("正在开票中...")
                                .setNegative("知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                })
                                .show();
                    }

                } else {
                    // A response with no data is handled the same way as status 1: the same
                    // message is shown, and the screen closes.
                    new AlertIOSDialog(mContext).builder()
                            .setMsg("正在开票中...")
                            .setNegative("知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            })
                            .show();
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // On failure only the popup closes; the views stay empty and invoiceDetail keeps
                // its previous value.
                loadingDialog.dismiss();
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_submit:
                // 查看发票按钮
                String invoicePcUrl = invoiceDetail == null ? null : invoiceDetail.getInvoicePcUrl();

                if (TextUtils.isEmpty(invoicePcUrl)) {
                    ToastUtils.show("暂时无法查看发票");
                    return;
                }

                // The suffix is the text after the last dot, and the comparisons below ignore
                // case; for example, "files/inv.PDF" gives "PDF". A URL without a dot yields the
                // whole string, because lastIndexOf returns -1.
                String suffix = invoicePcUrl.substring(invoicePcUrl.lastIndexOf(".") + 1);
                if ("pdf".equalsIgnoreCase(suffix)) {
                    startActivity(new Intent(mContext, InvoicePdfPreviewActivity.class)
                            .putExtra("url", invoicePcUrl)
                            .putExtra("invoiceNo", invoiceDetail.getInvoiceNo())
                            .putExtra("email", invoiceDetail.getUserEmail()));
                } else if ("png".equalsIgnoreCase(suffix) || "jpg".equalsIgnoreCase(suffix) || "jpeg".equalsIgnoreCase(suffix)) {
                    ArrayList<String> listImgs = new ArrayList<>();
                    // The value may hold several addresses separated by semicolons, and each
                    // becomes one list entry; for example, "a.jpg;b.png" gives suffix "png" and
                    // two images.
                    if (invoicePcUrl.contains(";")) {
                        String[] arr = invoicePcUrl.split(";");
                        listImgs.addAll(Arrays.asList(arr));
                    } else {
                        listImgs.add(invoicePcUrl);
                    }

                    Intent intent = new Intent(mContext, InvoicePicturePreviewActivity.class);
                    intent.putStringArrayListExtra("imgs", listImgs);
                    // The image preview opens at the first image, and the invoice number and email
                    // go with it, as for the PDF preview.
                    intent.putExtra("pos", 0);
                    intent.putExtra("invoiceNo", invoiceDetail.getInvoiceNo());
                    intent.putExtra("email", invoiceDetail.getUserEmail());
                    startActivity(intent);
                } else {
                    // Other suffixes go to any app that handles VIEW for the URI.
                    // EXTRA_APPLICATION_ID lets a browser reuse one window for this app's links.
                    // Exceptions, such as no matching activity, are only logged.
                    try {
                        Uri uri = Uri.parse(invoicePcUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.putExtra(Browser.EXTRA_APPLICATION_ID, mContext.getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    } catch (Exception e) {
                        Logger.w("error", e.getMessage());
                    }
                }

                break;
        }
    }
}
