/*
 * Runs a screen where the user files an after-sales application for one order, picking a type,
 * typing a reason and optionally attaching photos. onCreate wires the views, reads the order
 * number from the intent, builds the photo grid and starts fetching sale types, which the type
 * popup needs. The add-photo tile asks for permissions, then opens the picture selector, and its
 * result replaces the grid's list. Submitting checks the type and reason, uploads any photos
 * through FileApi, collects the returned links into upLoadFilePaths, then submit() posts the
 * application and closes the screen on success.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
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
import com.dalsalix.network.observer.BaseObserver;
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
import com.obrirel.lekang.databinding.ActivityMyOrdersDetailApplySalesBinding;
import com.obrirel.lekang.entity.AppFile;
import com.obrirel.lekang.entity.PopupItem;
import com.obrirel.lekang.entity.PostSaleType;
import com.obrirel.lekang.entity.post.PostApplySale;
import com.obrirel.lekang.utils.picture_selector.GlideEngine;
import com.obrirel.lekang.widget.PopupListView;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyOrderApplyAfterSalesActivity extends MvcActivity implements View.OnClickListener {

    /**
     * Intent extra key for the order number, read once in onCreate into mOrderNo.
     */
    public static final String KEY_ORDER = "key_order";
    private ActivityMyOrdersDetailApplySalesBinding binding;
    /**
     * Display names of the sale types, in the same order as postSaleTypes so a popup position
     * indexes both; stays null until getTypes succeeds.
     */
    private String[] mSoldApplyTypes = null;
    /**
     * Holds the chosen type's server value (not its list position); -1 means nothing chosen and
     * blocks submission.
     */
    private int mSelectedApplyType = -1;
    private String mOrderNo;
    /**
     * One cap shared by the adapter's add tile and the picker, so both limit the user to the same
     * number of photos.
     */
    private int maxSelectNum = 9;// 最大选择的图片数量
    private GridImageAdapter mAdapter;
    private String TAG = MyOrderApplyAfterSalesActivity.class.getSimpleName();
    private ActivityResultLauncher<Intent> launcherSelectPhotoResult;
    private LoadingDialog loadingDialog;
    /**
     * Filled by the upload callback with returned links and read by submit(); cleared before each
     * submission so earlier links are not resent.
     */
    private List<String> upLoadFilePaths = new ArrayList<>();
    /**
     * Rebuilt from the grid on each submit click.
     */
    private List<File> upLoadFiles = new ArrayList<>();
    /**
     * Glide options for rounded 10dp corners, resource disk caching and placeholder/error
     * drawables.
     */
    private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(Utils.dp2px(10)))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.drawable.ic_default_mall_placeholder)
            .error(R.drawable.ic_default_mall_error);

    /**
     * Server sale types; null until getTypes succeeds.
     */
    private List<PostSaleType> postSaleTypes;


    @Override
    @SuppressLint("DefaultLocale")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_orders_detail_apply_sales);
        // Registered here because AndroidX requires result launchers to be registered before the
        // activity is started, so this cannot be deferred to the first click.
        launcherSelectPhotoResult = createActivityResultLauncher();
        loadingDialog = new LoadingDialog(mContext);
        binding.includeTitle.ivBack.setOnClickListener(this);
        binding.includeTitle.tvTitle.setText("申请售后");
        // Null if the caller passed no extra, and then sent as null in submit().
        mOrderNo = getIntent().getStringExtra(KEY_ORDER);
        binding.tvType.setOnClickListener(this);
        binding.stvSubmit.setOnClickListener(this);
        //选择照片的适配器
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        int spanCount = 3; // 3 columns
        int spacing = Utils.dp2px(8); // 8dp
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));
        // The add-picture listener field is already set here, since field initializers run when
        // the activity is constructed.
        mAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((v, position) -> previewPicture(v, position));
        mAdapter.setItemDeleteListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // After removing the item, the range-change notification rebinds the following
                // items so their positions shift down; without it a later delete tap could pass a
                // stale position.
                mAdapter.getData().remove(position);
                mAdapter.notifyItemRemoved(position);
                mAdapter.notifyItemRangeChanged(position, mAdapter.getData().size());
            }
        });
        // Fetched eagerly so the type popup can open on first tap; if this fails the tv_type click
        // retries.
        getTypes();
    }

    /**
     * 预览
     */
    private void previewPicture(View v, int position) {
        // 预览图片
        List<LocalMedia> data = mAdapter.getData();
        // Previews the whole selected list, starting at the tapped photo.
        PictureSelector.create(this).themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, data);
    }

    private void getTypes() {
        // 获取售后类型
        AppApi.getInstance().getSaleTypes(new BaseHttpObserver<BaseDataResponse<List<PostSaleType>>>() {
            @Override
            public void onSuccess(@NonNull BaseDataResponse<List<PostSaleType>> response) {
                postSaleTypes = response.data;
                // Builds names parallel to postSaleTypes, e.g. types [A, B] give mSoldApplyTypes
                // {"A","B"}.
                mSoldApplyTypes = new String[postSaleTypes.size()];
                for (int i = 0; i < postSaleTypes.size(); i++) {
                    mSoldApplyTypes[i] = postSaleTypes.get(i).getDisplayName();
                }
            }

            // Failure is ignored here; mSoldApplyTypes stays null, so the next tap on the type row
            // refetches.
            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {

            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // 权限
            PermissionUtils.permission("android.permission-group.STORAGE", "android.permission-group.CAMERA")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            PictureSelector.create(MyOrderApplyAfterSalesActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                                    .isCompress(true)// 是否压缩
                                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                                    .selectionMode(maxSelectNum > 1 ? 2 : 1)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                    .synOrAsy(false)//同步true或异步false 压缩
                                    .selectionData(mAdapter.getData())// 是否传入已选图片
                                    .forResult(launcherSelectPhotoResult);
                        }

                        @Override
                        public void onDenied() {
                        }
                    }).request();

        }
    };

    /**
     * 创建相片选择结果回调
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        ActivityResultLauncher<Intent> launchSelectPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // 图片、视频、音频选择结果回调
                if (result.getResultCode() == RESULT_OK) {
                    // Only an OK result updates the grid; a cancelled picker leaves the current
                    // photos in place.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(result.getData());
                    for (LocalMedia media : selectList) {

                        // 未获取到宽高时读取媒体尺寸
                        if (media.getWidth() == 0 || media.getHeight() == 0) {
                            if (PictureMimeType.isHasImage(media.getMimeType())) {
                                MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                                media.setWidth(imageExtraInfo.getWidth());
                                media.setHeight(imageExtraInfo.getHeight());
                            } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                MediaExtraInfo imageExtraInfo = MediaUtils.getVideoSize(mContext, media.getPath());
                                media.setWidth(imageExtraInfo.getWidth());
                                media.setHeight(imageExtraInfo.getHeight());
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
                    // Replaces rather than appends, relying on the picker having been given the
                    // existing selection.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        return launchSelectPhoto;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                // Types not loaded yet: start another fetch and return without a popup, so the
                // user must tap again once it finishes.
                if (mSoldApplyTypes == null) {
                    getTypes();
                    return;
                }
                List<PopupItem> list = new ArrayList<>();
                // The entry whose name equals the row's current text is marked selected.
                String currentStr = binding.tvType.getText().toString();
                for (String type : mSoldApplyTypes) {
                    list.add(new PopupItem(type, type.equals(currentStr)));
                }
                PopupListView popupListView = new PopupListView(mContext, "请选择售后类型", list, new PopupListView.onItemListener() {
                    @Override
                    public void onItem(int position, PopupItem item) {
                        // The popup position indexes postSaleTypes directly, which works because
                        // mSoldApplyTypes was built from it in the same order.
                        mSelectedApplyType = postSaleTypes.get(position).getValue();
                        binding.tvType.setText(mSoldApplyTypes[position]);
                    }
                });
                popupListView.showPopupWindow();
                break;
            case R.id.stv_submit:
                if (mSelectedApplyType == -1) {
                    ToastUtils.show("请选择售后类型");
                    return;
                }
                // The reason is trimmed and its newlines removed before the emptiness check, so
                // input such as "  \n " counts as empty.
                if (TextUtils.isEmpty(binding.etReason.getText().toString().trim().replaceAll("\n", ""))) {
                    ToastUtils.show("请填写原因");
                    return;
                }
                // Shown before any async work; each failure path and submit success dismiss it.
                loadingDialog.show("提交中...");
                if (mAdapter.getData().size() > 0) {
                    upLoadFiles.clear();
                    upLoadFilePaths.clear();
                    for (LocalMedia localMedia : mAdapter.getData()) {
                        // Uploads the compressed file when the picker produced one, otherwise the
                        // file at the real path.
                        if (localMedia.isCompressed()) {
                            upLoadFiles.add(new File(localMedia.getCompressPath()));
                        } else {
                            upLoadFiles.add(new File(localMedia.getRealPath()));
                        }
                    }
                    // Links are added in the order the server returns them, and submit() runs only
                    // after the upload succeeds.
                    FileApi.getInstance().upFiles(upLoadFiles, new BaseHttpObserver<BaseDataResponse<List<AppFile>>>() {
                        @Override
                        public void onSuccess(BaseDataResponse<List<AppFile>> response) {
                            for (AppFile file : response.data) {
                                upLoadFilePaths.add(file.getLink());
                            }
                            submit();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                            // A failed upload stops here without posting the application, leaving
                            // the screen open for another try.
                            loadingDialog.dismiss();
                        }
                    });
                } else {
                    // No photos: clear any links left from a previous attempt so submit() sends no
                    // image URLs.
                    upLoadFilePaths.clear();
                    submit();
                }
                break;
            default:
                break;
        }
    }

    private void submit() {
        PostApplySale postApplySale = new PostApplySale();
        postApplySale.setOrderNo(mOrderNo);
        // Uses the same trim and newline removal as the check in onClick, e.g. "a\nb " becomes
        // "ab".
        postApplySale.setReason(binding.etReason.getText().toString().trim().replaceAll("\n", ""));
        postApplySale.setType(mSelectedApplyType);
        int uploadPathSize = upLoadFilePaths.size();
        // Joins links with commas and no trailing comma, e.g. ["x","y","z"] gives "x,y,z"; with no
        // links imgUrls is never set.
        if (uploadPathSize > 0) {
            String imgUrls = "";
            for (int i = 0; i < uploadPathSize; i++) {
                imgUrls = imgUrls + upLoadFilePaths.get(i) + (i == uploadPathSize - 1 ? "" : ",");
            }
            postApplySale.setImgUrls(imgUrls);
        }
        AppApi.getInstance().postSaleApply(postApplySale, new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                loadingDialog.dismiss();
                ToastUtils.show("申请成功");
                // Success closes the screen; on error the dialog is dismissed and the user can
                // submit again.
                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * No retry behaviour is defined for this screen.
     */
    @Override
    public void onRetryBtnClick() {

    }
}
