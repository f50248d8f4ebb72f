/*
 * Shows each video in a grid cell as its cover image, its star count and its play count.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.VideoListBean;

public class DSPAdapter extends BaseQuickAdapter<VideoListBean.RowsBean, BaseViewHolder> {


    public DSPAdapter() {
        super(R.layout.item_dsp_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RowsBean item) {
        // The default drawable stands in both while the image loads and after a failed load.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default).error(R.drawable.ic_default);
        Glide.with(mContext).load(item.getVideoPic()).apply(options).into((ImageView) helper.getView(R.id.riv));
        // Counts become text through string concatenation so the String overload of setText runs;
        // an int argument would be taken as a string resource id.
        helper.setText(R.id.tv_star,""+item.getStarNum())
                .setText(R.id.tv_palys,""+item.getPlayNum());

    }

}
