/*
 * Shows a mixed list of saved items in three row layouts. The constructor links each view type
 * number (0, 1, 2) to a layout. The multi-item base class then inflates the right layout for each
 * row, and convert switches on the same number to fill that layout's views. Every branch loads a
 * cover, sets the text fields, and hides the divider on the last row.
 */
package com.meldalia.pssp.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.CollectListBean;

import java.util.List;

public class MyCollectAdapter extends BaseMultiItemQuickAdapter<CollectListBean.RowsBean, BaseViewHolder> {

    public MyCollectAdapter(List<CollectListBean.RowsBean> data) {
        super(data);
        // Type 0 uses the book-style layout, which has a type label and an HTML introduction.
        // Types 1 and 2 use layouts that share the riv_pic, tv_title and tv_colloct_num ids.
        addItemType(0, R.layout.item_library_collect_layout);
        addItemType(1, R.layout.item_video_collect_layout);
        addItemType(2, R.layout.item_sentiment_collect_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CollectListBean.RowsBean rowsBean) {

        // The switch uses the holder's view type, not a bean field, so the branch always matches
        // the layout that was inflated and its view ids.
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                Glide.with(mContext).load(rowsBean.getPicUrl()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_));
                // A getBooksType of 1 gives the first label and any other value gives the second.
                // Html.fromHtml turns the introduction's markup into styled text before it is
                // shown.
                baseViewHolder.setText(R.id.tv_library_type, rowsBean.getBooksType() == 1 ? "电子书" : "听书").setText(R.id.tv_titile, rowsBean.getName())
                        .setText(R.id.tv_content, Html.fromHtml(rowsBean.getIntroduce()))
                        .setText(R.id.tv_pre, rowsBean.getCollectNum() + "人收藏");
                // The divider is hidden only on the final row; with 5 items, that is the row at
                // position 4. The else branch is needed because a recycled holder keeps whatever
                // visibility it was last given.
                if (baseViewHolder.getPosition() == getData().size() - 1) {
                    baseViewHolder.setVisible(R.id.v_line, false);
                } else {
                    baseViewHolder.setVisible(R.id.v_line, true);
                }
                break;
            case 1:
                Glide.with(mContext).load(rowsBean.getPicUrl()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_pic));
                baseViewHolder.setText(R.id.tv_title, rowsBean.getName())
                        .setText(R.id.tv_colloct_num, rowsBean.getCollectNum() + "人已收藏 ");
                if (baseViewHolder.getPosition() == getData().size() - 1) {
                    baseViewHolder.setVisible(R.id.v_line, false);
                } else {
                    baseViewHolder.setVisible(R.id.v_line, true);
                }
                break;
            // Type 2 fills the same ids in the same way as type 1. Only the inflated layout
            // differs.
            case 2:
                Glide.with(mContext).load(rowsBean.getPicUrl()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_pic));
                baseViewHolder.setText(R.id.tv_title, rowsBean.getName())
                        .setText(R.id.tv_colloct_num, rowsBean.getCollectNum() + "人已收藏 ");
                if (baseViewHolder.getPosition() == getData().size() - 1) {
                    baseViewHolder.setVisible(R.id.v_line, false);
                } else {
                    baseViewHolder.setVisible(R.id.v_line, true);
                }
                break;
        }
    }
}
