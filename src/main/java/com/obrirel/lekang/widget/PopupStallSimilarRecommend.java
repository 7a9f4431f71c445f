/*
 * Shows a popup that slides in from the right, listing products similar to searchContent and
 * letting the user add one to their stall. The constructor sets the layout, which runs
 * onViewCreated to bind the list, progress bar and close controls. It then builds the adapter with
 * an empty-state view and starts the request. A successful request fills the list and a failed one
 * closes the popup. Tapping a row's buy button adds that product's default SKU through StallApi
 * and, on success, posts a refresh event on EventBus.
 */
package com.obrirel.lekang.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.ProductAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.api.StallApi;
import com.obrirel.lekang.entity.ProductList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopupStallSimilarRecommend extends BasePopupWindow {

    private TextView textView;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private String searchContent;
    /**
     * Created with no data. Only the response in requestData fills it.
     */
    private final ProductAdapter lineProductAdapter;
    private Context mContext;

    public PopupStallSimilarRecommend(Context context,String searchContent) {
        super(context);
        // onViewCreated runs inside this call and assigns recyclerView and progressBar, which the
        // lines below use.
        setContentView(R.layout.popup_stall_similar_recommed);
        this.searchContent=searchContent;
        mContext=context;
        lineProductAdapter=new ProductAdapter(context,null,R.layout.item_stall_similar_product);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Empty-state view shown while the adapter holds no items, full width and pushed 80dp down
        // from the top.
        View childRootView = LayoutInflater.from(context).inflate(R.layout.layout_empty_no_retry,  null);
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llParam.setMargins(0, Utils.dp2px(80f),0,0);
        childRootView.setLayoutParams(llParam);
        // This local label belongs to the empty view and is separate from the close-button field
        // of the same name.
        TextView textView = childRootView.findViewById(R.id.tv_empty);
        textView.setText("暂无相似推荐");
        lineProductAdapter.setEmptyView(childRootView);
        recyclerView.setAdapter(lineProductAdapter);
        lineProductAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the buy child view acts here. Other child clicks fall through with no
                // effect.
                if (view.getId()==R.id.stv_buy){
                    ProductList productList=lineProductAdapter.getItem(position);
                    // The progress bar stays visible until the add request returns, whether it
                    // succeeds or fails.
                    progressBar.setVisibility(View.VISIBLE);
                    StallApi.getInstance().addStallProduct(productList.getDefaultSkuNo(), new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            progressBar.setVisibility(View.GONE);
                            // The toast text joins a fixed prefix with the stall tab's name read
                            // from resources.
                            ToastUtils.show("已加入"+mContext.getResources().getString(R.string.main_table_stall));
                            //加入成功，通知刷新
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.STall_FRAGMENT_NEED_FRESH",""));
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            // An error only hides the progress bar, and the popup stays open.
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }

            }
        });
        requestData();
    }

    private void requestData(){
        // Queries similar products with the search text given to the constructor.
        AppApi.getInstance().getProductSpuSimilar(this.searchContent, new BaseHttpObserver<BaseDataResponse<List<ProductList>>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<ProductList>> listBaseDataResponse) {
                progressBar.setVisibility(View.GONE);
                List<ProductList>productListList=listBaseDataResponse.data;
                lineProductAdapter.setList(productListList);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                progressBar.setVisibility(View.GONE);
                // A failed lookup closes the popup instead of showing the empty view.
                dismiss();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        textView=contentView.findViewById(R.id.tv_close);
        // The left area and the close text both dismiss with the exit animation.
        contentView.findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(true);
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(true);
            }
        });
        recyclerView=contentView.findViewById(R.id.recycler_view);
        progressBar=contentView.findViewById(R.id.progress_bar);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slides in from the right edge.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.RIGHT))
                .toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Moves out toward the right edge when dismissed.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().to(Direction.RIGHT))
                .toShow();
    }

}
