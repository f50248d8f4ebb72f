/*
 * Binds each sign-in task row: finishStatus picks the button background and label, Glide then
 * loads the task picture into the icon view, and the title, today's progress and points reward are
 * filled in last.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.ConsumerSignListBean;

public class SignTaskAdapter extends BaseQuickAdapter<ConsumerSignListBean.DataBean.TaskListBean, BaseViewHolder> {
    public SignTaskAdapter() {
        super(R.layout.item_sign_task__layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConsumerSignListBean.DataBean.TaskListBean dataBean) {
        // Only status 0 (not done) and 1 (done) are handled; any other value skips the button
        // styling, so a reused row keeps whatever a previous bind set.
        int state = dataBean.getFinishStatus();
        switch (state){
            case 0://0 去完成 1已完成
                // This star is only momentary, because the Glide load below targets the same iv_
                // view and replaces it with the placeholder and then the task picture.
                baseViewHolder.setImageResource(R.id.iv_,R.drawable.ic_sign_star);
                baseViewHolder.setBackgroundRes(R.id.tv_go,R.drawable.ic_sign_task_go_normal)
                        .setText(R.id.tv_go,"去完成")
                        .setTextColor(R.id.tv_go,mContext.getResources().getColor(R.color.white) );
                break;
            case 1://0 去完成 1已完成

                baseViewHolder.setBackgroundRes(R.id.tv_go,R.drawable.ic_sign_task_go_pressed)
                        .setText(R.id.tv_go,"已完成")
                        .setTextColor(R.id.tv_go,mContext.getResources().getColor(R.color.white) );
                break;
        }
        Glide.with(mContext).load(dataBean.getTaskPic()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.iv_));
        // Progress reads as done over required, e.g. doneTimes 2 and finishTimes 5 give "今日获得2/5",
        // and taskIntegral 10 gives "+10积分".
        baseViewHolder.setText(R.id.tv_title,dataBean.getTaskName())
                .setText(R.id.tv_get,"今日获得"+dataBean.getDoneTimes()+"/"+dataBean.getFinishTimes())
                .setText(R.id.tv_add,"+"+dataBean.getTaskIntegral()+"积分");
    }
}
