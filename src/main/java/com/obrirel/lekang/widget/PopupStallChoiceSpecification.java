/*
 * Shows a popup that slides up from the bottom, where the user picks one SKU of a product and
 * optionally a quantity, then hands both to a callback. The constructor sets the layout, which
 * runs onViewCreated to bind the view fields. It then builds the chip list and starts fetching the
 * SKU list for productNo. When the fetch succeeds, bindView preselects the SKU matching skuNo and
 * fills the image, name, price and list, while a failed fetch closes the popup. Taps on chips move
 * the selection, the minus and plus buttons change the count, and buy reports the current SKU and
 * count, then dismisses.
 */
package com.obrirel.lekang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.utils.StringUtils;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.base.utils.imge.RoundedCornersTransformation;
import com.dalsalix.common.flowlayout.SpaceItemDecoration;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.entity.ProductSku;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopupStallChoiceSpecification extends BasePopupWindow implements View.OnClickListener {

    /**
     * Image requests share these options: centre-cropped with 8dp rounded corners, cached on disk,
     * with fixed placeholder and error drawables.
     */
    private RequestOptions options = new RequestOptions()
            .transform(new CenterCrop(), new RoundedCornersTransformation(Utils.dp2px(8f),0))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_default_mall_placeholder)
            .error(R.drawable.ic_default_mall_error);
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView tvSalePrice,tv_name;
    public ImageView ivHead,ivLess,ivAdd;
    public EditText etNumber;
    public LinearLayout llNumber;
    public MyAdapter myAdapter;
    private ProductSku productSku;
    private List<ProductSku> productSkus;
    /**
     * Adapter index of the chip drawn as selected. The click handler clears this item before
     * selecting the new one, so it must stay in step with the adapter's selected flags.
     */
    public int selectedPosition=0;
    /**
     * Quantity reported on buy. The minus and plus handlers and the range check on typed input
     * keep it between 1 and 999999.
     */
    private int selectCount=1;
    private int mCount = 1;

    private StallChoiceSkuListener listener;

    private Context context;
    private final String productNo;
    private final String productName;
    private final String skuNo;
    private final String headUrl;

    /**
     * Receives the chosen SKU and quantity when buy is pressed, and the popup dismisses right
     * after the call.
     */
    public interface StallChoiceSkuListener {
        void onResult(ProductSku productSku,int selectCount);
    }

    public PopupStallChoiceSpecification(Context context, boolean isShowSelectCount, String productName, String productNo, String headUrl, String skuNo,StallChoiceSkuListener stallChoiceSkuListener) {
        super(context);
        // setContentView runs onViewCreated, which fills the view fields, so every view used below
        // must be looked up there first or this constructor dereferences null.
        setContentView(R.layout.view_popupwindow_shop_select_configuration);
        this.context = context;
        this.productNo = productNo;
        this.productName=productName;
        this.listener = stallChoiceSkuListener;
        this.headUrl=headUrl;
        this.skuNo=skuNo;
        setOverlayStatusbar(true);
        // When the count row is hidden, its buttons can't be pressed and buy skips reading the
        // field, so the reported count stays 1.
        llNumber.setVisibility(isShowSelectCount?View.VISIBLE:View.GONE);
        myAdapter = new MyAdapter();
        // Chips wrap into rows of at most five, each centred in its row, and scroll when the rows
        // overflow.
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(context)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(5)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int i) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(1)
                .setRowStrategy(1)
                .withLastRow(false)
                .build();
        recyclerView.setLayoutManager(layoutManager);
        // Puts 10dp of spacing around chips.
        recyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(10f), false, true, true, false));
        recyclerView.setAdapter(myAdapter);
        //点击监听
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter baseQuickAdapter, @NotNull View view, int position) {
                // Example: with selectedPosition 0 and a tap on position 2, item 0 is marked
                // unselected and redrawn. Item 2 is marked selected and redrawn, the header image
                // and price switch to item 2, and selectedPosition becomes 2.
                productSku=myAdapter.getItem(selectedPosition);
                productSku.setSelected(false);
                myAdapter.setData(selectedPosition,productSku);
                productSku = myAdapter.getItem(position);
                productSku.setSelected(true);
                myAdapter.setData(position,productSku);
                Glide.with(context).load(productSku.getImgUrl()).apply(options).into(ivHead);
                // Double.valueOf needs a numeric price string, which is reformatted to two
                // decimals before styling, so "12.5" becomes "12.50".
                tvSalePrice.setText(StringUtils.makeFormatPrice(String.format("%.2f",Double.valueOf(productSku.getPrice())),21,13));
                selectedPosition=position;

            }
        });
        // Started last, after the adapter and listeners exist, so the response has them ready to
        // fill.
        getProductDetail(productNo);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // Close, buy, minus and plus all route to onClick, which tells them apart by id.
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        contentView.findViewById(R.id.stv_buy).setOnClickListener(this);
        contentView.findViewById(R.id.stv_less).setOnClickListener(this);
        contentView.findViewById(R.id.stv_add).setOnClickListener(this);
        ivHead=contentView.findViewById(R.id.iv_head);
        tvSalePrice=contentView.findViewById(R.id.tv_sale_price);
        tv_name=contentView.findViewById(R.id.tv_name);
        recyclerView=contentView.findViewById(R.id.recycler_view);
        progressBar=contentView.findViewById(R.id.progress_bar);
        ivLess=contentView.findViewById(R.id.stv_less);
        etNumber=contentView.findViewById(R.id.et_number);
        ivAdd = contentView.findViewById(R.id.stv_add);
        llNumber = contentView.findViewById(R.id.ll_number);
    }

    private void getProductDetail(String productNo){
        AppApi.getInstance().getProductSkuList(productNo, new BaseHttpObserver<BaseDataResponse<List<ProductSku>>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ProductSku>> response) {
                // If the data is null or empty, bindView returns at once and the popup stays open
                // with an empty list.
                progressBar.setVisibility(View.GONE);
                productSkus=response.data;
                bindView();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // 拉去数据失败
                progressBar.setVisibility(View.GONE);
                // A failed fetch closes the popup, so no selection can be made without SKU data.
                dismiss();
            }
        });
    }

    /**
     * Prepares the loaded SKUs and shows the initial selection, using the skuNo and headUrl given
     * to the constructor.
     */
    @SuppressLint("DefaultLocale")
    private void bindView(){
        if (productSkus==null || productSkus.size()==0){
            return;
        }
        for (int i=0; i<productSkus.size(); i++){
            ProductSku sku=productSkus.get(i);
            // A SKU without its own image takes the product's head image, so its chip selection
            // still changes the header picture.
            if (TextUtils.isEmpty(sku.getImgUrl())){
                sku.setImgUrl(headUrl);
            }
            // The loop doesn't stop at a match, so if several SKUs share skuNo the last one is
            // kept as productSku and selectedPosition.
            if (sku.getSkuNo().equals(skuNo)){
                sku.setSelected(true);
                productSku=sku;
                this.selectedPosition=i;
            }
        }
        // With no match, the first SKU feeds the header and buy, and selectedPosition stays 0.
        if (productSku==null){
            productSku=productSkus.get(0);
        }
        tv_name.setText(productName);
        Glide.with(context).load(productSku.getImgUrl()).apply(options).into(ivHead);
        tvSalePrice.setText(StringUtils.makeFormatPrice(String.format("%.2f",Double.valueOf(productSku.getPrice())),21,13));
        // The list is set after every selected flag is in place, so chips draw with the right
        // colours on first bind.
        myAdapter.setList(productSkus);

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.stv_buy:
                // productSku stays null until bindView runs, so pressing buy before data arrives
                // only shows a toast asking for a spec to be chosen.
                if (productSku == null) {
                    ToastUtils.show("请选择规格");
                    return;
                }
                // Without a listener, buy does nothing and the popup stays open.
                if (listener != null) {
                    // The count shown in the number field is reported, whether typed or set by the buttons.
                    if (llNumber.getVisibility() == View.VISIBLE) {
                        try {
                            int typed = Integer.parseInt(etNumber.getText().toString().trim());
                            // A typed value outside 1..999999, or one that isn't a number, leaves
                            // selectCount as the buttons last set it. For example "0" or "abc"
                            // keeps 1 if no button was pressed.
                            if (typed >= 1 && typed <= 999999) {
                                selectCount = typed;
                            }
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    listener.onResult(productSku,selectCount);
                    dismiss();
                }
                break;
            case R.id.stv_less:
                // Floor of 1: minus at 1 returns without touching the field.
                if (selectCount==1){
                    return;
                }
                selectCount--;
                // The buttons step from selectCount, not from the typed text. With selectCount 1,
                // typing 50 and then pressing plus shows 2.
                etNumber.setText(String.valueOf(selectCount));
                break;
            case R.id.stv_add:
                // Ceiling matches the upper limit used for typed input.
                if (selectCount>= 999999){
                    return;
                }
                selectCount++;
                etNumber.setText(String.valueOf(selectCount));
                break;
            default:
                break;
        }
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slides in from the bottom edge.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM))
                .toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Moves out toward the bottom edge when dismissed.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().to(Direction.BOTTOM))
                .toShow();
    }

    /**
     * Draws each SKU as a chip coloured by its selected flag: white on green when selected, black
     * on grey otherwise. The popup changes selection by editing flags and calling setData.
     */
    public static class MyAdapter extends BaseQuickAdapter<ProductSku, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_stall_select_specification_tag);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ProductSku productSku) {
            SuperTextView superTextView = baseViewHolder.getView(R.id.item_iv);
            superTextView.setTextColor(ContextCompat.getColor(getContext(), productSku.isSelected() ? R.color.white : R.color.text_black));
            superTextView.setSolid(ContextCompat.getColor(getContext(), productSku.isSelected() ? R.color.text_green : R.color.gray_bg));
            superTextView.setText(productSku.getSkuName());
        }
    }

}
