/*
 * A centered popup shows a remote promotional image loaded with Glide. When the response carries
 * template entries, a vertical list of cards is laid over the image, sized from the image's scaled
 * height. The constructor relies on setContentView having already run onViewCreated, which looks
 * up the views that the constructor and the Glide callbacks then use. Tapping the image opens a
 * web page or the coupon screen, depending on the response type, and then dismisses. Tapping the
 * close button, the root layout or any list item only dismisses.
 */
package com.obrirel.lekang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.StringUtils;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.common.autoservice.IWebViewService;
import com.obrirel.lekang.R;
import com.obrirel.lekang.activity.CouponActivity;
import com.obrirel.lekang.activity.PuppetActivity;
import com.obrirel.lekang.entity.response.ResponseHomeDialog;

import razerdp.basepopup.BasePopupWindow;

public class PopupHomeRecommendDialog extends BasePopupWindow implements View.OnClickListener {
    private ImageView ivBackGround, ivClose;
    private RecyclerView recyclerView;
    private ProgressBar progress_bar;
    /**
     * Created at field initialization, so the adapter already exists when the constructor attaches
     * it and when the image callback fills it.
     */
    private MyAdapter myAdapter = new MyAdapter();
    private ResponseHomeDialog responseHomeDialog;
    private Context mContext;

    public PopupHomeRecommendDialog(Context context, ResponseHomeDialog responseHomeDialog) {
        super(context);
        mContext = context;
        setContentView(R.layout.popup_home_system_remmoend);
        setPopupGravity(Gravity.CENTER);
        this.responseHomeDialog = responseHomeDialog;
        // recyclerView is non-null here only because setContentView above has already triggered
        // onViewCreated.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Item taps carry no action of their own; whichever card is tapped, the popup
                // simply closes.
                dismiss();
            }
        });
        //处理大图显示
        Glide.with(context)
                .asBitmap()
                .load(responseHomeDialog.getImgUrl())
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        progress_bar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        progress_bar.setVisibility(View.GONE);
                        ivBackGround.setImageBitmap(resource);
                        // With a null or empty template list, the image is still shown, but the
                        // list keeps its layout-file params and gets no data.
                        if (responseHomeDialog.getTemplateList() != null && responseHomeDialog.getTemplateList().size() > 0) {
                            int imgWidth = resource.getWidth();
                            int imgHeight = resource.getHeight();
                            // The width available to the image is the screen width minus 60dp.
                            int width = ScreenUtil.getWith(context) - Utils.dp2px(60);
                            Logger.d("PopupHomeRecommend", "图片width:" + imgWidth + ";图片height:" + imgHeight);
                            Logger.d("PopupHomeRecommend", "ivBackGround宽:" + width);
                            //根据屏幕宽缩放等比例增长
                            int height= (int) Math.ceil((float) imgHeight * width / imgWidth);
                            Logger.d("PopupHomeRecommend", "计算后ivBackGround.height:" + height);
                            // A zero result falls back to the raw bitmap height, so the list never
                            // gets a zero-height box from this step.
                            height = height == 0 ? resource.getHeight() : height;
                            RelativeLayout.LayoutParams params;
                            //防止部分宽高比大于平台的图片会将手机撑死
                            width = Math.min(width, imgWidth) - Utils.dp2px(60);

                            // Integer division runs before the multiply, so 1360/3 = 453, times 2
                            // is 906, minus 60 (20dp at 3x) is 846.
                            height=height/3*2 - Utils.dp2px(20);
                            params = new RelativeLayout.LayoutParams(width, height);
                            Logger.d("PopupHomeRecommend", "recyclerView width:" + width + ";recyclerView height:" + height);
                            // The list sits 20dp clear above and below, directly above the close
                            // button, and centered horizontally.
                            params.setMargins(0, Utils.dp2px(20), 0, Utils.dp2px(20));
                            params.addRule(RelativeLayout.ABOVE, R.id.iv_close);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.rl_root);
                            recyclerView.setLayoutParams(params);
                            // Data is set only after the new params are applied, so cards appear
                            // once the image has loaded and the list has been sized from it.
                            myAdapter.setList(responseHomeDialog.getTemplateList());
                        }
                    }

                    @Override
                    public void onDestroy() {
                        // Called when Glide tears the request down, so the spinner does not stay
                        // visible after the load is abandoned.
                        progress_bar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        ivBackGround = contentView.findViewById(R.id.iv_background);
        ivClose = contentView.findViewById(R.id.iv_close);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        progress_bar = contentView.findViewById(R.id.progress_bar);
        ivBackGround.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // A tap on the root layout closes the popup; the clicks on the image and the close button
        // are handled separately.
        contentView.findViewById(R.id.rl_root).setOnClickListener(this);

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_background: {
                // The finally block closes the popup even if reading the response or starting the
                // next screen throws.
                try {
                    Logger.d("PopupHomeRecommend", "responseHomeDialog:" + responseHomeDialog);
                    // Type 1 opens a URL in the web view; type 5 opens the coupon screen; any
                    // other type only dismisses.
                    if (responseHomeDialog.getType() == 1) {
                        String params = responseHomeDialog.getParams();
                        IWebViewService iWebViewService = LeKanServiceLoader.load(IWebViewService.class);
                        // If the web view service cannot be loaded, nothing opens, but the finally
                        // block still dismisses.
                        if (iWebViewService != null) {
                            // With no stored user, the token stays empty, so shop URLs still get a
                            // "token=" parameter with no value.
                            String token = "";
                            User user = UserDB.getInstance().getUser();
                            if (user != null) {
                                token = user.getToken();
                            }
                            String url;
                            // 商城的H5页面才带token
                            if (!PuppetActivity.isShopH5Url(params)) {
                                url = params;
                            } else if (params.contains("?")) {
                                url = params + "&" + "token=" + token;
                            } else {
                                url = params + "?" + "token=" + token;
                            }
                            iWebViewService.startWebViewActivity(mContext, url, "", true, true);
                        }
                    } else if (responseHomeDialog.getType() == 5) {
                        Intent intent = new Intent(mContext, CouponActivity.class);
                        mContext.startActivity(intent);
                    }
                } finally {
                    dismiss();
                }
            }
            break;
            case R.id.iv_close:
            case R.id.rl_root:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Binds one item_home_dialog row per template entry.
     */
    public static class MyAdapter extends BaseQuickAdapter<ResponseHomeDialog.TemplateListDTO, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_home_dialog);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ResponseHomeDialog.TemplateListDTO o) {
            String discount = o.getDiscountNumDisplay();
            // The entry type picks the fields: 0 shows the currency symbol and the amount, 1 shows
            // the discount number and its suffix, and any other type hides both groups. A discount
            // containing a dot goes through makeFormatRebate with 30 and 16; any other discount,
            // including empty or null, is set as it is.
            baseViewHolder.setText(R.id.tv_price, String.valueOf(o.getDiscountAmount()))
                    .setText(R.id.tv_zhe_number, (!TextUtils.isEmpty(discount)) && discount.contains(".") ? StringUtils.makeFormatRebate(discount, 30, 16) : discount)
                    .setGone(R.id.tv_yang, o.getType() != 0)
                    .setGone(R.id.tv_price, o.getType() != 0)
                    .setGone(R.id.tv_zhe_number, o.getType() != 1)
                    .setGone(R.id.tv_zhe, o.getType() != 1)
                    .setText(R.id.tv_title, o.getTitle())
                    .setText(R.id.tv_sub_title, o.getDescription());
        }
    }
}
