/*
 * Fills each order row. It turns the numeric order status into a label, loads the goods picture,
 * and sets the date, goods name, delivery estimate, item count and formatted price.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.OrderListBean;
import com.meldalia.pssp.util.PriceUtils;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean.RowsDTO, BaseViewHolder> {

    public MyOrderAdapter() {
        super(R.layout.item_my_order_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderListBean.RowsDTO rowsBean) {
        // Statuses 1 to 4 each get a label. Any other value sets nothing, so a recycled row would
        // keep the status text of the row it showed before.
        switch (rowsBean.getOrderStatus()) {
            case 1:
                baseViewHolder.setText(R.id.tv_order_status, "待支付");
                break;
            case 2:
                baseViewHolder.setText(R.id.tv_order_status, "已付款");
                break;
            case 3:
                baseViewHolder.setText(R.id.tv_order_status, "已完成");
                break;
            case 4:
                baseViewHolder.setText(R.id.tv_order_status, "已取消");
                break;

        }
        Glide.with(mContext).load(rowsBean.getGoodsPic()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_pic));
        // The order price is divided by 100.0 before formatting; for example, 1999 becomes 19.99
        // when passed to PriceUtils.format_price. The 100.0 literal makes this a floating-point
        // division, so the fraction is kept even when the price is an integer.
        baseViewHolder.setText(R.id.tv_date, rowsBean.getOrderTime()).setText(R.id.tv_title, rowsBean.getGoodsName()).setText(R.id.tv_estimate, rowsBean.getCalculateSend()).setText(R.id.tv_product_num, "共" + rowsBean.getGoodsNum() + "件商品")
                .setText(R.id.tv_price, PriceUtils.format_price(rowsBean.getOrderPrice() / 100.0));
    }
}
