/*
 * Holds one banner image page; the inflated view itself must be an ImageView, since the
 * constructor casts it.
 */
package com.obrirel.lekang.utils.banner.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片显示
 */
public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        this.imageView = (ImageView)view;
    }
}
