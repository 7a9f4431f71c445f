/*
 * Concrete binding for activity_my_orders_detail. A static table gives each view id in the layout
 * a slot number. The public constructor has mapBindings fill an array of views by slot, and the
 * private one casts each slot and passes it to the parent constructor. The rest runs the library's
 * rebind cycle. The layout declares no variables or expressions, so that cycle only manages a
 * single dirty flag: invalidateAll sets it, requestRebind schedules a pass, and executeBindings
 * clears it without touching any view. Each method reads or writes the flag under the instance
 * lock.
 */
package com.obrirel.lekang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrirel.lekang.R;

public class ActivityMyOrdersDetailBindingImpl extends ActivityMyOrdersDetailBinding  {

    /**
     * Null means the layout has no included layouts whose bindings need resolving during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slot 0 holds the root
     * coordinator, which is why numbering starts at 1. For example, R.id.etv_remark maps to 48, so
     * mapBindings stores that view in bindings[48]. The private constructor then casts it to
     * ExpandableTextView and passes it as etvRemark.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every slot must be unique and below 51, the array size given to mapBindings. A repeated
        // slot would overwrite an earlier view, and a slot of 51 or more would fall outside the
        // array.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.ll_status, 3);
        sViewsWithIds.put(R.id.tv_status_name, 4);
        sViewsWithIds.put(R.id.tv_status_description, 5);
        sViewsWithIds.put(R.id.hsv, 6);
        sViewsWithIds.put(R.id.stv_status_cancel_order, 7);
        sViewsWithIds.put(R.id.stv_modify_delivery_time, 8);
        sViewsWithIds.put(R.id.stv_delete_order, 9);
        sViewsWithIds.put(R.id.stv_evaluate_now, 10);
        sViewsWithIds.put(R.id.stv_invoicing, 11);
        sViewsWithIds.put(R.id.stv_buy_again, 12);
        sViewsWithIds.put(R.id.stv_status_apply_after_sale, 13);
        sViewsWithIds.put(R.id.stv_status_cancel_make, 14);
        sViewsWithIds.put(R.id.stv_status_look_result, 15);
        sViewsWithIds.put(R.id.stv_immediate_payment, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.iv_title_sure, 19);
        sViewsWithIds.put(R.id.nested_scroll_view, 20);
        sViewsWithIds.put(R.id.ll_root, 21);
        sViewsWithIds.put(R.id.tv_name_phone, 22);
        sViewsWithIds.put(R.id.tv_address_name, 23);
        sViewsWithIds.put(R.id.ll_post_man, 24);
        sViewsWithIds.put(R.id.iv_post_name_head, 25);
        sViewsWithIds.put(R.id.tv_post_man_name, 26);
        sViewsWithIds.put(R.id.stv_call_postman, 27);
        sViewsWithIds.put(R.id.tv_arrive_time, 28);
        sViewsWithIds.put(R.id.recycler_view, 29);
        sViewsWithIds.put(R.id.rl_product_more, 30);
        sViewsWithIds.put(R.id.view_line_01, 31);
        sViewsWithIds.put(R.id.rl_product_more_click, 32);
        sViewsWithIds.put(R.id.tv_product_more_number, 33);
        sViewsWithIds.put(R.id.iv_product_more, 34);
        sViewsWithIds.put(R.id.tv_product_price, 35);
        sViewsWithIds.put(R.id.tv_discount_amount, 36);
        sViewsWithIds.put(R.id.tv_pay_delivery_cost, 37);
        sViewsWithIds.put(R.id.tv_original_delivery_cost, 38);
        sViewsWithIds.put(R.id.tv_pay_price, 39);
        sViewsWithIds.put(R.id.tv_open_invoice_go, 40);
        sViewsWithIds.put(R.id.tv_open_invoice_show, 41);
        sViewsWithIds.put(R.id.stv_copy, 42);
        sViewsWithIds.put(R.id.tv_order_number, 43);
        sViewsWithIds.put(R.id.tv_crate_time, 44);
        sViewsWithIds.put(R.id.rl_pay_way, 45);
        sViewsWithIds.put(R.id.tv_pay_way_name, 46);
        sViewsWithIds.put(R.id.rl_remark, 47);
        sViewsWithIds.put(R.id.etv_remark, 48);
        sViewsWithIds.put(R.id.expandable_text, 49);
        sViewsWithIds.put(R.id.expand_collapse, 50);
    }

    public ActivityMyOrdersDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an Object[51]: the root at slot 0 plus the
        // 50 id slots from sViewsWithIds. The count must equal the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Casting happens only after mapping is complete. Each cast index must match the parent's
     * parameter position; a mismatch throws ClassCastException while the screen is being built.
     */
    private ActivityMyOrdersDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which matches onFieldChange
        // never requesting a rebind.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.obrirel.lekang.widget.ExpandableTextView) bindings[48]
            , (android.widget.ImageButton) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[12]
            , (com.coorchice.library.SuperTextView) bindings[27]
            , (com.coorchice.library.SuperTextView) bindings[42]
            , (com.coorchice.library.SuperTextView) bindings[9]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (com.obrirel.lekang.widget.MyTimerTextView) bindings[16]
            , (com.coorchice.library.SuperTextView) bindings[11]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[13]
            , (com.coorchice.library.SuperTextView) bindings[14]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (com.dalsalix.common.widget.MyDrawLineTextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[31]
            );
        // After mapping, this clears the marker tag that data binding places on the layout's root
        // view.
        this.coordinator.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding on that view
        // returns it later.
        setRootTag(root);
        // Lowers the dirty flags from all bits set to 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; with no variables there are no
                // per-variable bits.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so scheduling the pass does not hold the
        // instance lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the flag starts
            // nonzero and invalidateAll keeps it nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the passed value is not stored anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change in a watched object ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does, since no view takes values from expressions.
            // hasPendingBindings then reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
