/*
 * Shows one product's details and hands the loaded record on to the order screen. initView sets up
 * a vertical image list backed by ImageAdpter. initData reads goodsId from the launching intent
 * and calls goods_info. The success callback of goods_info fills the picture, name, both prices,
 * ship-date text and image list, and stores the response data in goodsInfoBean. goodsInfoBean
 * stays null until that callback runs, and the buy click puts whatever value it holds at that
 * moment into the bundle.
 */
package com.meldalia.pssp.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.ImageAdpter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.GoodsInfoBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.PriceUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PsspProductDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView  ivBack;

    @BindView(R.id.tv_name)
    TextView   tvName;
    @BindView(R.id.tv_price)
    TextView   tvPrice;
    @BindView(R.id.tv_price_1_1_1)
    TextView   tvPrice111;
    @BindView(R.id.tv_ship_date)
    TextView   tvShipDate;
    @BindView(R.id.tv_fare)
    TextView   tvFare;
    @BindView(R.id.rlv_product_detail)
    RecyclerView rlvProductDetail;
    private List<BannerItem> mData=new ArrayList<>();
    private ImageAdpter imageAdpter;


    @Override
    public void initView() {
        // A vertical, non-reversed list, so the product images stack top to bottom under the
        // header views.
        rlvProductDetail.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView
                .VERTICAL, false));
        rlvProductDetail.setAdapter(imageAdpter = new ImageAdpter());
    }

    @Override
    public void initData() {
        // When the extra is absent this is -1, and goods_info still sends that value as the
        // goodsId.
        int goodId=getIntent().getIntExtra("goodsId",-1);
        goods_info(goodId);
    }


    @OnClick({R.id.tv_buy,R.id.iv_back})
    public void onClick(View v){
        // Only the two ids listed in @OnClick reach this switch, and the binding class wires both
        // of them here.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy:
                Bundle bundle=new Bundle();
                // The DataDTO is stored under the "goodsInfo" key as a Serializable, so the order
                // screen must read it back with that key and type.
                bundle.putSerializable("goodsInfo",goodsInfoBean);
                IntentUtils.toClass(mContext,OrderSubmitActivity.class,bundle);
                // Finishing after starting the order screen takes this activity off the back
                // stack, so pressing back there does not return to the detail page.
                finish();
                break;
        }
    }

    /**
     * Assigned only in onSuccess from bean.getData(); it is null before the first successful
     * response.
     */
    private GoodsInfoBean.DataDTO goodsInfoBean;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;


    public void goods_info(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", id + "");
        HttpAction.getInstance().goods_info(map).
                subscribe(new BaseObserver<GoodsInfoBean>() {
                    @Override
                    public void onSuccess(GoodsInfoBean bean) {
                        goodsInfoBean = bean.getData();
                        Glide.with(mContext).load(goodsInfoBean.getGoodsPic()).
                                error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into(ivGoodsPic);
                        tvName.setText(goodsInfoBean.getGoodsName());
                        // Prices arrive in cents and are divided by 100.0 before formatting, so
                        // 12990 becomes 129.9 before format_price formats it.
                        String price = "¥" + PriceUtils.format_price(goodsInfoBean.getGoodsPrice() / 100.0);
                        SpannableString spannableString = new SpannableString(price);
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.8f);
                        // The ¥ at index 0 keeps normal size, index 1 up to the last three
                        // characters is drawn 1.8 times larger, and the last three are drawn 1.3
                        // times larger. For example, if the text is "¥129.90", then "129" is
                        // enlarged most and ".90" less.
                        spannableString.setSpan(sizeSpan, 1, price.length() - 3, 0);
                        RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(1.3f);
                        spannableString.setSpan(sizeSpan2, price.length() - 3, price.length(), 0);
                        tvPrice.setText(spannableString);
                        // The original price uses the same cents-to-units division but gets no
                        // size spans.
                        tvPrice111.setText("¥" + PriceUtils.format_price(goodsInfoBean.getOriginalPrice() / 100.0));
                        // Strike-through is added to the paint's other flags, anti-aliasing among them.
                        tvPrice111.getPaint().setFlags(tvPrice111.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvShipDate.setText(goodsInfoBean.getCalculateSend());
                        List<String> bannersData = new ArrayList<>();
                        // The loop body runs once, so the list holds only the main goods picture.
                        for (int i = 0; i < 1; i++) {
                            bannersData.add(goodsInfoBean.getGoodsPic());
                        }
                        // replaceData swaps out the adapter's whole list, so a repeated load shows
                        // one picture rather than appending another.
                        imageAdpter.replaceData(bannersData);
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure only the message is shown, the views keep their layout
                        // defaults, and goodsInfoBean keeps its previous value.
                        ToastUtil.showShort(mContext, msg);
                    }
                });

    }


    @Override
    public int setLayout() {
        return R.layout.activivty_pssp_product_detail_layout;
    }
}
