/*
 * Binds each past-live row with a cover picture, host avatar, title and host name. No click
 * handling is set up in this adapter.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.MonkListBean;

public class PreiousPeriodLiveAdapter extends BaseQuickAdapter<MonkListBean.RowsDTO, BaseViewHolder> {

    public PreiousPeriodLiveAdapter() {
        super(R.layout.item_preous_period_live_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MonkListBean.RowsDTO rowsDTO) {
        // Both images show ic_default while loading and if the load fails.
        Glide.with(mContext).load(rowsDTO.getPicUrl()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_pic));
        Glide.with(mContext).load(rowsDTO.getMonkAvatar()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_head));
        baseViewHolder.setText(R.id.tv_title, rowsDTO.getName()).setText(R.id.tv_name, rowsDTO.getMonkName());
    }
}
