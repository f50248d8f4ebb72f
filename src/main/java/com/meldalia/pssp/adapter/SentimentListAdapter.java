/*
 * Fills each perception row with its picture, title and time, using the layout's riv_ and
 * tv_titile ids.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.PerceptionListBean;

public class SentimentListAdapter extends BaseQuickAdapter<PerceptionListBean.RowsBean, BaseViewHolder> {

    public SentimentListAdapter() {
        super(R.layout.item_sentiment_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PerceptionListBean.RowsBean rowsBean) {
        // The picture shows ic_default while it loads and if the load fails.
        Glide.with(mContext).load(rowsBean.getPerceptionPic()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_));
        baseViewHolder.setText(R.id.tv_titile, rowsBean.getTitle()).setText(R.id.tv_date, rowsBean.getPerceptionTime());
    }
}
