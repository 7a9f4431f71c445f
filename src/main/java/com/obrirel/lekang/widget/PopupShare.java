/*
 * Builds a WeChat share request from a WXShareData and shows a bottom popup whose two icons send
 * it to a chat or to the timeline. The constructor fills a single SendMessageToWX.Req. It picks
 * the media object by share type and attaches a thumbnail, and some of these parts are filled
 * later by Glide callbacks that write into the same message. onViewCreated wires the icons.
 * onClick checks that WeChat is installed, sets the scene and sends the shared request through the
 * app-wide API instance. performClick lets a caller trigger either share without a tap.
 */
package com.obrirel.lekang.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.BaseApplication;
import com.dalsalix.base.utils.FileUtil;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.common.bean.WXShareData;
import com.obrirel.lekang.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopupShare extends BasePopupWindow implements View.OnClickListener {
    private ImageView ivShareFriend;
    private ImageView ivShareCircle;
    private TextView tvCancel;
    /**
     * Applied to every Glide load here, showing the launcher icon as the placeholder and on error.
     */
    private final BaseRequestOptions<?> options = new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
    /**
     * One request per popup. Its message is built once in the constructor, and only the scene
     * changes between sends.
     */
    private SendMessageToWX.Req req = new SendMessageToWX.Req();

    public PopupShare(Context context, WXShareData shareData) {
        super(context);
        Logger.d("PopupShare", shareData.toString());
        // Creates the app-wide WeChat API object only when nothing has set it yet; later popups
        // reuse the same instance.
        if (BaseApplication.api == null) {
            BaseApplication.api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = shareData.getTitle();
        msg.description = shareData.getDescription();
        // The message is attached before its media and thumbnail are filled, so later writes from
        // the Glide callbacks still reach this request.
        req.message = msg;
        WXTextObject textObject;
        WXImageObject imageObject;
        WXWebpageObject webObject;
        // Only types 1, 2 and 5 set a media object. Any other value leaves msg.mediaObject unset.
        switch (shareData.getShareType()) {
            case 1: //文本分享
                textObject = new WXTextObject();
                // A text share sends the title as its body.
                textObject.text = shareData.getTitle();
                msg.mediaObject = textObject;
                if (!TextUtils.isEmpty(shareData.getImgUrl())) {
                    // The thumbnail arrives asynchronously. If the user shares before this
                    // callback runs, the message is sent without it.
                    Glide.with(context).asBitmap().load(shareData.getImgUrl()).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Scales to a fixed 150x150 regardless of aspect ratio, so a 600x300
                            // image also becomes 150x150.
                            Bitmap bmp = Bitmap.createScaledBitmap(resource, 150, 150, true);
                            if (bmp == null) {
                                msg.thumbData = null;
                            } else {
                                msg.thumbData = FileUtil.bmpToByteArray(bmp, true);
                            }
                        }
                    });
                }
                break;
            case 2: //图片动态分享
                if (TextUtils.isEmpty(shareData.getImgUrl())) {
                    // With no URL, the bundled empty drawable is shared, and a 150x150 copy of it
                    // becomes the thumbnail.
                    Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.empty);
                    imageObject = new WXImageObject(bmp);
                    msg.mediaObject = imageObject;

                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                    bmp.recycle();
                    msg.thumbData = FileUtil.bmpToByteArray(thumbBmp, true);
                } else {
                    Glide.with(context).asBitmap().load(shareData.getImgUrl()).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // With a URL, the image object is set only once Glide delivers the
                            // bitmap. This path sets no thumbnail.
                            msg.mediaObject = new WXImageObject(resource);
                        }
                    });
                }
                break;
            case 5: //网页分享
                webObject = new WXWebpageObject();
                webObject.webpageUrl = shareData.getWebPageUrl();
                msg.mediaObject = webObject;
                if (!TextUtils.isEmpty(shareData.getImgUrl())) {
                    Glide.with(context).asBitmap().load(shareData.getImgUrl()).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onStart() {
                            Logger.d("PopupShare", "图片加载中...");
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Logger.d("PopupShare", "图片加载-完成");
                            Bitmap bmp = Bitmap.createScaledBitmap(resource, 150, 150, true);
                            if (bmp == null) {
                                msg.thumbData = null;
                            } else {
                                msg.thumbData = FileUtil.bmpToByteArray(bmp, true);
                            }
                        }
                    });
                }
                // This block runs synchronously, before any Glide callback above. A thumbnail from
                // that load, arriving later, overwrites the one set here.
                if (shareData.getImageData() != null && shareData.getImageData().length > 0) {
                    Bitmap resource = BitmapFactory.decodeByteArray(shareData.getImageData(), 0, shareData.getImageData().length);
                    Bitmap bmp;
                    // Scales only when both sides exceed 150. A 300x400 image becomes 150x150,
                    // while a 300x100 image is kept at its own size.
                    if (resource.getWidth() > 150 && resource.getHeight() > 150) {
                        bmp = Bitmap.createScaledBitmap(resource, 150, 150, true);
                        if (bmp == null) {
                            msg.thumbData = null;
                        } else {
                            msg.thumbData = FileUtil.bmpToByteArray(bmp, true);
                        }
                    } else {
                        msg.thumbData = FileUtil.bmpToByteArray(resource, true);
                    }
                }
                break;
        }
        // The layout is inflated only after the message is built. This triggers onViewCreated,
        // which wires the icons.
        setContentView(R.layout.popup_share);
        setOutSideDismiss(true);
        setPopupGravity(Gravity.BOTTOM);
    }

    /**
     * 0 triggers the friend share and any other value triggers the timeline share, going through
     * the same onClick path as a tap. The icons exist only after the layout has been inflated.
     */
    public void performClick(int clickType) {
        if (clickType == 0) {
            ivShareFriend.performClick();
        } else {
            ivShareCircle.performClick();
        }
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        ivShareFriend = contentView.findViewById(R.id.iv_share_friend);
        ivShareCircle = contentView.findViewById(R.id.iv_share_circle);
        tvCancel = contentView.findViewById(R.id.tv_cancel);

        ivShareFriend.setOnClickListener(this);
        ivShareCircle.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM))
                .toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().to(Direction.BOTTOM))
                .toShow();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_share_friend) { //微信好友
            // If WeChat is missing, it returns before sending and leaves the popup open.
            if (!BaseApplication.api.isWXAppInstalled()) {
                ToastUtils.show("您还没有安装微信!");
                return;
            }
            // Chat scene. The timeline branch below sends the same req with only the scene
            // changed.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            BaseApplication.api.sendReq(req);
            dismiss();
        } else if (v.getId() == R.id.iv_share_circle) { //微信朋友圈
            if (!BaseApplication.api.isWXAppInstalled()) {
                ToastUtils.show("您还没有安装微信!");
                return;
            }
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            BaseApplication.api.sendReq(req);
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            // Cancel only closes the popup and sends nothing.
            dismiss();
        }
    }
}
