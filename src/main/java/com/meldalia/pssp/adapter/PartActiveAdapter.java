/*
 * Lists activities the user has joined. For each row it loads the picture, sets the name, and
 * labels the row by join status. Tapping the detail view opens EnterSucceedActivity with that
 * row's activity id in a Bundle.
 */
package com.meldalia.pssp.adapter;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.EnterSucceedActivity;
import com.meldalia.pssp.bean.ActivityMyActivityBean;
import com.meldalia.pssp.util.IntentUtils;

public class PartActiveAdapter extends BaseQuickAdapter<ActivityMyActivityBean.RowsDTO, BaseViewHolder> {

    public PartActiveAdapter() {
        super(R.layout.item_participate_active_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ActivityMyActivityBean.RowsDTO rowsDTO) {
        Glide.with(mContext).load(rowsDTO.getActivityPic()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_pic));
        baseViewHolder.setText(R.id.tv_name, rowsDTO.getActivityName());
        // This listener is set directly in convert instead of through addOnClickListener, so the
        // tap is handled here and never reaches the screen's child-click listener. Each bind
        // replaces the listener with one that captures the current row's activityId.
        baseViewHolder.setOnClickListener(R.id.tv_detail,view -> {
            Bundle bundle=new Bundle();
            bundle.putInt("activityId",rowsDTO.getActivityId());
            IntentUtils.toClass(mContext, EnterSucceedActivity.class,bundle);
        });
        // Only a joinStatus of 0 shows the pending label, in the text_live_time colour. Any
        // non-zero value shows the ended label in text_color9.
        if (rowsDTO.getJoinStatus() != 0) {
            baseViewHolder.setText(R.id.tv_active_status, "已结束").setTextColor(R.id.tv_active_status, mContext.getResources().getColor(R.color.text_color9));
        } else {
            baseViewHolder.setText(R.id.tv_active_status, "待参与").setTextColor(R.id.tv_active_status, mContext.getResources().getColor(R.color.text_live_time));
        }
    }
}
