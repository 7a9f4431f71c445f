/*
 * Shows one guide screen as a full-screen image. newInstance stores the drawable resource and page
 * index in the arguments bundle, so the values survive the system recreating the fragment.
 * onCreateView reads the resource back from there.
 */
package com.obrirel.lekang.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 引导页：一张全屏图片
 */
public class GuideFragment extends Fragment {

    private static final String ARG_IMAGE_RES = "imageRes";
    private static final String ARG_INDEX = "index";

    public static Fragment newInstance(@DrawableRes int imageRes, int index) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE_RES, imageRes);
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is built in code rather than from a layout. MATCH_PARENT on both sides plus
        // CENTER_CROP fills the screen, cropping the edges when the image's aspect ratio differs.
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // requireArguments throws if the fragment was created without going through newInstance.
        imageView.setImageResource(requireArguments().getInt(ARG_IMAGE_RES));
        return imageView;
    }
}
