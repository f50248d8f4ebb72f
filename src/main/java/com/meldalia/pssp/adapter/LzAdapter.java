/*
 * Binds each video-list row into item_lz_layout. Glide fills riv with the cover or ic_default,
 * tv_title gets the video name, and tv_status gets one of two fixed labels, the first only when
 * videoStatus is 1.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.VideoListBean;

public class LzAdapter extends BaseQuickAdapter<VideoListBean.RowsBean, BaseViewHolder> {
    public LzAdapter() {
        super(R.layout.item_lz_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoListBean.RowsBean bean) {
        Glide.with(mContext).load(bean.getVideoPic()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView)holder.getView(R.id.riv));
        holder.setText(R.id.tv_title,bean.getVideoName())
                .setText(R.id.tv_status,bean.getVideoStatus()==1?"连载中":"已完结");
    }
}
