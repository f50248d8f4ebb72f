/*
 * Confirms the purchase of one goods item. initData takes the goods from the intent, shows its
 * image, name and unit price, sets the quantity to 1 and requests the default delivery address.
 * The quantity field drives the rest: its watcher updates the shown count and the total through
 * getAllPrice. The address comes either from the default-address call or from AddressActivity
 * through onActivityResult, and both fill the same views and address_id. Pay checks the address,
 * converts the shown total back to cents and posts the order; on success it opens PayTypeActivity
 * and closes this screen.
 */
package com.meldalia.pssp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.AddressDefaultBean;
import com.meldalia.pssp.bean.AddressListBean;
import com.meldalia.pssp.bean.GoodsInfoBean;
import com.meldalia.pssp.bean.PayBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.PriceUtils;
import com.meldalia.pssp.util.SoftKeyboardUtil;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.WaitUI;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单
 */
public class OrderSubmitActivity extends BaseActivity {

    /**
     * Set only once a default or picked address is shown; while it is empty, payment is refused.
     */
    private String address_id;
    /**
     * The goods passed in by the caller. It is set in initData, which must run before getAllPrice
     * or pay, since both read its price or id.
     */
    private GoodsInfoBean.DataDTO goodsInfoBean;

    @OnClick({R.id.ll_address, R.id.tv_minus, R.id.tv_add, R.id.tv_add_address, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address://选择地址
            case R.id.tv_add_address:
                Bundle bundle_address = new Bundle();
                bundle_address.putInt("bundle_address", 1);
                // Starts AddressActivity for a result with request code 10002, which
                // onActivityResult handles.
                IntentUtils.toClass(this, AddressActivity.class, bundle_address, 10002);
                break;
            case R.id.tv_minus:
                // Going from 1 down to 0 is undone by the text watcher, which resets 0 to 1.
                int num1 = Integer.valueOf(etNum.getText().toString());
                etNum.setText("" + (num1 - 1));
                break;
            case R.id.tv_add:
                int num2 = Integer.valueOf(etNum.getText().toString());
                etNum.setText("" + (num2 + 1));
                break;
            case R.id.tv_pay:
                String name = tvName.getText().toString();
                String phone = tvPhone.getText().toString();
                String address = tvAddress.getText().toString();
                // All four must be non-empty, which is true only after an address was loaded or
                // picked.
                if (TextUtils.isEmpty(address_id) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
                    ToastUtil.showShort(mContext, "请选择收货地址");
                    return;
                }
                // Parses the shown total back into cents: 39.98 becomes 3998. Math.round keeps a
                // value such as 3997.9999 from losing a cent.
                long orderPrice = Math.round(Double.valueOf(tvMoney.getText().toString()) * 100);
                // The quantity is read from tvProductNum, which the watcher keeps equal to the
                // entered number.
                pay("" + goodsInfoBean.getGoodsId(), tvProductNum.getText().toString(), "" + orderPrice, name, phone, address);
                break;
        }
    }

    @Override
    public void initView() {
        setTitle_back("确认订单");

        // Hides the keyboard on the Go action. Returning true consumes every editor action, not
        // just Go.
        etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:
                        SoftKeyboardUtil.hideSoftKeyboard(OrderSubmitActivity.this);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or 0 is replaced by 1. That setText fires this watcher again, which
                // then takes the else path with 1.
                if (TextUtils.isEmpty(s)) {
                    etNum.setText("1");
                } else {
                    int num = Integer.valueOf(s.toString());
                    if (num == 0) {
                        etNum.setText("1");
                    } else {
                        // Only non-zero values update the count and the total. For example, 3 with
                        // a unit price of 1999 gives a total of 59.97.
                        tvProductNum.setText("" + num);
                        getAllPrice(num);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // The intent must carry goodsInfo, because every later step reads this object.
        goodsInfoBean = (GoodsInfoBean.DataDTO) getIntent().getSerializableExtra("goodsInfo");
        Glide.with(mContext).load(goodsInfoBean.getGoodsPic())
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default).into(rivPic);
        tvProductTitle.setText(goodsInfoBean.getGoodsName());
        // The etNum.setText that follows fires the watcher, which overwrites this with the plain
        // number 1.
        tvProductNum.setText("×1");
        etNum.setText("1");

        String format_price = "¥" + PriceUtils.format_price(goodsInfoBean.getGoodsPrice() / 100.);
        SpannableString spannableString = new SpannableString(format_price);
        RelativeSizeSpan span = new RelativeSizeSpan(1.8f);
        // Enlarges the characters from index 1 up to three before the end. With a two-decimal
        // string such as ¥19.99, only the integer part 19 grows to 1.8 times its size.
        spannableString.setSpan(span, 1, format_price.length() - 3, 0);
        tvProductNomey.setText(spannableString);
        // Sets the total for the starting quantity; the watcher fired above has already done the
        // same.
        getAllPrice(1);

        address_default();
    }

    public void getAllPrice(int num) {
        // The unit price times the quantity, divided by 100. as a double. For example, 1999 × 2 /
        // 100. gives 39.98.
        String format_price = PriceUtils.format_price(goodsInfoBean.getGoodsPrice() * num / 100.);
        tvMoney.setText(format_price);
    }


    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_nomey)
    TextView tvProductNomey;
    @BindView(R.id.tv_product_format)
    TextView tvProductFormat;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10002:
                // Only a confirmed pick replaces the address; a cancelled pick keeps whatever was
                // shown before.
                if (resultCode == RESULT_OK) {
                    tvAddAddress.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                    AddressListBean.Data address_info = (AddressListBean.Data) data.getSerializableExtra("address_info");
                    // Stored as text so the pay check can test it with TextUtils.isEmpty.
                    address_id = "" + address_info.getAddressId();
                    tvName.setText(address_info.getName());
                    tvPhone.setText(address_info.getIphone());
                    tvAddress.setText(address_info.getCityname() + address_info.getAddress());
                }
                break;
        }
    }

    public void address_default() {
        Map<String, String> map = new HashMap();
        // Sends the value stored under consumerId, or -1 if none is stored. The int cast needs the
        // stored value to be an Integer.
        map.put("consumerId", "" + (int) SpUtils.get(mContext, "consumerId", -1));
        HttpAction.getInstance().address_default(map).subscribe(new BaseObserver<AddressDefaultBean>() {
            @Override
            public void onSuccess(AddressDefaultBean bean) {
                // Tag 0 fills the address views from the returned data; any other tag shows the
                // add-address prompt instead.
                if (bean.getTag() == 0) {
                    tvAddAddress.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                    address_id = "" + bean.getData().getAddressId();
                    tvName.setText(bean.getData().getName());
                    tvPhone.setText(bean.getData().getIphone());
                    tvAddress.setText(bean.getData().getCityname() + bean.getData().getAddress());
                } else {
                    tvAddAddress.setVisibility(View.VISIBLE);
                    llAddress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    public void pay(String goodsId, String goodsNum, String orderPrice, String consignee, String consigneePhone, String consigneeAddress) {
        // The pay button stays disabled while the request runs so it cannot be sent twice. It is
        // enabled again on both success and error.
        WaitUI.show(mContext);
        tvPay.setEnabled(false);
        Map<String, String> map = new HashMap();
        map.put("goodsId", goodsId);
        map.put("goodsNum", goodsNum);
        map.put("orderPrice", orderPrice);
        map.put("consignee", consignee);
        map.put("consigneePhone", consigneePhone);
        map.put("consigneeAddress", consigneeAddress);
        HttpAction.getInstance().pay(map).subscribe(new BaseObserver<PayBean>() {
            @Override
            public void onSuccess(PayBean bean) {
                WaitUI.cancel();
                tvPay.setEnabled(true);
                Bundle bundle = new Bundle();
                // Hands the server's payment data and the shown total text to PayTypeActivity.
                // This screen then finishes, so going back does not return to it.
                bundle.putSerializable("payBean", bean.getData());
                bundle.putString("money", tvMoney.getText().toString());
                IntentUtils.toClass(mContext, PayTypeActivity.class, bundle);
                finish();
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                tvPay.setEnabled(true);
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_num)
    TextView etNum;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.riv_pic)
    RadiusImageView rivPic;

    @Override
    public int setLayout() {
        return R.layout.activity_order_submit_layout;
    }
}
