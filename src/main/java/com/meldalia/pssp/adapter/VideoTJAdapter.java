/*
 * Binds a recommended-video card with its cover picture, name and an episode status line.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.VideoInfoBean;

public class VideoTJAdapter extends BaseQuickAdapter<VideoInfoBean.DataBean, BaseViewHolder> {
    public VideoTJAdapter() {
        super(R.layout.item_tj_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoInfoBean.DataBean dataBean) {
        Glide.with(mContext).load(dataBean.getVideoPic()).
                placeholder(R.drawable.ic_default).
                error(R.drawable.ic_default).
                into((ImageView) baseViewHolder.getView(R.id.riv_pic));
        baseViewHolder.setText(R.id.tv_title,dataBean.getVideoName());
        // For videoType 1 (series), status 1 shows the latest episode, e.g. videoNum 12 gives
        // "更新至12集", and other statuses show "已完结". Any non-series type always shows "更新至1集".
        if (dataBean.getVideoType() == 1){//连续剧
            if (dataBean.getVideoStatus() == 1){
                baseViewHolder.setText(R.id.tv_j,"更新至"+dataBean.getVideoNum()+"集");
            }else{
                baseViewHolder.setText(R.id.tv_j,"已完结");
            }
        }else{
            baseViewHolder.setText(R.id.tv_j,"更新至1集");
        }
    }
}
