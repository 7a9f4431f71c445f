/*
 * Shows cart rows in two layouts chosen by item type: a normal row with checkbox, price and
 * quantity controls, and a lose row without them. Both load the product image with one shared
 * Glide option set. Selection and quantity changes can be redrawn through payload notifications,
 * which update only the checkbox or the quantity views instead of rebinding the whole row.
 */
package com.obrirel.lekang.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.base.utils.imge.RoundedCornersTransformation;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.CartProduct;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CartAdapter extends BaseMultiItemQuickAdapter<CartProduct, BaseViewHolder> implements LoadMoreModule {
    /**
     * Payload values given with an item change notification; the payload convert matches on them
     * to refresh only part of a row.
     */
    public static final int Payload_item_select = 900;// 条目选中
    public static final int Payload_item_number = 901;// 选中数量发生变化

    /**
     * Centre-crops then rounds corners by 4dp, caches all variants on disk, and uses the mall
     * placeholder and error drawables.
     */
    private RequestOptions options = new RequestOptions()
            .transform(new CenterCrop(), new RoundedCornersTransformation(Utils.dp2px(4), 0))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_default_mall_placeholder)
            .error(R.drawable.ic_default_mall_error);

    public CartAdapter(List<CartProduct> data) {
        super(data);
        addItemType(CartProduct.TYPE_Normal, R.layout.item_cart_normal);
        addItemType(CartProduct.TYPE_Lose, R.layout.item_cart_lose);
        // Checkbox, minus, plus, spec and quantity views on normal rows, plus the clear-lose
        // button on lose rows, all report through the adapter's child click listener.
        addChildClickViewIds(R.id.iv_select, R.id.stv_less, R.id.stv_add, R.id.tv_specification, R.id.stv_number);
        addChildClickViewIds(R.id.tv_clear_lose);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(@NonNull BaseViewHolder helper, CartProduct item) {
        int itemViewType = helper.getItemViewType();
        if (itemViewType == CartProduct.TYPE_Normal) {
            ImageView imageView = helper.getView(R.id.iv_head);
            Glide.with(getContext()).load(item.getHeadUrl()).apply(options).into(imageView);
            // The minus drawable is the pressed style only when the quantity is above 1, so
            // quantity 1 shows the normal style. Prices are formatted to two decimals, e.g. 12.5
            // gives "12.50", and the original price gets a "¥" prefix and is shown only when
            // greater than 0.
            helper.setImageDrawable(R.id.iv_select, item.isSelect() ?
                            ContextCompat.getDrawable(getContext(), R.drawable.ic_checkbox_selected) :
                            ContextCompat.getDrawable(getContext(), R.drawable.ic_checkbox_unselect))
                    .setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_specification, item.getSkuName())
                    .setText(R.id.tv_pay_price, String.format("%.2f", item.getPayPrice()))
                    .setText(R.id.tv_original_price, "¥" + String.format("%.2f", item.getOriginalPrice()))
                    .setText(R.id.stv_number, String.valueOf(item.getNumber()))
                    .setVisible(R.id.tv_original_price, item.getOriginalPrice() > 0)

                    .setImageDrawable(R.id.stv_less, item.getNumber() > 1 ?
                            ContextCompat.getDrawable(getContext(), R.drawable.ic_order_pn_less_pressed) :
                            ContextCompat.getDrawable(getContext(), R.drawable.ic_order_pn_less_normal));
        } else {
            // A lose row shows its top header and divider only when the row just before it is not
            // a lose item, so a run of lose items gets a single header with a 10dp top gap. At
            // position 0 neither branch runs, so the header views keep whatever state the layout
            // or a recycled holder had.
            int adapterPosition = helper.getAdapterPosition();
            if (adapterPosition > 0) {
                CartProduct cartProduct = getItem(adapterPosition - 1);
                if (cartProduct != null && !cartProduct.isLoseEfficacy()) {
                    RelativeLayout relativeLayout = helper.getView(R.id.rl_root);
                    // Fresh RelativeLayout params replace the root's params, setting match-parent
                    // width, wrap-content height and the 10dp top margin.
                    ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((RelativeLayout.LayoutParams) lp).setMargins(0, Utils.dp2px(10), 0, 0);
                    relativeLayout.setLayoutParams(lp);
                    helper.setGone(R.id.rl_top, false);
                    helper.setGone(R.id.view_line, false);
                } else {
                    helper.setGone(R.id.rl_top, true);
                    helper.setGone(R.id.view_line, true);
                }
            }
            ImageView imageView = helper.getView(R.id.iv_head);
            Glide.with(getContext()).load(item.getHeadUrl()).apply(options).into(imageView);
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_specification, item.getSkuName())
                    .setText(R.id.tv_pay_price, String.format("%.2f", item.getPayPrice()))
                    .setText(R.id.tv_original_price, "¥" + String.format("%.2f", item.getOriginalPrice()))
                    .setVisible(R.id.tv_original_price, item.getOriginalPrice() > 0);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CartProduct item, @NotNull List<?> payloads) {
        // Every payload is cast to int, so each must be an Integer; values other than the two
        // constants are ignored.
        for (Object payload : payloads) {
            int payloadType = (int) payload;
            if (payloadType == Payload_item_select) {
                helper.setImageDrawable(R.id.iv_select, item.isSelect() ?
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_checkbox_selected) :
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_checkbox_unselect));
            } else if (payloadType == Payload_item_number) {
                // The minus drawable is refreshed with the number so it follows the same
                // quantity-above-1 rule as a full bind.
                helper.setText(R.id.stv_number, String.valueOf(item.getNumber()))
                        .setImageDrawable(R.id.stv_less, item.getNumber() > 1 ?
                                ContextCompat.getDrawable(getContext(), R.drawable.ic_order_pn_less_pressed) :
                                ContextCompat.getDrawable(getContext(), R.drawable.ic_order_pn_less_normal));
            }
        }
    }
}
