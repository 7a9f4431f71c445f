/*
 * Shows a paged list of coupons for one status value, which comes in through the arguments set by
 * newInstance and is fetched from AppApi. Pull-to-refresh reloads page 1 and posts an event for
 * the title count, and the adapter's load-more module asks for the next page. getData shares
 * mCurrentPageNo with onLoadMore: a first load resets it to 1 and replaces the list, a later load
 * appends, and a failed append steps the counter back. Tapping inside a row either toggles that
 * coupon's expanded state or opens CategoryActivity.
 */
package com.obrirel.lekang.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.activity.CategoryActivity;
import com.obrirel.lekang.adapter.CouponAdapter;
import com.obrirel.lekang.adapter.CouponDiffCallback;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.entity.Coupon;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponFragment extends Fragment implements OnLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Number of the page last requested, starting at 1; onLoadMore raises it before the request
     * and a failed append lowers it again.
     */
    private int mCurrentPageNo = 1;
    /**
     * Sent to the server as the page size and compared with the returned count to decide whether
     * more pages remain.
     */
    private int mPageSize = 10;
    /**
     * Status filter sent with every coupon request; it stays 0 when the fragment has no arguments.
     */
    private int mStatus;
    private Context mContext;
    private CouponAdapter couponAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for inflating the empty view, building the layout manager and creating intents in
        // later callbacks.
        this.mContext = context;
    }

    /**
     * The status goes into the arguments bundle so that it is still there when the system
     * recreates the fragment through its no-argument constructor.
     */
    public static CouponFragment newInstance(int status) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStatus = getArguments().getInt(ARG_PARAM1, 0);
        }

        // Created once per fragment instance; onViewCreated attaches it to each newly created
        // RecyclerView.
        couponAdapter = new CouponAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_coupon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smartRefreshLayout = view.findViewById(R.id.smartrefreshlayout);
        recyclerView = view.findViewById(R.id.recycler_view);

        // The refresh layout's own load-more is off because paging is driven by the adapter's
        // load-more module.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Posts a MasterEvent keyed "updateCouponActivityTitleCount" so subscribers can
                // update their counts while the list reloads.
                EventBus.getDefault().post(new MasterEvent<>("updateCouponActivityTitleCount", ""));
                getData(true);
            }
        });

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_no_retry, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // An 80 dp top margin, converted to pixels for the screen density, pushes the empty
        // placeholder down.
        layoutParams.setMargins(0, Utils.dp2px(80f), 0, 0);
        emptyView.setLayoutParams(layoutParams);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        iv_empty.setBackground(ContextCompat.getDrawable(mContext, R.drawable.empty_coupon));
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无优惠券");
        // The text is hidden, so only the coupon image shows when the list is empty.
        tv_empty.setVisibility(View.GONE);

        couponAdapter.setEmptyView(emptyView);

        // When the list is scrolled to its end, the module calls onLoadMore on this fragment.
        couponAdapter.getLoadMoreModule().setEnableLoadMore(true);
        couponAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(couponAdapter);

        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Coupon coupon = couponAdapter.getItem(position);
                if(view.getId() == R.id.expand_collapse){
                    coupon.setOpened(!coupon.isOpened());
                    // Passing ITEM_0_PAYLOAD makes this a partial update, so the adapter's payload
                    // bind path runs instead of a full row rebind.
                    couponAdapter.notifyItemChanged(position, CouponAdapter.ITEM_0_PAYLOAD);
                }else if(view.getId() == R.id.stv_go_use){
                    // Opens the category screen with an action key and an empty parameter; nothing
                    // about the tapped coupon is passed.
                    startActivity(new Intent(mContext, CategoryActivity.class)
                    .putExtra("key_to_do", "SELECTED_LEFT_PARENT_AND_ADD_TO_CART")
                    .putExtra("key_parameter", ""));
                }
            }
        });

        couponAdapter.setDiffCallback(new CouponDiffCallback());



        // First load of page 1 for this status.
        getData(true);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; getData's onError lowers it if the request fails, so the next
        // try asks for the same page.
        mCurrentPageNo++;
        getData(false);
    }

    private void getData(boolean isFirst) {
        // A refresh always restarts paging at page 1.
        if(isFirst){ mCurrentPageNo = 1; }
        AppApi.getInstance().getCoupons(mCurrentPageNo, mPageSize, mStatus, new BaseHttpObserver<BaseListResponse<List<Coupon>>>() {
            @Override
            public void onSuccess(BaseListResponse<List<Coupon>> listBaseListResponse) {
                // finishRefresh runs on both success and error, so the pull-to-refresh indicator
                // always stops.
                smartRefreshLayout.finishRefresh();
                List<Coupon> data = listBaseListResponse.data.list;
                int size = data.size();
                if(isFirst){
                    // A first load replaces the whole list; later pages are appended.
                    couponAdapter.setList(data);
                }else{
                    couponAdapter.addData(data);
                }
                // A page shorter than mPageSize is treated as the last one. With 10 per page and 7
                // coupons on page 3, loadMoreEnd(false) shows the end footer; on page 1 the
                // argument is true, which hides the footer.
                if(size < mPageSize){
                    couponAdapter.getLoadMoreModule().loadMoreEnd(mCurrentPageNo == 1);
                }else{
                    // A full page means more may exist, so the module is re-armed for the next
                    // onLoadMore.
                    couponAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                smartRefreshLayout.finishRefresh();
                // Only failed appends roll back the page; a failed refresh keeps the list already
                // shown.
                if(!isFirst){
                    mCurrentPageNo--;
                    couponAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
