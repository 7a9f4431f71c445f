/*
 * Shows the user's addresses in a list and, when started with the select flag, hands a tapped
 * address back to the caller as the activity result. onCreate sets up the adapter, empty view and
 * click listeners. onResume and the retry button both reload the list through getAddress, so
 * changes made in the add/edit screen appear on return. The address passed in under KEY_ADDRESS is
 * marked selected on each load and cannot be deleted here. Deleting removes the row at once and
 * puts it back if the server call fails.
 */
package com.obrirel.lekang.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.common.dialog.AlertIOSDialog;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.dalsalix.network.observer.BaseObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.adapter.AddressAdapter;
import com.obrirel.lekang.api.AddressApi;
import com.obrirel.lekang.databinding.ActivityMyAddressListBinding;
import com.obrirel.lekang.entity.Address;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 我的地址界面 | 选择地址界面
 */
public class AddressListActivity extends MvcActivity implements View.OnClickListener {

    /**
     * Intent extra that holds the address already in use when the screen starts, and the chosen
     * address in the result intent.
     */
    public static final String KEY_ADDRESS = "key_address";
    /**
     * Boolean extra; true puts the adapter into select mode and makes a row tap return a result
     * instead of opening the editor.
     */
    public static final String KEY_SELECT = "key_select";
    /**
     * Set only from the incoming extra; delete compares it by id, while the list load compares it
     * with equals.
     */
    private Address mSelectedAddress;/*选中的地址*/
    private AddressAdapter addressAdapter = new AddressAdapter();
    private boolean isLinerLayoutManager = true;
    private ActivityMyAddressListBinding binding;

    /**
     * Runs after showFailure when the user retries, and repeats the same fetch that onResume does.
     */
    @Override
    public void onRetryBtnClick() {
        getAddress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_address_list);
        binding.includeTitle.ivBack.setOnClickListener(this);
        binding.includeTitle.tvTitle.setText("我的地址");
        binding.llAdd.setOnClickListener(this);
        // Title and adapter select mode change only when the extra is present; the row-click
        // handler reads the extra again rather than the adapter flag.
        if (getIntent().hasExtra(KEY_SELECT)) {
            addressAdapter.setSelect(getIntent().getBooleanExtra(KEY_SELECT, false));
            binding.includeTitle.tvTitle.setText("选择地址");
        }
        if (getIntent().hasExtra(KEY_ADDRESS))
            mSelectedAddress = getIntent().getParcelableExtra(KEY_ADDRESS);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_no_retry, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the empty view spans the width and
        // starts 80dp from the top.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1,
                -2);
        layoutParams.setMargins(0, Utils.dp2px(80), 0, 0);
        emptyView.setLayoutParams(layoutParams);
        emptyView.findViewById(R.id.iv_empty).setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_bg_empty_address_list));
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("");
        addressAdapter.setEmptyView(emptyView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows marked valid can be edited; an invalid one just shows a toast.
                if (view.getId() == R.id.iv_edit) {
                    Address address = addressAdapter.getData().get(position);
                    if (address == null) return;
                    if (!address.isValid()) {
                        ToastUtils.show("当前农贸市场不可用");
                        return;
                    }
                    startActivity(new Intent(mContext, AddressAddAndEditAddressActivity.class).putExtra("address", address));
                } else if (view.getId() == R.id.tv_delete) {
                    // Closes the row menu before anything else, whichever dialog follows.
                    binding.recyclerView.closeMenu();
                    Address address = addressAdapter.getItem(position);
                    // Matching is by id, so the address the caller is using is refused deletion
                    // even if its other fields differ from the row.
                    if (mSelectedAddress != null && mSelectedAddress.getId().equals(address.getId())) {
                        new AlertIOSDialog(mContext).builder()
                                .setMsg("当前地址正在确认订单使用中,暂时删除不了。")
                                .setNegative("我知道了").show();
                    } else {
                        new AlertIOSDialog(mContext).builder()
                                .setMsg("确定删除吗?").setPositive(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is removed before the request is sent; onError puts the
                                // same object back at the same index. For example, a failed delete
                                // of row 2 restores it as row 2.
                                addressAdapter.removeAt(position);
                                AddressApi.getInstance().deleteAddress(address.getId(), new BaseHttpObserver<BaseResponse>() {
                                    @Override
                                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                                        addressAdapter.addData(position, address);
                                    }

                                    // Nothing to do on success, because the row was already
                                    // removed before the request.
                                    @Override
                                    public void onSuccess(@NonNull BaseResponse baseResponse) {

                                    }
                                });
                            }
                        }).show();
                    }
                }
            }
        });
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                Address address = addressAdapter.getData().get(position);
                if (address == null) return;
                // The extra is read again here: in select mode a valid row is returned with
                // RESULT_OK, otherwise the editor opens for that row.
                if (getIntent().getBooleanExtra(KEY_SELECT, false)) {
                    if (!address.isValid()) {
                        ToastUtils.show("当前农贸市场不可用");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra(AddressListActivity.KEY_ADDRESS, address);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    startActivity(new Intent(mContext, AddressAddAndEditAddressActivity.class).putExtra("address", address));
                }
            }
        });
        addressAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@androidx.annotation.NonNull BaseQuickAdapter adapter, @androidx.annotation.NonNull View view, int position) {
                // Opens the list's row menu; returning true marks the long press as handled.
                binding.recyclerView.openMenu();
                return true;
            }
        });
        // Registers the list with the load-state helper so that showContent and showFailure in
        // getAddress can switch what is shown.
        setLoadSir(binding.recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the screen comes back to the front, so addresses added or edited in the
        // editor are shown.
        getAddress();
    }

    private void getAddress() {
        AddressApi.getInstance().getAddressList(new BaseObserver<BaseDataResponse<List<Address>>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Address>> t) {
                // Runs before the null check, so a response with no data still shows content, and
                // the adapter's empty view appears.
                showContent();
                List<Address> addressList = t.data;
                if (addressList == null) {
                    addressAdapter.setList(null);
                    return;
                }
                for (Address address : addressList) {
                    // Uses equals rather than the id check used for delete, and flags each
                    // matching row before the list is handed to the adapter.
                    if (mSelectedAddress != null && mSelectedAddress.equals(address)) {
                        address.setSelected(true);
                    }
                }
                addressAdapter.setList(addressList);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // Shows the error state with the server message; retrying leads back here through
                // onRetryBtnClick.
                showFailure(e.message);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add:
                // No address extra is passed, so the editor opens for a new address.
                startActivity(new Intent(mContext, AddressAddAndEditAddressActivity.class));
                break;
            default:
                break;
        }
    }
}
