/*
 * Holds typed references to the views of the invoice picture preview layout. inflate turns the
 * layout into a view tree, and bind then looks up each required child by ID, failing with a
 * NullPointerException that names the first ID not found. The private constructor leaves the
 * static methods as the only way to get an instance, and its fields stay fixed for the binding's
 * life.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.R;

public final class ActivityInvoicePicturePreviewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SuperTextView stvEmail;

    @NonNull
    public final SuperTextView stvSave;

    @NonNull
    public final RelativeLayout toolBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleSure;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityInvoicePicturePreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack, @NonNull SuperTextView stvEmail,
            @NonNull SuperTextView stvSave, @NonNull RelativeLayout toolBar,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleSure,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.stvEmail = stvEmail;
        this.stvSave = stvSave;
        this.toolBar = toolBar;
        this.tvTitle = tvTitle;
        this.tvTitleSure = tvTitleSure;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInvoicePicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvoicePicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout parameters; attaching
        // happens explicitly below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_invoice_picture_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInvoicePicturePreviewBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so after a break it names the view that was
        // absent.
        int id;
        // When every view is found, control reaches the return inside the block; a single null
        // lookup breaks out to the error below and skips the remaining lookups.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.stv_email;
            SuperTextView stvEmail = rootView.findViewById(id);
            if (stvEmail == null) {
                break missingId;
            }

            id = R.id.stv_save;
            SuperTextView stvSave = rootView.findViewById(id);
            if (stvSave == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            RelativeLayout toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_sure;
            TextView tvTitleSure = rootView.findViewById(id);
            if (tvTitleSure == null) {
                break missingId;
            }

            id = R.id.view_pager_2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, or this cast throws.
            return new ActivityInvoicePicturePreviewBinding((RelativeLayout) rootView, ivBack,
                    stvEmail, stvSave, toolBar, tvTitle, tvTitleSure, viewPager2);
        }
        // getResourceName turns the numeric ID into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never receives a binding with an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
