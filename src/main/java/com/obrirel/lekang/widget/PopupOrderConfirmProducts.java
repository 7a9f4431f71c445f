/*
 * Shows a bottom sheet that lists the products of an order being confirmed, with a header giving
 * the number of entries and a close icon. The constructor inflates the layout, which fills the
 * view fields through onViewCreated, then wires the close icon and binds the list to MyAdapter.
 * Each row loads the product image through Glide using one set of options shared by all rows. It
 * also prints the unit price, the quantity, and two line totals computed as price times quantity.
 */
package com.obrirel.lekang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.base.utils.imge.RoundedCornersTransformation;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.CartProduct;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopupOrderConfirmProducts extends BasePopupWindow {
    private TextView tv_total_number;
    private RecyclerView recyclerView;
    private ImageView ivClose;
    private MyAdapter myAdapter;

    @SuppressLint("DefaultLocale")
    public PopupOrderConfirmProducts(Context context, List<CartProduct> lists) {
        super(context);

        // Has to come before the listener setup below, since ivClose, tv_total_number and
        // recyclerView are assigned only in onViewCreated, which this inflation triggers.
        setContentView(R.layout.popup_order_confirm_product);
        setPopupGravity(Gravity.BOTTOM);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        myAdapter = new MyAdapter(lists);
        // Counts list entries, not quantities: three products with quantities 2, 1 and 1 give 3.
        // String.format here uses the device default locale.
        tv_total_number.setText(String.format("共%d件商品",lists.size()));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        tv_total_number = contentView.findViewById(R.id.tv_total_number);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        ivClose = contentView.findViewById(R.id.iv_close);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.BOTTOM))
                .toShow();
    }


    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .to(Direction.BOTTOM))
                .toShow();
    }

    public static final class MyAdapter extends BaseQuickAdapter<CartProduct, BaseViewHolder>{
        /**
         * Built once per adapter and reused for every row: center crop followed by 4 dp rounded
         * corners, full disk caching, and the placeholder and error drawables shown while loading
         * or after a failure.
         */
        private BaseRequestOptions<?> options = new RequestOptions().transform(new CenterCrop(), new RoundedCornersTransformation(Utils.dp2px(4),0))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_default_mall_placeholder)
                .error(R.drawable.ic_default_mall_error);

        public MyAdapter(@Nullable List<CartProduct> data) {
            super(R.layout.item_order_confirm_product, data);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void convert(@NonNull BaseViewHolder helper, CartProduct item) {
            ImageView imageView = helper.getView(R.id.iv_head);
            // The row's ImageView is the Glide target, so binding a recycled row replaces that
            // view's earlier load.
            Glide.with(getContext()).load(item.getHeadUrl()).apply(options).into(imageView);

            // Name and SKU name are joined by a single space. The unit price is appended in its
            // default string form, while both totals are formatted to two decimals: pay price 12.5
            // and number 3 give "¥37.50". The original-price total is computed the same way from
            // getOriginalPrice.
            helper.setText(R.id.tv_name,item.getName() +" "+item.getSkuName())
                    .setText(R.id.tv_unit_price,"单价：¥"+item.getPayPrice())
                    .setText(R.id.tv_number ,"数量："+item.getNumber())
                    .setText(R.id.tv_pay_price, String.format("¥%.2f",(item.getPayPrice() * item.getNumber())))
                    .setText(R.id.tv_original_price,String.format("¥%.2f",(item.getOriginalPrice() * item.getNumber())));
        }
    }

}
