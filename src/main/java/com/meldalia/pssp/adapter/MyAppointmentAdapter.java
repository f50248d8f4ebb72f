/*
 * Binds each subscribed-live row to item_my_appointment_layout. The list library calls convert
 * once for each row it shows, and convert loads the live cover and the host avatar with Glide,
 * then fills in the title, host name and start time text.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.LiveSubscribeListBean;

public class MyAppointmentAdapter extends BaseQuickAdapter<LiveSubscribeListBean.RowsBean, BaseViewHolder> {

    public MyAppointmentAdapter() {
        super(R.layout.item_my_appointment_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveSubscribeListBean.RowsBean rowsBean) {
        // Glide shows ic_default while the image loads and again if the load fails, so the image
        // slot is never left empty.
        Glide.with(mContext).load(rowsBean.getLivePicUrl()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_pic));
        Glide.with(mContext).load(rowsBean.getMonkAvatar()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_head));
        baseViewHolder.setText(R.id.tv_title, rowsBean.getLiveName()).setText(R.id.tv_name, rowsBean.getMonkName()).setText(R.id.tv_date, rowsBean.getLiveStartTime());
    }
}
