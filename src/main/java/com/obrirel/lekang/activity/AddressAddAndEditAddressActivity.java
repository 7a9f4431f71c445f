/*
 * Lets the user add a new delivery address or edit an existing one, then submits it to AddressApi.
 * onCreate picks the mode from the launching intent's extras, prefills the fields in edit mode and
 * registers the market-picker launcher. onClick handles back, contact picking, market picking and
 * submission. The contact picker returns through the legacy onActivityResult with request code
 * 100, while the market picker returns through the registered launcher; both fill state that the
 * submit branch then validates. A successful save or edit posts a user_update event on the default
 * EventBus and closes the page.
 */
package com.obrirel.lekang.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.event.MasterEvent;
import com.dalsalix.base.utils.RegexUtils;
import com.dalsalix.base.utils.Utils;
import com.dalsalix.base.utils.permission.PermissionUtils;
import com.dalsalix.common.dialog.AlertIOSDialog;
import com.dalsalix.common.pickerview.view.OptionsPickerView;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.ProgressObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.api.AddressApi;
import com.obrirel.lekang.databinding.ActivityMyAddressAddBinding;
import com.obrirel.lekang.entity.Address;
import com.obrirel.lekang.entity.FarmerMarket;
import com.obrirel.lekang.entity.post.PostAddress;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加地址页
 */
public class AddressAddAndEditAddressActivity extends MvcActivity implements View.OnClickListener {

    /**
     * Intent extra; when true, the submit label changes, and a successful new save returns the
     * created address to the caller.
     */
    public static final String KEY_SAVE_AND_USE = "key_save_and_use";

    private ActivityMyAddressAddBinding binding;

    private boolean isAddAndUse;

    /**
     * Set to 1 when the man button is checked and 2 for woman; it starts at 1 and is sent
     * unchanged in the submit request.
     */
    private int selectSex = 1;

    private OptionsPickerView pvOptions;
    private ActivityResultLauncher<Intent> forActivityResult;

    /**
     * Market number that submit requires; it comes from the edited address or from the market
     * picker, and is checked as non-empty together with the area text.
     */
    private String mFarmerMarketNo;
    private FarmerMarket selectFarmerMarket;
    /**
     * Non-null only in edit mode, which makes submit call modifyAddress with its id instead of
     * saveAddress.
     */
    private Address address;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_address_add);
        // KEY_SAVE_AND_USE is checked first, so an intent carrying both extras gets the add title,
        // yet the address is still loaded below and submit still takes the edit path.
        if (getIntent().hasExtra(KEY_SAVE_AND_USE)) {
            isAddAndUse = getIntent().getBooleanExtra(KEY_SAVE_AND_USE, false);
            if (isAddAndUse) {
                binding.tvSubmit.setText("保存并使用");
            }
            binding.includeTitle.tvTitle.setText("添加地址");
        } else if (getIntent().hasExtra("address")) {
            binding.includeTitle.tvTitle.setText("编辑地址");
        } else {
            binding.includeTitle.tvTitle.setText("添加地址");
        }
        binding.includeTitle.ivBack.setOnClickListener(this);
        binding.llSubmit.setOnClickListener(this);
        binding.tvArea.setOnClickListener(this);
        binding.ivSelect.setOnClickListener(this);
        binding.ivSelectContact.setOnClickListener(this);
        binding.rbSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.rb_man) {
                    selectSex = 1;
                } else if (id == R.id.rb_woman) {
                    selectSex = 2;
                }
            }
        });
        binding.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only changes the submit background, grey when empty and green otherwise; submit
                // still runs its own checks whatever the colour.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.llSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle_grayd2));
                } else {
                    binding.llSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle_green));
                }
            }
        });
        if (getIntent().hasExtra("address")) {
            address = getIntent().getParcelableExtra("address");
            mFarmerMarketNo = address.getMarketNo();
            binding.etName.setText(address.getName());
            binding.etPhoneNumber.setText(address.getPhone());
            binding.rbMan.setChecked(address.getSex() == 1);
            // Any sex value other than 1 checks the woman button.
            binding.rbWoman.setChecked(address.getSex() != 1);
            binding.tvArea.setText(address.getMarketName());
            binding.etAddress.setText(address.getBoothNumber());
            // The switch is on exactly when isDefault is 0, and submit maps it back the same way,
            // so an untouched switch sends 0 for a loaded 0 and 1 for a loaded 1.
            binding.mySwitch.setChecked(address.getIsDefault() == 0);
        }
        // Registered during onCreate because androidx requires launchers to be registered before
        // the activity reaches STARTED; registering after that throws.
        forActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled picker or an empty result leaves the previous market number and area
                // text in place.
                if (result.getResultCode() == RESULT_OK) {
                    if (result.getData() != null) {
                        //返回数据
                        FarmerMarket farmerMarket = result.getData().getParcelableExtra("result_market");
                        selectFarmerMarket = farmerMarket;
                        mFarmerMarketNo = selectFarmerMarket.getNumber();
                        binding.tvArea.setText(farmerMarket.getName());
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, used by the contact picker in onClick, is handled here; market
        // results arrive through the launcher instead.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 100:// 选择联系人
                    getContactPhone(data);
                    break;
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select_contact:
                // The contacts permission group is requested on each tap, and the system contact
                // picker starts with request code 100 only once permission is granted.
                PermissionUtils.permission(Manifest.permission_group.CONTACTS)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                startActivityForResult(i, 100);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.show("选取联系人需要您的权限");
                            }
                        }).request();
                break;
            case R.id.iv_select:
            case R.id.tv_area:
                //点击地区
                if (Utils.isLocationEnabled(mContext)) {
                    forActivityResult.launch(new Intent(mContext, ChoiceFarmerMarketActivity.class));
                } else {
                    new AlertIOSDialog(mContext).builder().setMsg(getResources().getString(R.string.open_location_service)).setPositive("前往设置",
                            view -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))).show();
                }
                break;
            case R.id.ll_submit:
                // Spaces are stripped before the checks and the stripped name is what gets sent,
                // so " a b " is validated and saved as "ab"; an empty result shows the field hint.
                String name = binding.etName.getText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(binding.etName.getHint().toString());
                    return;
                } else if (!RegexUtils.isZh(name)) {
                    ToastUtils.show("请输入中文收货人姓名");
                    return;
                }
                // The phone number is not trimmed, so stray spaces go straight into the
                // mobile-number check.
                String phoneNumber = binding.etPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(binding.etPhoneNumber.getHint().toString());
                    return;
                } else if (!RegexUtils.isMobileExact(phoneNumber)) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                // Both the shown market name and mFarmerMarketNo must be non-empty, so text alone,
                // without a picked or loaded market number, is rejected.
                if (TextUtils.isEmpty(binding.tvArea.getText().toString()) || TextUtils.isEmpty(mFarmerMarketNo)) {
                    ToastUtils.show(binding.tvArea.getHint().toString());
                    return;
                }
                String s = binding.etAddress.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.show(binding.etAddress.getHint().toString());
                    return;
                }
                // Each check above returns early with a toast, so a request is built only after
                // all four fields pass, in this order: name, phone, market, stall.
                PostAddress postAddress = new PostAddress();
                postAddress.setReceiver(name);
                postAddress.setMobile(phoneNumber);
                postAddress.setSex(selectSex);
                postAddress.setIsDefault(!binding.mySwitch.isChecked() ? 1 : 0);
                postAddress.setStallNo(s);
                postAddress.setMarketNo(mFarmerMarketNo);
                if (address != null) {
                    postAddress.setId(address.getId());
                    // The edit request reuses the loaded address id; on success it notifies
                    // listeners through the update event and closes without a toast.
                    AddressApi.getInstance().modifyAddress(postAddress, new ProgressObserver<BaseResponse>(){

                        @Override
                        public void onSuccess(BaseResponse data) {
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.user_update", ""));
                            finish();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {

                        }
                    });
                } else {
                    AddressApi.getInstance().saveAddress(postAddress, new ProgressObserver<BaseDataResponse<Address>>("保存中...") {

                        @Override
                        public void onSuccess(BaseDataResponse<Address> response) {
                            // In save-and-use mode the Address returned by the server goes back to
                            // the caller as key_address with RESULT_OK; otherwise only a toast is
                            // shown.
                            if (isAddAndUse) {
                                Intent intent = new Intent();
                                intent.putExtra("key_address", response.data);
                                setResult(RESULT_OK, intent);
                            } else {
                                ToastUtils.show("保存成功");
                            }
                            EventBus.getDefault().post(new MasterEvent<>("com.obrirel.lekang.user_update", ""));
                            finish();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Reads the picked contact's display name, has-phone flag and id from the first row, and if a
     * number exists, queries the phone table by that id. The loop overwrites phoneNum on each row,
     * so the last number wins.
     */
    private void getContactPhone(Intent data) {
        if (data == null) {
            ToastUtils.show("获取联系人失败，请手动填写");
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            ToastUtils.show("获取联系人失败，请手动填写");
            return;
        }
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            ToastUtils.show("获取联系人失败，请手动填写");
            return;
        }
        if (cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String exists = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            // HAS_PHONE_NUMBER is read as a string, and only "1" counts as having a number.
            boolean hasNumber = Boolean.parseBoolean(exists.equalsIgnoreCase("1") ? "true" : "false");
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String phoneNum = "";
            if (hasNumber) {
                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                while (phones.moveToNext()) {
                    phoneNum = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phones.close();
            }
            cursor.close();
            binding.etName.setText(name);
            // Plus signs and spaces are removed, so "+1 555 0100" becomes "15550100"; a contact
            // with no number leaves the phone field empty.
            binding.etPhoneNumber.setText(phoneNum.replaceAll("\\+", "").replaceAll(" ", ""));
        }
    }

    @Override
    public void onRetryBtnClick() {

    }
}
