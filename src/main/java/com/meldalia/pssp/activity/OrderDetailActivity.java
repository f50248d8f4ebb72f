/*
 * Shows one order. The screen title comes from the intent's title extra, and initData passes the
 * intent's orderId to order_info. That call fetches the order and fills the consignee name, phone
 * and address, the goods image and name, the quantity and the price. Errors only show a toast and
 * leave the views unfilled.
 */
package com.meldalia.pssp.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.OrderInfoBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.PriceUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.riv_pic)
    RadiusImageView rivPic;
    @BindView(R.id.tv_title_)
    TextView tvTitle_;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;


    @Override
    public void initView() {
        setTitle_back(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        // -1 is used when the orderId extra is absent, and that value is still sent in the
        // request.
        order_info(getIntent().getIntExtra("orderId", -1));
    }

    public void order_info(int orderId) {
        Map<String, String> map = new HashMap();
        map.put("orderId", "" + orderId);
        HttpAction.getInstance().order_info(map).subscribe(new BaseObserver<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean bean) {
                OrderInfoBean.DataDTO data = bean.getData();
                tvName.setText(data.getConsignee());
                tvPhone.setText(data.getConsigneePhone());
                tvAddress.setText(data.getConsigneeAddress());
                // The default drawable shows while the image loads and stays if loading fails.
                Glide.with(mContext).load(data.getGoodsPic()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into(rivPic);

                tvTitle_.setText(data.getGoodsName());
                // Quantity gets an x prefix, so 3 shows as x3.
                tvNum.setText("x" + data.getGoodsNum());
                // The price is divided by 100.0, which keeps the fraction in floating point: 1999
                // becomes 19.99 before PriceUtils.format_price renders it.
                tvPrice.setText(PriceUtils.format_price(data.getOrderPrice() / 100.0));
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_order_details_layout;
    }
}
