/*
 * Draws one cell for each day in the sign-in list. The background image, the colour of the points
 * text and the date label depend on the day's sign status. The points text itself is always the
 * integral with a plus sign in front.
 */
package com.meldalia.pssp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.ConsumerSignListBean;

public class SignDayAdapter extends BaseQuickAdapter<ConsumerSignListBean.DataBean.SignListBean, BaseViewHolder> {

    public SignDayAdapter() {
        super(R.layout.item_sign_day_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConsumerSignListBean.DataBean.SignListBean signListBean) {
        // Status 0 uses the ic_signed background with white points and a text_be_sign_num date
        // colour. Statuses 1 and 2 use ic_be_sign and ic_not_sign, each with its own points
        // colour. Any other status sets nothing, so a recycled cell keeps its old content.
        switch (signListBean.getSignStatus()) {
            case 0:
                // A todayStatus of 0 replaces the date with the today label. Any other value shows
                // signInTime.
                baseViewHolder.setImageResource(R.id.iv_sign_bg, R.drawable.ic_signed)
                        .setText(R.id.tv_sing_num, "+" + signListBean.getIntegral())
                        .setTextColor(R.id.tv_sing_num, mContext.getResources().getColor(R.color.white))
                        .setText(R.id.tv_date, signListBean.getTodayStatus() == 0 ? "今日" : signListBean.getSignInTime())
                        .setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.text_be_sign_num));
                break;
            case 1:
                // Unlike case 0, cases 1 and 2 do not set the date colour, so a recycled cell
                // keeps whatever date colour it last had.
                baseViewHolder.setImageResource(R.id.iv_sign_bg, R.drawable.ic_be_sign)
                        .setText(R.id.tv_sing_num, "+" + signListBean.getIntegral())
                        .setTextColor(R.id.tv_sing_num, mContext.getResources().getColor(R.color.text_be_sign_num))
                        .setText(R.id.tv_date, signListBean.getTodayStatus() == 0 ? "今日" : signListBean.getSignInTime());
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.iv_sign_bg, R.drawable.ic_not_sign)
                        .setText(R.id.tv_sing_num, "+" + signListBean.getIntegral())
                        .setTextColor(R.id.tv_sing_num, mContext.getResources().getColor(R.color.text_not_sign_num))
                        .setText(R.id.tv_date, signListBean.getTodayStatus() == 0 ? "今日" : signListBean.getSignInTime());
                break;
        }

    }
}
