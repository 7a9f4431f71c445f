/*
 * Collects a feedback message of up to 100 characters plus up to three picked images and posts
 * them. onCreate wires the character counter and the image grid with its add, preview and delete
 * callbacks. The add callback asks for storage and camera permissions, then opens the image
 * picker. The picker's result comes back through the launcher built in
 * createActivityResultLauncher and replaces the grid's list. On submit, any grid images are
 * uploaded first and their returned links are gathered in upLoadFilePaths; submitData then posts
 * them with the text and closes the screen on success.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.base.utils.permission.PermissionUtils;
import com.dalsalix.common.widget.FullyGridLayoutManager;
import com.dalsalix.common.widget.GridSpacingItemDecoration;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.widget.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.tools.MediaUtils;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.GridImageAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.api.FileApi;
import com.obrirel.lekang.entity.AppFile;
import com.obrirel.lekang.utils.picture_selector.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FeedBackActivity extends MvcActivity implements View.OnClickListener {

    /**
     * Log tag for the per-image details written after each picker result.
     */
    private String TAG = FeedBackActivity.class.getSimpleName();

    private EditText etContent;
    private TextView tvCount;
    /**
     * Maximum feedback length; it feeds both the input's length filter and the counter's
     * denominator, so changing it keeps the two in step.
     */
    private int count = 100;
    private RecyclerView recyclerView;
    /**
     * Cap on picked images, passed to both the grid adapter and the picker so neither allows more
     * than three.
     */
    private int maxSelectNum = 3;
    private GridImageAdapter mAdapter;
    private ActivityResultLauncher<Intent> launcherSelectPhotoResult;
    private LoadingDialog loadingDialog;


    /**
     * Links returned by the upload call, kept in response order; submitData reads them, and they
     * are cleared only at the start of a submit that has images.
     */
    private List<String> upLoadFilePaths = new ArrayList<>();
    /**
     * Local files queued for upload, rebuilt from the grid's list on each submit that has images.
     */
    private List<File> upLoadFiles = new ArrayList<>();

    private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(Utils.dp2px(10)))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.drawable.ic_default_mall_placeholder)
            .error(R.drawable.ic_default_mall_error);

    @SuppressLint("DefaultLocale")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feed_back);

        // The launcher is registered here, during onCreate, because result registrations must be
        // made before the activity reaches the started state.
        launcherSelectPhotoResult = createActivityResultLauncher();

        loadingDialog = new LoadingDialog(mContext);

        etContent = findViewById(R.id.et_content);
        tvCount = findViewById(R.id.tv_count);
        recyclerView = findViewById(R.id.recycler_view);
        // The length filter stops input past count characters, so the counter never goes above
        // 100/100.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        tvCount.setText(String.format("0/%d", count));

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.stv_submit).setOnClickListener(this);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter reflects trimmed text, so "  ab " shows 2/100 while the field itself
                // still holds five characters.
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    tvCount.setText(String.format("0/%d", FeedBackActivity.this.count));
                } else {
                    tvCount.setText(String.format("%d/%d", text.length(), FeedBackActivity.this.count));
                }
            }
        });

        // Three columns match the three-image cap, with 8dp gaps added by the decoration below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FeedBackActivity.this, 3,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dp2px(8), false));
        // onAddPicClickListener is set by a field initializer, so it already has its value when
        // onCreate passes it here.
        mAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(mAdapter);
        // Tapping a thumbnail opens a full-screen preview of the whole selected list, starting at
        // the tapped position.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            PictureSelector.create(FeedBackActivity.this)
                    .themeStyle(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
        });

        mAdapter.setItemDeleteListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Removing from the adapter's own list keeps the grid and the data that submit
                // later reads in agreement.
                FeedBackActivity.this.mAdapter.getData().remove(position);
                FeedBackActivity.this.mAdapter.notifyItemRemoved(position);
                // Items after the removed one shift down by one, so they are rebound from position
                // onward to refresh their positions; e.g. deleting index 0 of three rebinds the
                // two that are left.
                FeedBackActivity.this.mAdapter.notifyItemRangeChanged(position,
                        FeedBackActivity.this.mAdapter.getData().size());
            }
        });
    }

    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled picker returns a different code and leaves the grid untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(result.getData());

                    for (LocalMedia media : selectList) {
                        // A width or height of zero means the picker gave no dimensions, so they
                        // are read from the file itself, by image or by video decoding depending
                        // on the MIME type.
                        if (media.getWidth() == 0 || media.getHeight() == 0) {
                            if (PictureMimeType.isHasImage(media.getMimeType())) {
                                MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                                media.setWidth(imageExtraInfo.getWidth());
                                media.setHeight(imageExtraInfo.getHeight());
                            } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(FeedBackActivity.this.mContext,
                                        media.getPath());
                                media.setWidth(videoExtraInfo.getWidth());
                                media.setHeight(videoExtraInfo.getHeight());
                            }
                        }
                        Log.i(FeedBackActivity.this.TAG, "是否压缩:" + media.isCompressed());
                        Log.i(FeedBackActivity.this.TAG, "压缩:" + media.getCompressPath());
                        Log.i(FeedBackActivity.this.TAG, "原图:" + media.getPath());
                        Log.i(FeedBackActivity.this.TAG, "绝对路径:" + media.getRealPath());
                        Log.i(FeedBackActivity.this.TAG, "是否裁剪:" + media.isCut());
                        Log.i(FeedBackActivity.this.TAG, "裁剪:" + media.getCutPath());
                        Log.i(FeedBackActivity.this.TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(FeedBackActivity.this.TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(FeedBackActivity.this.TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(FeedBackActivity.this.TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(FeedBackActivity.this.TAG, "Size: " + media.getSize());
                    }
                    // The picker was opened with the current list as its preselection, so the
                    // returned list is the full selection and replaces the grid's data rather than
                    // being appended to it.
                    mAdapter.setList(selectList);
                    FeedBackActivity.this.mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_submit:
                // Blank or whitespace-only text is rejected before any dialog or network work
                // starts.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.show("请输入反馈意见");
                    return;
                }
                // The dialog is dismissed on each failure path and on final success in submitData.
                loadingDialog.show("提交中...");
                if (mAdapter.getData().size() > 0) {
                    upLoadFiles.clear();
                    upLoadFilePaths.clear();
                    for (LocalMedia media : mAdapter.getData()) {
                        // The compressed copy is sent when there is one, otherwise the file at the
                        // real path; the picker is opened with compression on.
                        if (media.isCompressed()) {
                            upLoadFiles.add(new File(media.getCompressPath()));
                        } else {
                            upLoadFiles.add(new File(media.getRealPath()));
                        }
                    }
                    FileApi.getInstance()
                            .upFiles(upLoadFiles, new BaseHttpObserver<BaseDataResponse<List<AppFile>>>() {
                                @Override
                                public void onSuccess(BaseDataResponse<List<AppFile>> listBaseListResponse) {
                                    // Links are appended in the order the server returns them,
                                    // then joined by submitData.
                                    for (AppFile appFile : listBaseListResponse.data) {
                                        upLoadFilePaths.add(appFile.getLink());
                                    }
                                    submitData();
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                                    // An upload failure stops here, so the feedback itself is not
                                    // posted.
                                    loadingDialog.dismiss();
                                }
                            });
                } else {
                    // Without images the feedback is posted directly and the upload step is
                    // skipped.
                    submitData();
                }
                break;
        }
    }

    private void submitData() {
        // Joins the links with commas and no trailing separator; e.g. links a, b, c become
        // "a,b,c", one link gives "a", and none leaves an empty string.
        int picSize = upLoadFilePaths.size();
        String imgUrls = "";
        if (picSize > 0) {
            for (int i = 0; i < picSize; i++) {
                imgUrls += upLoadFilePaths.get(i) + (i == picSize - 1 ? "" : ",");
            }
        }
        AppApi.getInstance().postFeedback(etContent.getText().toString().trim(), imgUrls,
                new BaseHttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse baseResponse) {
                        loadingDialog.dismiss();
                        ToastUtils.show("感谢您的反馈意见！");
                        // The screen closes only on success, so after a failed post the typed text
                        // and images stay on screen for another try.
                        finish();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Runs when the grid's add tile is tapped; the picker opens only after both permission groups
     * are granted, and a denial does nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PermissionUtils.permission(
                    "android.permission-group.STORAGE", "android.permission-group.CAMERA")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // selection mode: 2 = multiple, 1 = single
                            PictureSelector.create(FeedBackActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isWeChatStyle(true)
                                    .isCompress(true)
                                    .maxSelectNum(maxSelectNum)
                                    .selectionMode(maxSelectNum > 1 ? 2 : 1)
                                    .synOrAsy(false)
                                    .selectionData(mAdapter.getData())
                                    .forResult(launcherSelectPhotoResult);
                        }

                        @Override
                        public void onDenied() {

                        }
                    }).request();
        }
    };
}
