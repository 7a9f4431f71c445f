/*
 * Search screen that opens MainSearchResultActivity with a query under the "searchContent" extra
 * and then records that query in history. A query can come from the search icon, the Enter key, a
 * tapped history item or a tapped hot word. History is a JSON list of SearchItem kept in user
 * preferences under "sp_key_main_search_history". It is reloaded into its adapter on each onResume
 * and rewritten by saveHistory, newest first and capped at HISTORY_MAX_COUNT. Hot words are shown
 * first from the cached "searchHotWord" JSON, then replaced by a server request made in onCreate
 * and again on the refresh icon.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.preference.PreferencesUserUtil;
import com.dalsalix.base.utils.GsonUtils;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.common.flowlayout.FlowLayoutManager;
import com.dalsalix.common.flowlayout.SpaceItemDecoration;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.HomeSearchHistoryAdapter;
import com.obrirel.lekang.adapter.HomeSearchHotAdapter;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.databinding.ActivityMainSearchBinding;
import com.obrirel.lekang.entity.SearchItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索界面
 */
public class MainSearchActivity extends MvcActivity implements View.OnClickListener, View.OnKeyListener {

    private static final String TAG = MainSearchActivity.class.getSimpleName();

    //搜索内容历史最多显示10条
    private static final int HISTORY_MAX_COUNT = 10;

    private ActivityMainSearchBinding binding;

    private HomeSearchHistoryAdapter homeSearchHistoryAdapter;
    private HomeSearchHotAdapter homeSearchHotAdapter;
    /**
     * Used only in onKey, to hide the soft keyboard when Enter is pressed in the search box.
     */
    public InputMethodManager inputMethodManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any listener below touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_search);

        homeSearchHistoryAdapter = new HomeSearchHistoryAdapter();
        homeSearchHotAdapter = new HomeSearchHotAdapter();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        binding.ivBack.setOnClickListener(this);
        binding.ivDeleteHistory.setOnClickListener(this);
        binding.ivHotRefresh.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        // Enter in the search box is handled in onKey instead of an editor-action listener.
        binding.etSearch.setOnKeyListener(this);

        //搜索历史
        FlowLayoutManager historyFlowLayoutManager = new FlowLayoutManager();
        // Both flow lists use the same 8dp SpaceItemDecoration, so spacing changes must be made in
        // both places.
        binding.recyclerViewSearchHistory.addItemDecoration(new SpaceItemDecoration(
                Utils.dp2px(8), true, true, false, false));
        binding.recyclerViewSearchHistory.setLayoutManager(historyFlowLayoutManager);
        binding.recyclerViewSearchHistory.setAdapter(homeSearchHistoryAdapter);
        homeSearchHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull  View view, int position) {
                // Tapping a history entry searches it again, and saveHistory moves it to the front
                // of the stored list.
                SearchItem content = homeSearchHistoryAdapter.getItem(position);
                String name = content.getName();
                searchData(name);
                saveHistory(name);
            }
        });

        //热点搜索
        FlowLayoutManager hotFlowLayoutManager = new FlowLayoutManager();
        binding.recyclerViewSearchHot.addItemDecoration(new SpaceItemDecoration(
                Utils.dp2px(8), true, true, false, false));
        binding.recyclerViewSearchHot.setLayoutManager(hotFlowLayoutManager);
        binding.recyclerViewSearchHot.setAdapter(homeSearchHotAdapter);
        // Cached hot words fill the list at once, so it is not blank while getHotWord at the end
        // of onCreate waits for the server.
        String searchContentJson = PreferencesUserUtil.getInstance().getString("searchHotWord");
        if (!TextUtils.isEmpty(searchContentJson)) {
            List<SearchItem> list = GsonUtils.fromLocalJson(searchContentJson, new TypeToken<List<SearchItem>>() {
            }.getType());
            homeSearchHotAdapter.setList(list);
        }
        homeSearchHotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull  View view, int position) {
                SearchItem content = homeSearchHotAdapter.getItem(position);
                String name = content.getName();
                searchData(name);
                saveHistory(name);
            }
        });
        getHotWord();
    }

    @Override
    public void onResume() {
        super.onResume();
        //搜索记录
        String searchContentJson = PreferencesUserUtil.getInstance().getString("sp_key_main_search_history");
        if (!TextUtils.isEmpty(searchContentJson)) {
            List<SearchItem> list = GsonUtils.fromLocalJson(searchContentJson, new TypeToken<List<SearchItem>>() {
            }.getType());
            homeSearchHistoryAdapter.setList(list);
        }

        // The delete icon follows the adapter's count, so it stays hidden when no history was
        // loaded.
        int historyCount = homeSearchHistoryAdapter.getData().size();
        binding.ivDeleteHistory.setVisibility(historyCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only launches the result screen; each caller saves history itself right after.
     */
    private void searchData(String searchData) {
        startActivity(new Intent(mContext, MainSearchResultActivity.class)
                .putExtra("searchContent", searchData)
        );
    }

    //获取热点搜索
    private void getHotWord() {
        AppApi.getInstance().getSearchHotWord(new BaseHttpObserver<BaseDataResponse<List<SearchItem>>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<SearchItem>> response) {
                List<SearchItem> list = response.data;
                if (list != null) {
                    // At most 5 hot words are kept. For example, 8 returned words become the first
                    // 5.
                    if (list.size() > 5) {
                        list = list.subList(0, 5);
                    }
                    homeSearchHotAdapter.setList(list);
                    // An empty reply clears the shown list but leaves the previous cache in place,
                    // because only a non-empty list is written back.
                    if (list.size() > 0) {
                        PreferencesUserUtil.getInstance().setString("searchHotWord", new Gson().toJson(list));
                    }
                }
            }

            // Failures are ignored, so the list keeps the cached or previously loaded words.
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_title_shopping_car:
                //购物车
                startActivity(new Intent(mContext, CartActivity.class));
                break;
            case R.id.iv_delete_history:
                //删除历史记录
                PreferencesUserUtil.getInstance().remove("sp_key_main_search_history");
                homeSearchHistoryAdapter.setList(null);
                binding.ivDeleteHistory.setVisibility(View.GONE);
                break;
            case R.id.iv_hot_refresh:
                getHotWord();
                break;
            case R.id.iv_search:
                //开始搜索
                String editData = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(editData)) {
                    ToastUtils.show("请输入搜索内容");
                    return;
                } else {
                    // Newlines are removed first, then every space, not just leading and trailing
                    // ones. For example, " red tea\n" becomes "redtea". An empty result at any
                    // step shows a prompt toast and does not search.
                    String replace = editData.replaceAll("\n", "");
                    if (TextUtils.isEmpty(replace)) {
                        ToastUtils.show("请输入搜索内容");
                        return;
                    } else {
                        String searchName = replace.replaceAll(" ", "");
                        if (TextUtils.isEmpty(searchName)) {
                            ToastUtils.show("请输入搜索内容");
                            return;
                        } else {
                            searchData(searchName);
                            saveHistory(searchName);
                        }
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is checked, so one Enter press starts one search, not two.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //关闭软键盘
            if (inputMethodManager.isActive()) {
                // The keyboard is hidden before the text is checked, so it closes even when the
                // query turns out empty.
                inputMethodManager.hideSoftInputFromWindow(binding.etSearch.getApplicationWindowToken(), 0);
            }
            String editData = binding.etSearch.getText().toString();
            if (TextUtils.isEmpty(editData)) {
                return false;
            } else {
                // The same normalization as the search icon: strip newlines, then strip all
                // spaces.
                String replace = editData.replaceAll("\n", "");
                if (TextUtils.isEmpty(replace)) {
                    return false;
                } else {
                    String searchName = replace.replaceAll(" ", "");
                    if (TextUtils.isEmpty(searchName)) {
                        return false;
                    } else {
                        //开始搜索
                        searchData(searchName);
                        saveHistory(searchName);
                    }
                }
            }
        }
        // Always returns false, so the key event is never consumed and the EditText still receives
        // it.
        return false;
    }

    //保存历史记录
    private void saveHistory(String searchData) {
        //获取已搜索的记录
        boolean isRepeat = false;
        SearchItem repeatItem = null;
        // Reads the stored history fresh from preferences, not from the adapter, so the stored
        // list is the source of truth.
        String searchContentJson = PreferencesUserUtil.getInstance().getString("sp_key_main_search_history");
        List<SearchItem> list = new ArrayList<>();
        if (!TextUtils.isEmpty(searchContentJson)) {
            List<SearchItem> temp = GsonUtils.fromLocalJson(searchContentJson, new TypeToken<List<SearchItem>>() {
            }.getType());
            list.addAll(temp);
        }
        for (SearchItem item : list) {
            // Matching is exact and case-sensitive on the name, and only the first equal entry is
            // removed.
            if (item.getName().equals(searchData)) {
                isRepeat = true;
                repeatItem = item;
                break;
            }
        }
        if (isRepeat) {
            list.remove(repeatItem);
        }
        // The new item's id is the list size after the duplicate is removed. For example, with
        // stored [b, a], searching "a" removes a, leaving [b], and inserts ("1", "a") to give [a,
        // b].
        list.add(0, new SearchItem(String.valueOf(list.size()), searchData));
        // Trimming happens after insertion. Ten stored entries plus a new distinct query make 11,
        // and the last, oldest one is dropped.
        if (list.size() > HISTORY_MAX_COUNT) {
            list = list.subList(0, HISTORY_MAX_COUNT);
        }
        String newSearchDataJson = new Gson().toJson(list);
        Logger.d(TAG, "保存的搜索内容：" + newSearchDataJson);
        PreferencesUserUtil.getInstance().setString("sp_key_main_search_history", newSearchDataJson);


        // The adapter is updated directly so the new order shows without waiting for onResume.
        homeSearchHistoryAdapter.setList(list);
        binding.ivDeleteHistory.setVisibility(View.VISIBLE);
    }
}
