/*
 * View binding for a layout whose LinearLayout root holds a toolbar include, a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads funnel into bind. bind looks up each view by id,
 * throws naming the first one it cannot find, and otherwise builds an instance that holds the root
 * and the three references. The fields are final, so a binding keeps the views found at bind time.
 */
package com.obrirel.lekang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.common.databinding.LayoutCommonToolbarBinding;
import com.obrirel.lekang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutCommonToolbarBinding includeTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartrefreshlayout;

    private ActivityRecyclerViewBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutCommonToolbarBinding includeTitle, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartrefreshlayout) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.recyclerView = recyclerView;
        this.smartrefreshlayout = smartrefreshlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and the parent only supplies layout params; attaching by hand
        // keeps root as the inflated view, so bind receives it rather than the parent.
        View root = inflater.inflate(R.layout.activity_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecyclerViewBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so the error can name the missing one
        int id;
        // Any lookup that returns null leaves this block and reaches the throw, whether by a break
        // or, for the include, by the if test failing.
        missingId: {
            View includeTitle;
            id = R.id.include_title;
            includeTitle = rootView.findViewById(id);
            if (includeTitle != null) {
                // The include's root view is bound with its own binding class, which is stored
                // alongside the other views.
                LayoutCommonToolbarBinding binding_includeTitle = LayoutCommonToolbarBinding.bind(includeTitle);
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                if (recyclerView == null) {
                    break missingId;
                }

                id = R.id.smartrefreshlayout;
                SmartRefreshLayout smartrefreshlayout = (SmartRefreshLayout) rootView.findViewById(id);
                if (smartrefreshlayout == null) {
                    break missingId;
                }

                // The cast requires the root to be a LinearLayout; any other root type throws
                // ClassCastException.
                return new ActivityRecyclerViewBinding((LinearLayout) rootView, binding_includeTitle,
                        recyclerView, smartrefreshlayout);
            }
        }
        // Example: if recycler_view is absent, id still holds R.id.recycler_view, so the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
