/*
 * Binds upcoming-live rows with cover, host avatar, title, host name and start time. Each row also
 * has a subscribe button whose label, colour and background follow the row's subscribe status, and
 * taps on that button go to the screen's child-click listener.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.RecentListBean;

public class RecentLiveAdapter extends BaseQuickAdapter<RecentListBean.RowsBean, BaseViewHolder> {

    public RecentLiveAdapter() {
        super(R.layout.item_recent_live_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecentListBean.RowsBean rowsBean) {
        Glide.with(mContext).load(rowsBean.getLivePicUrl()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_pic));
        Glide.with(mContext).load(rowsBean.getMonkAvatar()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_head));
        baseViewHolder.setText(R.id.tv_title, rowsBean.getLiveName()).setText(R.id.tv_name, rowsBean.getMonkName()).setText(R.id.tv_date, rowsBean.getLiveStartTime());
        // A status of 0 gives the subscribe label in text_live_time on the pressed background. Any
        // other value gives the subscribed label in text_color9 on the normal background. All
        // three are set on every bind, so a recycled row never keeps the state of the row it
        // showed before.
        baseViewHolder.setText(R.id.tv_yy, rowsBean.getLiveSubscribeStatus() == 0 ? "预约" : "已预约");
        baseViewHolder.setTextColor(R.id.tv_yy, rowsBean.getLiveSubscribeStatus() == 0 ? mContext.getResources().getColor(R.color.text_live_time) : mContext.getResources().getColor(R.color.text_color9));
        baseViewHolder.setBackgroundRes(R.id.tv_yy, rowsBean.getLiveSubscribeStatus() == 0 ? R.drawable.ic_recent_live_yy_pressed : R.drawable.ic_recent_live_yy_normal);
        baseViewHolder.addOnClickListener(R.id.tv_yy);
    }
}
