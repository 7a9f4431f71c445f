/*
 * View binding for a layout with a LinearLayout root and one FrameLayout child, fl_content. Both
 * inflate overloads create the root and pass it to bind. bind looks up the child by id and throws,
 * naming the id, if the child is absent.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrirel.lekang.R;

public final class ActivityStallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    private ActivityStallBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from the parent;
        // attaching afterwards keeps root as the inflated view handed to bind.
        View root = inflater.inflate(R.layout.activity_stall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStallBinding bind(@NonNull View rootView) {
        int id;
        // If fl_content is missing, the break skips the constructor and the exception below names
        // R.id.fl_content.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            // rootView itself must be the LinearLayout root, or the cast throws
            // ClassCastException.
            return new ActivityStallBinding((LinearLayout) rootView, flContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
