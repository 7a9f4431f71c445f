/*
 * Lets the user pick a farmer market and hands it back to the calling screen as a result extra
 * under RESULT_MARKET. On create it asks for location permission and starts a one-shot AMap
 * location fix. A successful fix triggers three requests: a reverse geocode that labels the city
 * and district, a request for the market tied to those coordinates, and the first page of markets
 * listed by coordinates. The user can instead pick an area from a popup, which lists markets by
 * area code, or type a keyword and press Enter to search. mCurrentPage, searchKeyword and
 * selectedAreaCode are shared state that decide what load-more repeats: a keyword search if a
 * keyword is set, else an area listing if an area code is set, else a listing by coordinates.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.base.utils.permission.PermissionUtils;
import com.dalsalix.common.dialog.AlertIOSDialog;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseListResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.ProgressHttpObserver;
import com.dalsalix.network.observer.ProgressObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.ChoiceFarmerMarketAdapter;
import com.obrirel.lekang.api.AddressApi;
import com.obrirel.lekang.entity.AreaTree;
import com.obrirel.lekang.entity.FarmerMarket;
import com.obrirel.lekang.widget.PopupChoicePCA;
import com.obrirel.lekang.widget.picker_city.AddressBottomDialog;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择菜市场
 */
public class ChoiceFarmerMarketActivity extends MvcActivity implements View.OnClickListener, AMapLocationListener, View.OnKeyListener {

    //声明mlocationClient对象
    private AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Set only by getMarketCurrent and null until that response arrives; while it is null, tapping
     * the current-market row does nothing.
     */
    private FarmerMarket currentFarmerMarket;
    private AddressBottomDialog dialog;
    private RecyclerView recyclerView;
    private ChoiceFarmerMarketAdapter farmerMarketAdapter;
    private RelativeLayout rlTop;
    private ImageView ivAddress;
    private TextView tvAddress;
    private EditText etSearch;
    private TextView tvMarketName;
    private TextView tvMarketAddress;
    /**
     * Created with its listener in onCreate before requestPermission runs, so it already exists
     * when onLocationChanged calls getFromLocationAsyn.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Set only on a successful fix. getMarketCurrent and the coordinate branch of getMarkets read
     * its fields, and they are called only after it is set.
     */
    private LatLng mCurrentLatLng;
    /**
     * One-based page number. Each refresh resets it to 1, each load-more raises it by one, and a
     * failed load-more lowers it again.
     */
    private int mCurrentPage = 1;
    /**
     * A response with fewer items than this ends load-more for the current listing.
     */
    private int mPageSize = 10;
    private boolean isRefresh;
    /**
     * The keyword of the search on screen; load-more asks for its next page. Null while the list
     * shows markets by location or area.
     */
    private String searchKeyword;

    /**
     * Extra key under which the chosen FarmerMarket is put in the result Intent.
     */
    public static final String RESULT_MARKET = "result_market";
    /**
     * Empty or null means list by coordinates. The area popup sets it to the chosen area id, and
     * the start-location button sets it back to null.
     */
    public String selectedAreaCode = "";
    public InputMethodManager inputMethodManager;
    /**
     * Built on the first tap of the address label and reused after that, so its listener and
     * dismiss handler are set up only once.
     */
    public BasePopupWindow popupChoicePCA;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_farmer_market);

        // Kept so onKey can hide the soft keyboard before it searches.
        inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        farmerMarketAdapter = new ChoiceFarmerMarketAdapter();

        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("选择菜市场");
        findViewById(R.id.tv_start_location).setOnClickListener(this);
        rlTop = findViewById(R.id.rl_top);
        ivAddress = findViewById(R.id.iv_down);
        tvAddress = findViewById(R.id.tv_address);
        etSearch = findViewById(R.id.et_search);
        tvAddress.setOnClickListener(this);
        etSearch.setOnKeyListener(this);
        tvMarketName = findViewById(R.id.tv_marker_name);
        tvMarketAddress = findViewById(R.id.tv_marker_address);

        // The adapter shows this view whenever its list is empty. The 80dp top margin pushes the
        // message down inside the list area.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_no_retry, null, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, Utils.dp2px(80), 0, 0);
        emptyView.setLayoutParams(layoutParams);
        farmerMarketAdapter.setEmptyView(emptyView);
        //上拉加载
        farmerMarketAdapter.getLoadMoreModule().setEnableLoadMore(true);

        farmerMarketAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so searchData or getMarkets(false)
                // fetches the next page and appends it.
                mCurrentPage++;
                // An empty keyword covers both null and "". In that case getMarkets(false) pages
                // whichever listing is active, by area or by coordinates.
                if (TextUtils.isEmpty(searchKeyword)) {
                    getMarkets(false);
                } else {
                    searchData(searchKeyword, false);
                }
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(farmerMarketAdapter);

        // Tapping a row returns that market with RESULT_OK and closes the screen.
        farmerMarketAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                FarmerMarket farmerMarket = farmerMarketAdapter.getItem(position);
                // Skips the tap when the adapter has no item, so a null market is never returned.
                if (farmerMarket == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(RESULT_MARKET, farmerMarket);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The pinned row returns the market fetched by getMarketCurrent, in the same way a list
        // row returns its market.
        findViewById(R.id.include_current_market).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentFarmerMarket == null){
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(RESULT_MARKET, currentFarmerMarket);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        geocoderSearch = new GeocodeSearch(this);
        // Receives the reverse geocode started in onLocationChanged. Only the reverse branch is
        // ever requested here.
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // 1000 is success; on a failure there is no result and the label stays as it was.
                if (i != 1000) {
                    return;
                }
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                String city = regeocodeAddress.getCity();      //所在城市
                String cityCode = regeocodeAddress.getCityCode();    //城市编码
                String district = regeocodeAddress.getDistrict();   //所在区域（县）
                Logger.d("Tag", "定位到的城市："+city+":城市编码："+cityCode+",所在区（县）="+district);
                // City and district are joined with no separator, so a city "A" and a district "B"
                // show as "AB".
                tvAddress.setText(String.format("%s%s", city, district));
                // Starts from the township name; the chain below swaps in a better name when the
                // geocode has one.
                String name = regeocodeAddress.getTownship(); // 默认取乡镇名
                List<BusinessArea> businessAreas = regeocodeAddress.getBusinessAreas();
                List<PoiItem> pois = regeocodeAddress.getPois();
                // 依次取商圈、POI商圈、社区、乡镇编码
                if (businessAreas.size() > 0) {
                    // Example: with no business areas and no POIs but a neighborhood present, the
                    // third branch is taken and the neighborhood becomes the name. If every source
                    // is empty, the township name stays.
                    name = businessAreas.get(0).getName();
                } else if (pois.size() > 0) {
                    name = pois.get(0).getBusinessArea();
                } else if (!TextUtils.isEmpty(regeocodeAddress.getNeighborhood())) {
                    name = regeocodeAddress.getNeighborhood();
                } else if (!TextUtils.isEmpty(regeocodeAddress.getTowncode())) {
                    name = regeocodeAddress.getTowncode();
                }
                // The chosen name and the formatted address are written only to the log.
                Logger.d("Tag", "商圈："+name+":地址："+regeocodeAddress.getFormatAddress());
            }

            // No forward geocode is ever requested, so this callback is left empty.
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // Runs last, so the views, the adapter and the geocoder exist before any permission or
        // location callback can touch them.
        requestPermission();
    }

    private void requestPermission() {
        // Asks for the location permission group. A grant leads to startLocation, and a denial
        // points the user to the app's settings page.
        PermissionUtils.permission("android.permission-group.LOCATION")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // When system location services are off, a dialog offers the location
                        // settings screen. startLocation still runs either way.
                        if (!Utils.isLocationEnabled(mContext)) {
                            new AlertIOSDialog(mContext)
                                    .builder()
                                    .setMsg(getResources().getString(R.string.open_location_service))
                                    .setPositive("前往设置", v -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                                    .show();
                        }
                        startLocation();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.show("获取定位权限被拒绝");
                        new AlertIOSDialog(mContext)
                                .builder()
                                .setMsg("去应用信息界面-权限管理-打开[定位]权限")
                                .setPositive(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //跳转到此应用的详细信息界面
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // NEW_TASK opens the settings page as its own task rather
                                        // than on this activity's stack.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // The package URI tells the settings page which app's
                                        // details to open.
                                        Uri uri = Uri.parse("package:" + mContext.getPackageName());

                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    }
                })
                .request();
    }

    /**
     * Detaches the listener before destroying the client, so no fix is delivered to a finished
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.setLocationListener(null);
            mlocationClient.onDestroy();
            mlocationClient = null;
            // Clearing both references lets requestPermission build a fresh client if it runs
            // again.
            mLocationOption = null;
        }
    }

    private void searchData(String keyword, boolean isRefresh) {
        // A new search starts from page 1 and replaces the list; load-more keeps the page already
        // advanced by onLoadMore and appends.
        searchKeyword = keyword;
        if (isRefresh) {
            mCurrentPage = 1;
        }
        // ProgressObserver shows the "搜索中..." progress while the request is running.
        AddressApi.getInstance().getMarketsBySearchContent(keyword, mCurrentPage, mPageSize, new ProgressObserver<BaseListResponse<List<FarmerMarket>>>("搜索中...") {
            @Override
            public void onSuccess(BaseListResponse<List<FarmerMarket>> listBaseListResponse) {
                // A refresh replaces the whole list, and a load-more appends the new page to the
                // end.
                List<FarmerMarket> list = listBaseListResponse.data.list;
                if (isRefresh) {
                    farmerMarketAdapter.setList(list);
                } else {
                    farmerMarketAdapter.addData(list);
                }
                //如果返回的数据不够分页的数，说明没有数数据啦
                if (list.size() < mPageSize) {
                    // The argument is true only when the short page is page 1. For example, 4
                    // results on page 1 call loadMoreEnd(true), while 7 results on page 3 call
                    // loadMoreEnd(false).
                    farmerMarketAdapter.getLoadMoreModule().loadMoreEnd(mCurrentPage == 1);
                } else {
                    //数据加载完毕，恢复可以加载的状态
                    farmerMarketAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // Only load-more failures roll back. Page 3 failing sets the page back to 2, so
                // the next load-more asks for page 3 again. A failed refresh leaves the old list
                // on screen.
                if (!isRefresh) {
                    mCurrentPage--;
                    farmerMarketAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    private void getMarketCurrent() {
        // Asks the server for the market tied to the fixed coordinates. The result fills the
        // pinned row above the list.
        AddressApi.getInstance().getMarketCurrent(mCurrentLatLng.latitude, mCurrentLatLng.longitude, new BaseHttpObserver<BaseDataResponse<FarmerMarket>>() {

            @Override
            public void onSuccess(@NonNull BaseDataResponse<FarmerMarket> farmerMarketBaseDataResponse) {
                currentFarmerMarket = farmerMarketBaseDataResponse.data;
                // A response with no data leaves the row text as it was, and the row still does
                // nothing when tapped.
                if(currentFarmerMarket != null){
                    tvMarketName.setText(currentFarmerMarket.getName());
                    tvMarketAddress.setText(currentFarmerMarket.getAddress());
                }
            }

            // Failures are ignored; the pinned row keeps its previous content.
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

            }
        });
    }

    /**
     * 获取菜市场
     */
    private void getMarkets(boolean isRefresh) {
        // A refresh starts again from page 1 and drops any keyword, so later load-more calls page
        // this listing and not an old search.
        if(isRefresh){
            mCurrentPage = 1;
            searchKeyword = null;
        }
        // TextUtils.isEmpty treats null like "". After the start-location button clears the area,
        // this coordinate branch is used again.
        if (TextUtils.isEmpty(selectedAreaCode)) {
            AddressApi.getInstance().getMarkets(mCurrentLatLng.latitude, mCurrentLatLng.longitude, mCurrentPage, mPageSize, new BaseHttpObserver<BaseListResponse<List<FarmerMarket>>>() {
                @Override
                public void onSuccess(@NonNull BaseListResponse<List<FarmerMarket>> listBaseListResponse) {
                    List<FarmerMarket> list = listBaseListResponse.data.list;
                    if (isRefresh) {
                        farmerMarketAdapter.setList(list);
                    } else {
                        farmerMarketAdapter.addData(list);
                    }
                    //如果返回的数据不够分页的数，说明没有数数据啦
                    if (list.size() < mPageSize) {
                        farmerMarketAdapter.getLoadMoreModule().loadMoreEnd(mCurrentPage == 1);
                    } else {
                        //数据加载完毕，恢复可以加载的状态
                        farmerMarketAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {
                    if (!isRefresh) {
                        mCurrentPage--;
                        farmerMarketAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            });
            // Returning here stops the area request below from running as well.
            return;
        }
        // Lists markets inside the chosen area; the coordinates are not sent.
        AddressApi.getInstance().getMarkets(selectedAreaCode, mCurrentPage, mPageSize, new BaseHttpObserver<BaseListResponse<List<FarmerMarket>>>() {

            @Override
            public void onSuccess(BaseListResponse<List<FarmerMarket>> listBaseListResponse) {
                List<FarmerMarket> list = listBaseListResponse.data.list;
                if (isRefresh) {
                    farmerMarketAdapter.setList(list);
                } else {
                    farmerMarketAdapter.addData(list);
                }
                //如果返回的数据不够分页的数，说明没有数数据啦
                if (list.size() < mPageSize) {
                    farmerMarketAdapter.getLoadMoreModule().loadMoreEnd(mCurrentPage == 1);
                } else {
                    //数据加载完毕，恢复可以加载的状态
                    farmerMarketAdapter.getLoadMoreModule().loadMoreComplete();
                }

            }
            // As in the other branches, only a failed load-more lowers the page and marks the load
            // as failed.
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                if (!isRefresh) {
                    mCurrentPage--;
                    farmerMarketAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        //初始化定位
        mlocationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Handles three controls: the back button, the start-location button and the address label
     * that opens the area picker.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // RESULT_CANCELED tells the caller that no market was chosen.
                setResult(RESULT_CANCELED);
                finish();
                return;
            case R.id.tv_start_location:
                // Clearing the area code makes the next fix list markets by coordinates again.
                selectedAreaCode = null;
                requestPermission();
                break;
            case R.id.tv_address:
                // The arrow turns to 180 degrees while the picker is open. The dismiss listener
                // below turns it back to 0.
                ivAddress.animate().rotation(180).setDuration(300).start();
                if (popupChoicePCA == null) {
                    popupChoicePCA = new PopupChoicePCA(mContext, new PopupChoicePCA.OnSelectedListener() {
                        @Override
                        public void onResult(AreaTree area, AreaTree area2) {
                            // area2's id becomes the area code that getMarkets reuses for
                            // load-more. The label joins both names, so "A" and "B" show as "AB".
                            selectedAreaCode = area2.getId();
                            tvAddress.setText(String.format("%s%s", area.getName(), area2.getName()));
                            //获取第一页
                            mCurrentPage = 1;
                            // Loads the first page of the area directly instead of calling
                            // getMarkets(true), so page 1 is set by hand just above.
                            AddressApi.getInstance().getMarkets(area2.getId(), mCurrentPage, mPageSize, new ProgressHttpObserver<BaseListResponse<List<FarmerMarket>>>("搜索中...") {
                                @Override
                                public void onSuccess(BaseListResponse<List<FarmerMarket>> listBaseListResponse) {
                                    // The search box and the keyword are cleared only after a
                                    // successful response, so from then on load-more pages the
                                    // area listing.
                                    etSearch.setText("");
                                    searchKeyword = null;
                                    List<FarmerMarket> list = listBaseListResponse.data.list;
                                    farmerMarketAdapter.setList(list);
                                    //如果返回的数据不够分页的数，说明没有数数据啦
                                    if (list.size() < mPageSize) {
                                        farmerMarketAdapter.getLoadMoreModule().loadMoreEnd(mCurrentPage == 1);
                                    } else {
                                        //数据加载完毕，恢复可以加载的状态
                                        farmerMarketAdapter.getLoadMoreModule().loadMoreComplete();
                                    }
                                }
                                // Failures are ignored, so the old list stays on screen.
                                @Override
                                public void onError(ExceptionHandle.ResponseThrowable e) {

                                }
                            });
                        }
                    }).setPopupGravity(Gravity.BOTTOM);
                    popupChoicePCA.setAlignBackground(true);
                    popupChoicePCA.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ivAddress.animate().rotation(0).setDuration(300).start();
                        }
                    });
                }
                // The popup is anchored to the top bar and shown at the bottom gravity set when it
                // was built.
                popupChoicePCA.showPopupWindow(rlTop);
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means the fix succeeded. Every other code is logged, and code 12 also shows
        // a toast about the location permission.
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                int locationType = aMapLocation.getLocationType();
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
                String city = aMapLocation.getDistrict();
                // This must be set before getMarketCurrent and getMarkets below, because both read
                // it.
                mCurrentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                Logger.d("WebViewActivity", "当前位置：" + mCurrentLatLng.toString() + "；区域编号：" + aMapLocation.toString());
                // Reverse geocodes within a 200 metre radius, taking the point as AMAP
                // coordinates.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                        200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
                getMarketCurrent();
                // A fresh fix always reloads from page 1 and drops any keyword search.
                getMarkets(true);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                Logger.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                if(aMapLocation.getErrorCode() == 12){
                    ToastUtils.show("未开启获取位置权限");
                }
            }
        }
    }

    /**
     * 软键盘上的搜索
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reacts only to ACTION_DOWN of Enter, so one press of the key runs one search, not two.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (inputMethodManager.isActive()) {
                //关闭虚拟键盘
                inputMethodManager.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
            }
            // An empty box returns without a search and leaves the list as it is.
            String content = etSearch.getText().toString();
            if(TextUtils.isEmpty(content)){
                return false;
            }
            // Newlines are removed first and spaces after that. For example, " fresh  market\n"
            // becomes "freshmarket".
            String replaceSymbol = content.replaceAll("\n", "");
            if(TextUtils.isEmpty(replaceSymbol)){
                return false;
            }
            String searchValue = replaceSymbol.replaceAll(" ", "");
            if(TextUtils.isEmpty(searchValue)){
                return false;
            }
            // A keyword search always starts a refresh from page 1 and replaces the list.
            searchData(searchValue, true);
        }
        // Always returns false, so the EditText still gets its own handling of the key.
        return false;
    }
}
