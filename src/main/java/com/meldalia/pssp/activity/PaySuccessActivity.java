/*
 * Shows the amount paid, read as a string from the "money" intent extra, and offers two exits:
 * back to MainActivity or on to MyOrderActivity.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.util.IntentUtils;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.tv_to_order)
    TextView tvToOrder;

    @Override
    public int setLayout() {
        return R.layout.activity_pay_success_layout;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // If the extra is absent, getStringExtra returns null, and TextView shows null text as
        // empty.
        String money = getIntent().getStringExtra("money");
        tvMoney.setText(money);
    }

    @OnClick({R.id.tv_back_home, R.id.tv_to_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_home:
                // Going home leaves this screen on the back stack. Going to the orders calls
                // finish(), so Back does not return here.
                IntentUtils.toClass(mContext, MainActivity.class);
                break;
            case R.id.tv_to_order:
                IntentUtils.toClass(mContext, MyOrderActivity.class);
                finish();
                break;
        }
    }
}
