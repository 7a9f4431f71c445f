/*
 * Shows a paged list of orders filtered by an invoice state, which arrives as a string argument
 * and is parsed to an int on every request. The first load, pull-to-refresh and load-more all go
 * through requestData, which shares mCurrentPage with onLoadMore. Tapping a row's "go" button
 * opens an invoicing web page through IWebViewService and remembers the row in selectPosition. A
 * later MasterEvent with the delete-item key then either removes that row, when the state is 0, or
 * reloads page 1. The EventBus subscription lasts from onCreate to onDestroy.
 */
package com.obrirel.lekang.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsalix.base.autoservice.LeKanServiceLoader;
import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.common.autoservice.IWebViewService;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.activity.InvoiceDetailActivity;
import com.obrirel.lekang.activity.MyOrderDetailActivity;
import com.obrirel.lekang.adapter.InvoiceAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.entity.Invoice;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String TAG = InvoiceFragment.class.getSimpleName();
    /**
     * Invoice state as a string. Integer.parseInt reads it on each request, so it must be numeric;
     * "0" selects local row removal in onMastEvent.
     */
    private String mParam1;
    private InvoiceAdapter invoiceAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private Context mContext;
    /**
     * Number of the page last requested; onLoadMore raises it and a failed append lowers it again.
     */
    private int mCurrentPage = 1;
    private final int mPageSize = 10;
    /**
     * Adapter position of the row whose invoicing page was last opened; -1 means no row is
     * remembered.
     */
    private int selectPosition = -1;

    public InvoiceFragment() {
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the adapter can be changed directly
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMastEvent(MasterEvent event){
        // Only this action key is handled; any other MasterEvent is ignored.
        if(event.result.equals("com.obrirel.lekang.INVOICE_FRAGMENT_DELETE_ITEM")){
            // On the "all" tab the handled item is removed locally; other tabs reload
            if(Integer.parseInt(mParam1) == 0){
                // A row is removed only when one was remembered. The reset after it keeps a
                // repeated event from removing whatever row now sits at that position.
                if(selectPosition != -1 && invoiceAdapter != null){
                    invoiceAdapter.removeAt(selectPosition);
                }
                selectPosition = -1;
            }else{
                // Other states fetch page 1 again so that the list matches the server.
                requestData(Integer.parseInt(mParam1), true);
            }
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The state is stored in the arguments so that it is still there when the system recreates the
     * fragment.
     */
    public static InvoiceFragment newInstance(String param1) {
        InvoiceFragment fragment = new InvoiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        invoiceAdapter = new InvoiceAdapter();

        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invoice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        smartRefreshLayout = view.findViewById(R.id.smartrefreshlayout);
        recyclerView = view.findViewById(R.id.recycler_view);

        // The refresh layout's own load-more is off; the adapter's load-more module calls
        // onLoadMore instead.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);

        invoiceAdapter.getLoadMoreModule().setEnableLoadMore(true);
        invoiceAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_no_retry, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // An 80 dp top margin, converted to pixels for the screen density, places the empty
        // placeholder below the top edge.
        layoutParams.setMargins(0, Utils.dp2px(80f), 0, 0);
        emptyView.setLayoutParams(layoutParams);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        // The text is hidden, so only the image shows when there are no orders.
        tv_empty.setVisibility(View.GONE);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        iv_empty.setBackground(ContextCompat.getDrawable(mContext, R.drawable.empty_open_invoice));

        invoiceAdapter.setEmptyView(emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(invoiceAdapter);

        invoiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Invoice item = invoiceAdapter.getItem(position);
                // Stops here when the adapter returns no item for the position.
                if(item == null){return;}
                switch (view.getId()){
                    case R.id.stv_go:
                        IWebViewService webViewService = LeKanServiceLoader.load(IWebViewService.class);
                        if(webViewService != null){
                            User currentUser = UserDB.getInstance().getUser();
                            // With no stored user, the token sent to the page is an empty string.
                            String token = currentUser == null ? "" : currentUser.getToken();
                            // The order number and token are URI-encoded so characters such as &
                            // or = cannot break the query string.
                            String URL = String.format("https://h5.shop.example/#/pages/makeinvoice/makeinvoice?requestNo=%s&token=%s",
                                    Uri.encode(String.valueOf(item.getNumber())), Uri.encode(token));
                            webViewService.startWebViewActivity(mContext, URL, "开发票", true, true);
                            // The position is remembered only when the page really opened, so a
                            // later delete event acts on this row.
                            selectPosition = position;
                        }else{
                            Log.e(TAG, "webViewService==null");
                        }

                        break;
                    case R.id.stv_look_detail:
                        // The detail screen gets the invoice number, not the order number.
                        startActivity(new Intent(mContext, InvoiceDetailActivity.class)
                                .putExtra("invoiceNo", item.getInvoiceNo()));
                        break;
                    default:
                }
            }
        });

        invoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Invoice item = invoiceAdapter.getItem(position);
                // Tapping anywhere else on the row opens the order detail for that order number.
                startActivity(new Intent(mContext, MyOrderDetailActivity.class)
                        .putExtra(MyOrderDetailActivity.KEY_ORDER_NUMBER, item.getNumber()));
            }
        });
        // First load of page 1 for this state.
        requestData(Integer.parseInt(mParam1), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription started in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; requestData's onError lowers it on failure, so the next try
        // asks for the same page again.
        mCurrentPage ++;
        requestData(Integer.parseInt(mParam1), false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData(Integer.parseInt(mParam1), true);
    }

    private void requestData(int invoiceState, boolean isRefresh) {
        Logger.d("InvoiceListActivity", "invoiceState:" + invoiceState);
        if(isRefresh) {
            // A refresh always restarts paging at page 1.
            mCurrentPage = 1;
        }
        AppApi.getInstance().getOrdersByInvoiceState(String.valueOf(invoiceState), mCurrentPage, mPageSize, new BaseObserver<BaseListResponse<List<Invoice>>>() {
            @Override
            public void onSuccess(BaseListResponse<List<Invoice>> listBaseListResponse) {
                // finishRefresh runs on both success and error, so the refresh indicator always
                // stops.
                smartRefreshLayout.finishRefresh();
                List<Invoice> data = listBaseListResponse.data.list;
                if(isRefresh){
                    // A refresh replaces the whole list; a load-more appends the new page.
                    invoiceAdapter.setList(data);
                }else{
                    invoiceAdapter.addData(data);
                }

                // A short page ends paging. With 10 per page, 4 orders on page 2 give
                // loadMoreEnd(false), which shows the end footer; a short page 1 passes true,
                // which hides it.
                if(data.size() < mPageSize){
                    invoiceAdapter.getLoadMoreModule().loadMoreEnd(mCurrentPage == 1);
                }else{
                    // A full page means more may exist, so the module is re-armed for the next
                    // onLoadMore.
                    invoiceAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                smartRefreshLayout.finishRefresh();
                // Only failed appends roll back the page and show the load-more failure; a failed
                // refresh keeps the list already shown.
                if(!isRefresh){
                    mCurrentPage --;
                    invoiceAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
