/*
 * Fills one address row per AddressListBean.Data item with the name, the phone, the city name
 * joined directly to the address with no separator, and a check box that marks the default entry.
 */
package com.meldalia.pssp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.AddressListBean;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.Data, BaseViewHolder> {


    public AddressAdapter() {
        super(R.layout.item_address_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.Data item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getIphone());
        helper.setText(R.id.tv_address, item.getCityname() + item.getAddress());
        // An isoffDefault of 0 checks the box and any other value clears it. Both branches set the
        // box, so a recycled row never keeps a stale check.
        if (item.getIsoffDefault() == 0) {
            helper.setChecked(R.id.cb, true);
        } else {
            helper.setChecked(R.id.cb, false);
        }
        helper.addOnClickListener(R.id.iv_modity);
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.cb);
    }
}
