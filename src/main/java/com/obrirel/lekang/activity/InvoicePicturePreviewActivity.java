/*
 * Shows invoice pictures in a swipeable pager, with one preview fragment per picture path from the
 * intent's string list, opening at the requested position. The title shows the current page over
 * the total while paging through more than one picture. The toolbar has three actions: back closes
 * the screen; email asks for an address, checks it, and sends the invoice number and address to
 * the send-invoice API; save asks for storage permission and then tells every preview fragment the
 * fragment manager holds to save its picture. A missing or empty picture list shows a toast and
 * closes the screen at once.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.utils.RegexUtils;
import com.dalsalix.base.utils.permission.PermissionUtils;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.widget.LoadingDialog;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.ViewPager2Adapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.widget.PopupEditTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc :   图片预览页
 */

public class InvoicePicturePreviewActivity extends MvcActivity implements View.OnClickListener {
    /**
     * Intent extra keys read in onCreate. Callers use them to pass the file name, the picture list
     * and the start position.
     */
    public static final String key_file_name = "file_name";
    public static final String key_ims = "imgs";
    public static final String key_pos = "pos";
    /**
     * Glide options: the default big image shows while loading and on error, and only the decoded
     * resource is cached on disk.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .error(R.drawable.ic_default_big_img)
            .placeholder(R.drawable.ic_default_big_img)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    private int pos;
    private PhotoView photoView;
    private List<String> picList;
    private String fileName;
    private RelativeLayout toolBar;
    private ImageView ivBack;
    private TextView tvSaveAlbum, tvSendEmail, tvTitle, tvDelete;
    private ViewPager2 viewPager2;
    private List<Fragment> fragments;
    /**
     * Both come from the extras "invoiceNo" and "email". The email is overwritten after a valid
     * entry, so the next popup is pre-filled with the last address used.
     */
    private String invoiceNo, email;
    private LoadingDialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_picture_preview);
        fragments = new ArrayList<>();
        loadingDialog = new LoadingDialog(mContext);
        invoiceNo = getIntent().getStringExtra("invoiceNo");
        email = getIntent().getStringExtra("email");
        toolBar = findViewById(R.id.tool_bar);
        ivBack = findViewById(R.id.iv_back);
        tvSendEmail = findViewById(R.id.stv_email);
        tvSaveAlbum = findViewById(R.id.stv_save);
        ivBack.setOnClickListener(this);
        tvSendEmail.setOnClickListener(this);
        tvSaveAlbum.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvDelete = findViewById(R.id.tv_title_sure);
        viewPager2 = (ViewPager2) findViewById(R.id.view_pager_2);
        // This is null when the extra is absent, which the check below handles.
        picList = getIntent().getStringArrayListExtra(key_ims);
        // Starts on the first page when no position is passed.
        pos = getIntent().getIntExtra(key_pos, 0);
        fileName = getIntent().getStringExtra(key_file_name);
        // Nothing after this may run without pictures, so the screen finishes and returns before
        // any page or listener is set up.
        if (picList == null || picList.size() == 0) {
            ToastUtils.show("图片不存在");
            finish();
            return;
        }
        // Each fragment gets its path and index. In the fragment, index 0 is the only page that
        // shows save toasts.
        for (int i = 0; i < picList.size(); i++) {
            fragments.add(InvoicePicturePreviewFragment.newInstance(picList.get(i), i));
        }
        ViewPager2Adapter pager2Adapter = new ViewPager2Adapter(this, fragments);
        // Every page is kept created, so saving can draw each picture.
        viewPager2.setOffscreenPageLimit(picList.size());
        viewPager2.setAdapter(pager2Adapter);


        // Only onPageSelected does work; the other two overrides just call super.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With a single picture the layout's own title stays. For example, the third of
                // five pages reads "查看发票", two tabs, then "3/5".
                int total = picList.size();
                if (total > 1) {
                    tvTitle.setText(String.format("%s\t\t%d/%d", "查看发票", position + 1, total));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Jumps without animation once the adapter has items. ViewPager2 clamps a position outside
        // the list to the nearest valid page.
        viewPager2.setCurrentItem(pos, false);
    }


    @Override
    public void onClick(View v) {
        // Actions are chosen by the clicked view's id.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.stv_email) {
            // A popup edit box pre-filled with the current email. Its listener receives the
            // entered text when the user confirms.
            new PopupEditTextView(this, "邮箱", email, 1,
                    new PopupEditTextView.onContentListener() {
                        @Override
                        public void onContent(String content) {
                            // An invalid address only shows a toast. No request is made and the
                            // stored email is left unchanged.
                            if (!RegexUtils.isEmail(content)) {
                                ToastUtils.show("请输入正确的邮箱地址");
                                return;
                            }
                            // Stored before the request, so the success toast and later popups use
                            // the new address.
                            email = content;
                            loadingDialog.show("发送中...");
                            // The loading dialog is dismissed on both success and error. An error
                            // shows no message here.
                            AppApi.getInstance().getInvoiceSendEmail(invoiceNo, email, new BaseHttpObserver<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    loadingDialog.dismiss();
                                    ToastUtils.show("已发送至邮箱:" + email);
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponseThrowable e) {
                                    loadingDialog.dismiss();
                                }
                            });
                        }
                    }).showPopupWindow();
        } else if (v.getId() == R.id.stv_save) {
            // Saving runs only after the storage permission group is granted; a denial does
            // nothing.
            PermissionUtils.permission("android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // Every page the pager holds is saved, not only the page on screen. After the
                    // activity is recreated these are the restored pages, not the list above.
                    for (Fragment f : getSupportFragmentManager().getFragments()
                    ) {
                        // The manager may hold other fragments, so only preview pages are asked to
                        // save.
                        if (f instanceof InvoicePicturePreviewFragment) {
                            ((InvoicePicturePreviewFragment) f).saveImage();
                        }
                    }
                }

                @Override
                public void onDenied() {
                }
            }).request();
        }
    }
}
