/*
 * Backs a ViewPager with one zoomable PhotoView per image URL. Glide loads the image when the
 * pager asks for that page, and the view is removed from the container when the pager destroys the
 * page. The view itself serves as the page key, which is why isViewFromObject compares by
 * identity.
 */
package com.dalsalix.common.img;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * 大图预览：每页一张可缩放的图片
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<String> mUrls;

    public PhotoPagerAdapter(Context context, List<String> urls) {
        mContext = context;
        // The list is kept by reference, so getCount follows later changes to it.
        mUrls = urls;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        Glide.with(mContext).load(mUrls.get(position)).into(photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
