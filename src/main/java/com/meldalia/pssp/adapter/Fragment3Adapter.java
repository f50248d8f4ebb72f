/*
 * Shows each ActivityListBean row as its picture, name and start time, with the picture loaded
 * through Glide and a default image used while loading and on failure.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.ActivityListBean;

public class Fragment3Adapter extends BaseQuickAdapter<ActivityListBean.RowsBean, BaseViewHolder> {


    public Fragment3Adapter() {
        super(R.layout.item_history_active_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean.RowsBean item) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default).error(R.drawable.ic_default);
        Glide.with(mContext).load(item.getActivityPic()).apply(options).into((ImageView) helper.getView(R.id.riv_));
        // The start time is shown exactly as the bean returns it, with no formatting.
        helper.setText(R.id.tv_titile,item.getActivityName())
                .setText(R.id.tv_date,item.getStartTime());

    }

}
