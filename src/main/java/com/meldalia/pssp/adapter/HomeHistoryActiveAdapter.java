/*
 * Binds each past-activity entry from the home page data into one item_history_active_layout row:
 * Glide loads the activity picture into riv_, and the name and start time go, unformatted, into
 * two text views.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.PagePageHomeBean;

public class HomeHistoryActiveAdapter extends BaseQuickAdapter<PagePageHomeBean.OldActivityBean, BaseViewHolder> {
    public HomeHistoryActiveAdapter() {
        super(R.layout.item_history_active_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, PagePageHomeBean.OldActivityBean bean) {
        // Glide shows ic_default while loading and keeps it if the load fails, so a recycled row
        // does not go on showing the picture of an earlier activity.
        Glide.with(mContext).load(bean.getActivityPic()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView)holder.getView(R.id.riv_));
        holder.setText(R.id.tv_titile,bean.getActivityName())
                .setText(R.id.tv_date,bean.getStartTime());

    }
}
