/*
 * Binds each recent-live entry from the home page data into one row. Two Glide loads fill the live
 * cover (riv_) and the host avatar (riv_head), each falling back to ic_default. Three text views
 * get the host name, live name and start time exactly as given, with no formatting.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.PagePageHomeBean;

public class HomeLiveAdapter extends BaseQuickAdapter<PagePageHomeBean.LiveBean, BaseViewHolder> {
    public HomeLiveAdapter() {
        super(R.layout.item_recent_live_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, PagePageHomeBean.LiveBean bean) {
        Glide.with(mContext).load(bean.getLivePicUrl()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView)holder.getView(R.id.riv_));
        Glide.with(mContext).load(bean.getMonkAvatar()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView)holder.getView(R.id.riv_head));
        holder.setText(R.id.tv_titile,bean.getMonkName())
                .setText(R.id.tv_content,bean.getLiveName())
                .setText(R.id.tv_date,bean.getLiveStartTime());
    }
}
