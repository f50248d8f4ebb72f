/*
 * Lets the user choose a payment option and starts a WeChat payment from order data passed in by
 * intent. initData reads the "payBean" extra and the "money" string, selects the WeChat row by
 * default and shows the amount with its main digits enlarged. check() keeps both choice icons and
 * payType in step, and onClick sends row taps to check() and the pay button to the WeChat request.
 * A PaySuccessEntity posted on EventBus reaches refresh() on the main thread and opens the success
 * screen with the amount text currently shown.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalia.pssp.App;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.bean.PayBean;
import com.meldalia.pssp.entity.PaySuccessEntity;
import com.meldalia.pssp.util.IntentUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付类型选择
 */
public class PayTypeActivity extends BaseActivity {
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * 0 means the WeChat row and 1 means the zfb row. Only 0 builds and sends a request in
     * onClick.
     */
    private int payType;
    /**
     * Payment parameters taken from the "payBean" extra. The pay button reads them when payType is
     * 0.
     */
    private PayBean.Data data;

    @Override
    public int setLayout() {
        return R.layout.activity_pay_type_layout;
    }

    @Override
    public void initView() {
        setTitle_back("支付");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PaySuccessEntity entity) {
        Bundle bundle = new Bundle();
        // The amount is read back from tvMoney, so it includes the "¥" prefix that initData added.
        bundle.putString("money", tvMoney.getText().toString());
        IntentUtils.toClass(PayTypeActivity.this, PaySuccessActivity.class, bundle);
    }

    @Override
    public void initData() {
        data = (PayBean.Data) getIntent().getSerializableExtra("payBean");
        // The WeChat row starts selected, so payType is 0 before any tap.
        check(0);
        // If the extra is absent, string concatenation makes this "¥null".
        String money = "¥" + getIntent().getStringExtra("money");
        //放大¥之后、末三位之前的金额部分
        SpannableString spannableString = new SpannableString(money);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.8f);
        // Example: "¥128.00" has length 7, so the span covers indices 1 to 3, "128". The "¥" and
        // ".00" stay at normal size.
        spannableString.setSpan(sizeSpan, 1, money.length() - 3, 0);
        tvMoney.setText(spannableString);
    }

    /**
     * Any value other than 1 falls back to the WeChat selection, so payType only ever holds 0 or
     * 1.
     */
    public void check(int type) {
        if (type == 0) {
            ivWx.setImageDrawable(mContext.getDrawable(R.drawable.ic_pay_choose_pressed));
            ivZfb.setImageDrawable(mContext.getDrawable(R.drawable.ic_pay_choose_normal));
            payType = 0;
        } else if (type == 1) {
            ivZfb.setImageDrawable(mContext.getDrawable(R.drawable.ic_pay_choose_pressed));
            ivWx.setImageDrawable(mContext.getDrawable(R.drawable.ic_pay_choose_normal));
            payType = 1;
        } else {
            ivWx.setImageDrawable(mContext.getDrawable(R.drawable.ic_pay_choose_pressed));
            ivZfb.setImageDrawable(mContext.getDrawable(R.drawable.ic_pay_choose_normal));
            payType = 0;
        }
    }

    @OnClick({R.id.rl_wx, R.id.rl_zfb, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                check(0);
                break;
            case R.id.rl_zfb:
                check(1);
                break;
            case R.id.tv_pay:
                if (payType == 0) {
                    // Each field of the request is copied from the server-supplied data. The app
                    // id is fixed here, and the request goes out through the app-wide IWXAPI
                    // instance.
                    PayReq payReq = new PayReq();
                    payReq.appId = "YOUR_WECHAT_APP_ID";
                    payReq.partnerId = data.getPartnerid();//商家id
                    payReq.prepayId = data.getPrepayid();//预支付交易会话ID
                    payReq.packageValue = data.getPackages();//扩展字段
                    payReq.nonceStr = data.getNoncestr();//随机字符串
                    payReq.timeStamp = data.getTimestamp();//时间戳
                    payReq.sign = data.getSign();//签名
                    App.getIWXAPI().sendReq(payReq);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //绑定
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered avoids an error if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
