/*
 * Implements PictureSelector's ImageEngine so the picker loads every picture through Glide, using
 * one shared instance. Each method first asks ImageLoaderUtils.assertValidRequest about the
 * context and does nothing when it says no, then builds a Glide request tied to that context.
 * Preview loads keep the picture's own size, while folder covers and grid cells are decoded as
 * small fixed squares with a placeholder. One preview variant also reports load start and end back
 * to the picker through a callback.
 */
package com.obrirel.lekang.utils.picture_selector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.obrirel.lekang.R;

/**
 * PictureSelector 的图片加载引擎，用 Glide 加载
 */
public class GlideEngine implements ImageEngine {

    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // The unlocked test skips synchronization once the engine exists; the locked test keeps
        // concurrent first calls from creating two engines.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 预览大图
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // No resize, crop or placeholder, so the preview shows the whole picture.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图，加载期间通知预览页显示/隐藏加载框
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // The super calls keep DrawableImageViewTarget's usual handling of placeholders and
        // results; the overrides only add the loading notifications around it.
        Glide.with(context).load(url).into(new DrawableImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // callback may be null, so every notification is guarded; both failure and success
                // hide the loading indicator, so it never stays up after a load ends.
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }
        });
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // An override of 180x180 multiplied by sizeMultiplier 0.5 means the cover is decoded at
        // 90x90 pixels and then center-cropped into the view, keeping folder covers cheap.
        Glide.with(context).load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f)
                .placeholder(R.drawable.ic_default_mall_placeholder).into(imageView);
    }

    /**
     * 相册列表中的图片
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // Grid cells decode at 200x200, center-cropped to fill the square, with the placeholder
        // shown until the load finishes.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(R.drawable.ic_default_mall_placeholder).into(imageView);
    }
}
