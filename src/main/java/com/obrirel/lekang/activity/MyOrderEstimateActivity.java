/*
 * Lets the user rate an order with stars, write a review and attach up to nine images, then posts
 * the review. onCreate sets up the views and starts fetching the order detail, which later
 * supplies the product name and image for the post. On submit, any selected images are uploaded
 * through FileApi first. The returned links are collected into upLoadFilePaths, and only then does
 * submit() build and send the comment; with no images, submit() runs directly. The loading dialog
 * opened on submit is closed on each failure path and on a successful post.
 */
package com.obrirel.lekang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.base.utils.permission.PermissionUtils;
import com.dalsalix.common.widget.FullyGridLayoutManager;
import com.dalsalix.common.widget.GridSpacingItemDecoration;
import com.dalsalix.common.widget.RatingBar;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.dalsalix.network.widget.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.tools.MediaUtils;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.GridImageAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.api.FileApi;
import com.obrirel.lekang.databinding.ActivityMyOrdersEstimateBinding;
import com.obrirel.lekang.entity.AppFile;
import com.obrirel.lekang.entity.MyOrderDetail;
import com.obrirel.lekang.entity.post.PostProductComment;
import com.obrirel.lekang.utils.picture_selector.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 * 订单评价页面
 */
public class MyOrderEstimateActivity extends MvcActivity {
    /**
     * Intent extra key whose String value is the order number, used both to fetch the order detail
     * and as the posted review's order number.
     */
    public static final String KEY_ORDER = "order";
    private ActivityMyOrdersEstimateBinding binding;

    private String myOrderNo;
    /**
     * Star rating kept in step by the rating bar listener; it starts at 5, so a review sent
     * without touching the bar is posted as five stars.
     */
    private float mratingCount = 5;//评价
    private LoadingDialog loadingDialog;
    /**
     * Stays null until getOrderDetail() succeeds; the submit button checks it and starts another
     * fetch instead of posting while it is null.
     */
    private MyOrderDetail myOrderDetail;
    private GridImageAdapter mAdapter;
    /**
     * Upper bound given both to the image grid and to the picker; any value above 1 opens the
     * picker in multi-select mode.
     */
    private int maxSelectNum = 9;
    private ActivityResultLauncher<Intent> launcherSelectPhotoResult;
    /**
     * Links returned by the upload, filled in the upload callback and joined into one
     * comma-separated string by submit().
     */
    private List<String> upLoadFilePaths = new ArrayList<>();
    /**
     * Local files handed to the upload, rebuilt from the adapter's images on each submit.
     */
    private List<File> upLoadFiles = new ArrayList<>();

    private String TAG = MyOrderEstimateActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_orders_estimate);
        // Registered here in onCreate because the AndroidX result API only allows registration
        // before the activity is started; the picker reports back through this launcher.
        launcherSelectPhotoResult = createActivityResultLauncher();
        myOrderNo = getIntent().getStringExtra(KEY_ORDER);
        loadingDialog = new LoadingDialog(mContext);
        binding.includeTitle.tvTitle.setText("订单评价");

        binding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                mratingCount = ratingCount;
                Logger.d(MyOrderEstimateActivity.class.getSimpleName(), "mratingCount:" + mratingCount);
            }
        });

        binding.stvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the order detail, submit() could not read the product name and image, so
                // a fresh fetch is started and the user is asked to try again.
                if (myOrderDetail == null) {
                    getOrderDetail();
                    ToastUtils.show("请重试");
                    return;
                }
                // Empty review text blocks the post, and the field's own hint is reused as the
                // message.
                if (TextUtils.isEmpty(binding.etReason.getText().toString())) {
                    ToastUtils.show(binding.etReason.getHint().toString());
                    return;
                }
                loadingDialog.show("提交中...");
                if (mAdapter.getData().size() > 0) {
                    // Both lists are cleared, so a later attempt after a failed request does not
                    // send files or links twice.
                    upLoadFiles.clear();
                    upLoadFilePaths.clear();
                    for (LocalMedia localMedia : mAdapter.getData()) {
                        // The compressed copy is used when there is one, since the picker is
                        // opened with compression on; otherwise the file's real path is uploaded.
                        if (localMedia.isCompressed()) {
                            upLoadFiles.add(new File(localMedia.getCompressPath()));
                        } else {
                            upLoadFiles.add(new File(localMedia.getRealPath()));
                        }
                    }

                    FileApi.getInstance().upFiles(upLoadFiles, new BaseHttpObserver<BaseDataResponse<List<AppFile>>>() {
                        @Override
                        public void onSuccess(BaseDataResponse<List<AppFile>> listBaseDataResponse) {
                            // Each returned link is appended in response order, and then the
                            // review is posted with them.
                            for (AppFile appFile : listBaseDataResponse.data) {
                                upLoadFilePaths.add(appFile.getLink());
                            }
                            submit();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                            loadingDialog.dismiss();
                        }
                    });
                } else {
                    // With no images selected, the review is posted without image links.
                    submit();
                }

            }
        });

        binding.recyclerView.setNestedScrollingEnabled(false);
        // Three-column grid with 8dp spacing; nested scrolling is off, so the grid moves with its
        // parent instead of scrolling on its own.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dp2px(8), false));
        mAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        binding.recyclerView.setAdapter(mAdapter);
        // Tapping an image opens a full-screen preview of the whole selection, starting at the
        // tapped position.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> data = mAdapter.getData();
            PictureSelector.create(MyOrderEstimateActivity.this)
                    .themeStyle(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, data);
        });


        mAdapter.setItemDeleteListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // After removing, the range from the removed position to the end is refreshed so
                // later items rebind with their new positions; removing index 1 of 4 leaves 3
                // items and refreshes from position 1 onward.
                mAdapter.getData().remove(position);
                mAdapter.notifyItemRemoved(position);
                mAdapter.notifyItemRangeChanged(position, mAdapter.getData().size());
            }
        });
        // Runs once at start; the submit button starts another fetch if this one has not produced
        // a detail.
        getOrderDetail();
    }

    /**
     * Runs when the grid's add tile is tapped. The picker opens only after the storage and camera
     * permission groups are granted, and nothing happens on denial.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PermissionUtils.permission("android.permission-group.STORAGE", "android.permission-group.CAMERA")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // The grid's current images are passed as the existing selection, so
                            // the picker returns the full new selection rather than only the
                            // additions.
                            PictureSelector.create(MyOrderEstimateActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isWeChatStyle(true)
                                    .isCompress(true)
                                    .maxSelectNum(maxSelectNum)
                                    .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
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


    /**
     * The callback acts only on RESULT_OK, and the picker's list then replaces the grid's data
     * entirely.
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

                if (result.getResultCode() == Activity.RESULT_OK) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(result.getData());
                    for (LocalMedia media : selectList) {
                        // Items that come back with zero width or height get their size read again
                        // from the file, by image or video type, before they are shown.
                        if (media.getWidth() == 0 || media.getHeight() == 0) {
                            if (PictureMimeType.isHasImage(media.getMimeType())) {
                                MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                                media.setWidth(imageExtraInfo.getWidth());
                                media.setHeight(imageExtraInfo.getHeight());
                            } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(mContext,media.getPath());
                                media.setWidth(videoExtraInfo.getWidth());
                                media.setHeight(videoExtraInfo.getHeight());
                            }
                        }
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "绝对路径:" + media.getRealPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());
                    }
                    // Replaces rather than appends, matching the full selection that was passed
                    // into the picker.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the review from the rating, the text, the order number and the first product of the
     * order detail, then posts it; only success closes the page.
     */
    private void submit() {
        PostProductComment commentParams = new PostProductComment();
        int fileSize = upLoadFilePaths.size();
        if (fileSize > 0) {
            String fileStr = "";
            // Links are joined with commas and no trailing comma, so ["a","b","c"] gives "a,b,c";
            // with no links, the image field is left unset.
            for (int i = 0; i < fileSize; i++) {
                fileStr += upLoadFilePaths.get(i) + (i == fileSize - 1 ? "" : ",");
            }
            commentParams.setImgUrls(fileStr);
        }
        // The float rating is truncated, so 3.5 stars posts starMark 3. praiseType is 1 for
        // starMark 1 and 2 for starMark 2 or 3; every other value, including 0, 4 and 5, keeps 3.
        // For example, 2.5 becomes starMark 2 and praiseType 2.
        int starMark = (int) mratingCount;
        int praiseType = 3;
        if (starMark == 1) {
            praiseType = 1;
        } else if (starMark > 1 && starMark < 4) {
            praiseType = 2;
        }
        commentParams.setCommentWay(1);
        commentParams.setContent(binding.etReason.getText().toString());
        commentParams.setOrderNo(myOrderNo);
        commentParams.setPraiseType(praiseType);
        // Product name and image come from the first entry of the order detail's list.
        commentParams.setProductName(myOrderDetail.getList().get(0).getProductName());
        commentParams.setProductImage(myOrderDetail.getList().get(0).getImgUrl());
        commentParams.setStarMark(starMark);
        AppApi.getInstance().postProductComment(commentParams, new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                loadingDialog.dismiss();
                ToastUtils.show("评价成功");
                // The page closes only after a successful post; on error the dialog closes and the
                // page stays open for another try.
                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Loads the order detail for myOrderNo. On success it shows the content view; otherwise it
     * shows the base activity's failure view with the error message.
     */
    private void getOrderDetail() {
        AppApi.getInstance().getOrderDetail(myOrderNo, new BaseHttpObserver<BaseDataResponse<MyOrderDetail>>() {
            @Override
            public void onSuccess(BaseDataResponse<MyOrderDetail> myOrderDetailBaseDataResponse) {
                showContent();
                myOrderDetail = myOrderDetailBaseDataResponse.data;
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                showFailure(e.message);
            }
        });
    }


}
