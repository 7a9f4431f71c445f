/*
 * Shows one invoice picture in a zoomable view, loaded with Glide from the path given at creation,
 * behind a progress dialog that closes once the picture is ready. On a load failure the dialog
 * stays open with a failure message. saveImage resets the zoom and captures the view as a bitmap.
 * It names the image after the last path segment without its extension, or a timestamp, and passes
 * it to the gallery saver. Only the page at index 0 shows toasts, so saving all pages at once
 * gives a single set of messages.
 */
package com.obrirel.lekang.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.utils.FileUtil;
import com.obrirel.lekang.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link InvoicePicturePreviewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InvoicePicturePreviewFragment extends Fragment {
    /**
     * A placeholder and error image, and disk caching of the decoded resource only.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .error(R.drawable.ic_default_big_img)
            .placeholder(R.drawable.ic_default_big_img)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    /**
     * Argument keys: the first holds the picture path, the second the page index.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private int mParam2;

    private PhotoView photoView;

    /**
     * Values go into the arguments bundle rather than fields, so they come back when the fragment
     * manager recreates the fragment.
     */
    public static InvoicePicturePreviewFragment newInstance(String param1, int param2) {
        InvoicePicturePreviewFragment fragment = new InvoicePicturePreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the path stays null and the index stays 0.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_invoice_picture_preview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        photoView = view.findViewById(R.id.photo_view);
        // This dialog is local, and only the Glide listener below closes it.
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("加载图片中...");
        dialog.show();
        Glide.with(this)
                .load(mParam1)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide still put the error image into the view.
                        dialog.setMessage("加载图片失败");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the drawable into the view as usual.
                        dialog.dismiss();
                        return false;
                    }
                })
                .apply(requestOptions)
                .into(photoView);
    }

    /**
     * Needs onViewCreated to have run first, since that is where the view is found.
     */
    public void saveImage() {
        if (mParam2 == 0) {
            ToastUtils.show("保存发票到相册中...");
        }
        // Resets the zoom without animation so the capture shows the picture at its base scale.
        photoView.setScale(1.0f, false);
        photoView.setDrawingCacheEnabled(true);
        // Copies the view's drawing cache into a bitmap before the cache is switched off again.
        Bitmap bitmap = Bitmap.createBitmap(photoView.getDrawingCache());
        photoView.setDrawingCacheEnabled(false);
        // The fallback name is a timestamp in the "yyyy-MM-dd_HHmmss" pattern.
        String date = new SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.CHINA).format(new Date());
        String orderNo = date;
        // For "a/b/INV01.jpg", start is just after the last "/" and end is at the last ".", which
        // gives "INV01".
        if (mParam1.contains("/")) {
            int start = mParam1.lastIndexOf("/") + 1;
            int end = mParam1.lastIndexOf(".");
            // Keep the date name when the last path segment has no extension
            if (end >= start) {
                orderNo = mParam1.substring(start, end);
            }
        }

        // Saved as "我的发票_" plus the name. The success and failure toasts appear only for page
        // index 0.
        FileUtil.saveImage(getContext(), bitmap, "我的发票_".concat(orderNo), new FileUtil.SaveBitmapToGalleryListener() {
            @Override
            public void onSuccess(String msg) {
                if (mParam2 == 0) {
                    ToastUtils.show("已存入相册");
                }

            }

            @Override
            public void onFail(String msg) {
                if (mParam2 == 0) {
                    ToastUtils.show(msg);
                }
            }
        });
    }
}
