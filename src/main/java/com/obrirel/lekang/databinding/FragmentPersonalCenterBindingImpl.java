/*
 * Binds the personal-center layout's views to typed fields without pushing any data into them. A
 * static table gives each of 27 view ids a slot from 1 to 27. The public constructor has
 * mapBindings walk the view tree into a 28-slot array. The private constructor casts each slot to
 * its widget type and passes it to the superclass. The only shared state is mDirtyFlags:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings checks it, and executeBindings
 * clears it without touching any view.
 */
package com.obrirel.lekang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrirel.lekang.R;

/**
 * The layout declares no variables or expressions, so only the view lookup and the dirty-flag
 * bookkeeping do any work.
 */
public class FragmentPersonalCenterBindingImpl extends FragmentPersonalCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null include table means mapBindings resolves no included-layout slots.
        sIncludes = null;
        // Slot numbers here must match the indexes cast in the private constructor; for example
        // iv_head is slot 5 and comes back as bindings[5] cast to ImageView. Slot 0 is left for
        // the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartrefreshlayout, 1);
        sViewsWithIds.put(R.id.iv_notification, 2);
        sViewsWithIds.put(R.id.iv_notification_mark, 3);
        sViewsWithIds.put(R.id.rl_user_info, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.ll_user_content, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.tv_go_login, 9);
        sViewsWithIds.put(R.id.iv_bind_wechat, 10);
        sViewsWithIds.put(R.id.tv_coupon, 11);
        sViewsWithIds.put(R.id.stv_check, 12);
        sViewsWithIds.put(R.id.tv_all_order, 13);
        sViewsWithIds.put(R.id.iv_await_pay, 14);
        sViewsWithIds.put(R.id.tv_marker_wait_pay, 15);
        sViewsWithIds.put(R.id.iv_sending, 16);
        sViewsWithIds.put(R.id.tv_marker_sending, 17);
        sViewsWithIds.put(R.id.iv_completed, 18);
        sViewsWithIds.put(R.id.tv_marker_completed, 19);
        sViewsWithIds.put(R.id.iv_after_service, 20);
        sViewsWithIds.put(R.id.tv_marker_after_service, 21);
        sViewsWithIds.put(R.id.tv_address_manager, 22);
        sViewsWithIds.put(R.id.tv_fa_piao, 23);
        sViewsWithIds.put(R.id.tv_share, 24);
        sViewsWithIds.put(R.id.tv_feedback, 25);
        sViewsWithIds.put(R.id.tv_call_service, 26);
        sViewsWithIds.put(R.id.tv_setting, 27);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPersonalCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root slot 0 plus the 27 mapped ids, so adding an id to the table means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observed local fields. The following arguments
        // follow the superclass's field order, not slot order, so the first one is slot 20
        // (iv_after_service).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 holds the root view; clearing its tag removes the layout tag that mapBindings
        // read.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Runs last so that the first rebind request is made only after every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind never holds this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as accepted but stores nothing, because this binding has no variables
        // to hold.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never marks anything dirty or triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because no view takes a value from an
            // expression.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, and the constructor's invalidateAll replaces that with 0x1 before any
     * rebind can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
