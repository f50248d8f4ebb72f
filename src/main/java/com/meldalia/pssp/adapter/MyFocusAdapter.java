/*
 * Lists followed hosts with their avatar, name and follower count. Each row has a button, and the
 * base adapter passes taps on it to the screen's item-child click listener.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.FollowListBean;

public class MyFocusAdapter extends BaseQuickAdapter<FollowListBean.RowsBean, BaseViewHolder> {

    public MyFocusAdapter() {
        super(R.layout.item_my_focus_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FollowListBean.RowsBean rowsBean) {
        Glide.with(mContext).load(rowsBean.getMonkAvatar()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_head));
        baseViewHolder.setText(R.id.tv_name, rowsBean.getMonkName()).setText(R.id.tv_followed, rowsBean.getFollowNum() + "人已关注");
        // Every row here stands for a host who is already followed, so the button always gets the
        // unfollow text and the ic_not_focus background. The tap itself is handled by the screen
        // through addOnClickListener.
        baseViewHolder.setText(R.id.tv_focus, "取消关注").setBackgroundRes(R.id.tv_focus, R.drawable.ic_not_focus);
        baseViewHolder.addOnClickListener(R.id.tv_focus);
    }
}
