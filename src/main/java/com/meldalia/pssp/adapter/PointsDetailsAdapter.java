/*
 * Shows each points record as a reason, a creation time and a signed amount.
 */
package com.meldalia.pssp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.ConsumerIntegralDetailsBean;

public class PointsDetailsAdapter extends BaseQuickAdapter<ConsumerIntegralDetailsBean.RowsBean, BaseViewHolder> {

    public PointsDetailsAdapter() {
        super(R.layout.item_points_detail_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConsumerIntegralDetailsBean.RowsBean rowsBean) {
        // An integralStatus of 1 puts a plus sign in front of the amount and any other value puts
        // a minus. For example, an integral of 20 shows as +20 or as -20.
        baseViewHolder.setText(R.id.tv_title, rowsBean.getIntegralReason()).setText(R.id.tv_date, rowsBean.getCreateTime())
                .setText(R.id.tv_num,rowsBean.getIntegralStatus() ==1?"+"+rowsBean.getIntegral():"-"+rowsBean.getIntegral());
    }
}
