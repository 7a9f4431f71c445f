/*
 * Binds Address entries into item_my_address rows with a masked phone number, and registers the
 * edit icon and delete text as child clicks. The address's validity picks the text colour and
 * which of the edit icon and the ll_show block is visible.
 */
package com.obrirel.lekang.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.base.utils.StringUtils;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.Address;

public class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> implements LoadMoreModule {
    private boolean select;

    public AddressAdapter() {
        super(R.layout.item_my_address);
        addChildClickViewIds(R.id.iv_edit, R.id.tv_delete);
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Address item) {
        int textColor;
        if (item.isValid()) {
            textColor = ContextCompat.getColor(getContext(), R.color.text_black);
        } else {
            textColor = ContextCompat.getColor(getContext(), R.color.text_black_shallow);
        }
        // getStarString receives 3 and length − 4, i.e. 3 and 7 for an 11-digit number. The
        // default badge is gone whenever getIsDefault() is non-zero, the edit icon is gone for
        // invalid addresses and ll_show is gone for valid ones.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone_number, StringUtils.getStarString(item.getPhone(), 3, item.getPhone().length() - 4))
                .setText(R.id.tv_address, item.getMarketName() + "\t\t" + item.getAddress() + "\n" + item.getBoothNumber())
                .setTextColor(R.id.tv_name, textColor)
                .setTextColor(R.id.tv_phone_number, textColor)
                .setTextColor(R.id.tv_address, textColor)
                .setVisible(R.id.iv_select, item.isSelected())
                .setGone(R.id.stv_default, item.getIsDefault() != 0)
                .setGone(R.id.iv_edit, !item.isValid())
                .setGone(R.id.ll_show, item.isValid());

    }
}
