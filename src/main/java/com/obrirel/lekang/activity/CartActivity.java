/*
 * Shows the cart by hosting CartFragment inside this activity's layout, passing FragmentParam as
 * the fragment's first argument. The global cart refresh flag is set before the layout is loaded.
 * The fragment is added only on first creation, because after recreation the fragment manager
 * restores it. onActivityResult only logs an OK result.
 */
package com.obrirel.lekang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalsalix.base.AppGlobal;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.utils.Logger;
import com.obrirel.lekang.R;
import com.obrirel.lekang.fragment.CartFragment;

/**
 * 购物车详情
 */
public class CartActivity extends MvcActivity {
    public static final String FragmentParam = "activity";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppGlobal.CART_FRAGMENT_NEED_FRESH  = true;
        setContentView(R.layout.activity_cart);
        if (savedInstanceState == null) {
            // Guarded by the null check so that recreation does not add a second fragment on top
            // of the restored one.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, CartFragment.newInstance(FragmentParam,null)).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            Logger.e("CartActivity","onActivityResult");
        }
    }
}
