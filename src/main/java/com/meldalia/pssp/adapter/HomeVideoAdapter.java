/*
 * Binds each home-page video into one item_video_layout cell: Glide loads the cover into riv_ with
 * ic_default as fallback, tv_titile gets the name, and tv_content shows playNum between a fixed
 * prefix and suffix.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.PagePageHomeBean;

public class HomeVideoAdapter extends BaseQuickAdapter<PagePageHomeBean.VideoBean, BaseViewHolder> {
    public HomeVideoAdapter() {
        super(R.layout.item_video_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, PagePageHomeBean.VideoBean bean) {
        Glide.with(mContext).load(bean.getVideoPic()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView)holder.getView(R.id.riv_));
        holder.setText(R.id.tv_titile,bean.getVideoName())
                .setText(R.id.tv_content,"播放"+bean.getPlayNum()+"次");
    }
}
