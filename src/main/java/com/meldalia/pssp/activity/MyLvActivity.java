/*
 * Shows the user's level: the avatar, the current and next level labels, the current points, the
 * current level's minimum and maximum points, and a line giving the points still needed, with the
 * number colored. The data comes from one grade-info request started in initData. The title bar's
 * right text opens a web page with the level rules.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.ConsumerGradeInfoBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.http.URLContacts;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class MyLvActivity extends BaseActivity {

    @BindView(R.id.tv_star_lv)
    TextView tvStarLv;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_end_lv)
    TextView tvEndLv;
    @BindView(R.id.tv_integral_now)
    TextView tvIntegralNow;
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.tv_integral_total)
    TextView tvIntegralTotal;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rl_lv)
    RelativeLayout rlLv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rl_gift)
    RelativeLayout rlGift;
    @BindView(R.id.riv_head)
    RadiusImageView rivHead;
    @BindView(R.id.tv_lv)
    TextView tvLv;

    @Override
    public void initView() {
        setTitle_back_right("我的等级", "等级规则");
    }

    @Override
    public void initData() {
        consumer_grade_info();
    }

    @Override
    public void onRightTvClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "等级规则");
        // The rules page address is built on the shared BASE_URL, so it points at the same server
        // as the other requests built on it.
        bundle.putString("url", URLContacts.BASE_URL + "page/level_rules.html");
        IntentUtils.toClass(mContext, WebViewActivity.class, bundle);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_lv_layout;
    }


    @OnClick({R.id.rl_gift, R.id.rl_lv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_gift:
                break;
            case R.id.rl_lv:
                break;
        }
    }

    public void consumer_grade_info() {
        HttpAction.getInstance().consumer_grade_info().subscribe(new BaseObserver<ConsumerGradeInfoBean>() {
            @Override
            public void onSuccess(ConsumerGradeInfoBean data) {
                ConsumerGradeInfoBean.DataDTO gradeInfo = data.getData();
                //头像
                Glide.with(mContext).load(gradeInfo.getConsumerAvatar()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into(rivHead);
                // Both level labels show the current grade with an "Lv" prefix.
                tvLv.setText("Lv" + gradeInfo.getConsumerGrade());
                tvStarLv.setText("Lv" + gradeInfo.getConsumerGrade());
                tvIntegral.setText(gradeInfo.getConsumerIntegral() + "");
                tvEndLv.setText("Lv" + gradeInfo.getNextGrade());
                // The current level's minimum and maximum points mark the two ends of the range.
                // The maximum is set last, below.
                tvIntegralNow.setText(gradeInfo.getMinIntegral() + "");
                SpannableString spannableString = new SpannableString("差" + gradeInfo.getNeedIntegral() + "积分升至Lv" + gradeInfo.getNextGrade());
                // The span starts at index 1, just after the one-character prefix, and ends at 1
                // plus the length of the needed points as text, so only the number is colored.
                // With 250 needed, the span covers indices 1 to 3. getNeedIntegral must be
                // non-null here because toString is called on it.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color6)), 1, gradeInfo.getNeedIntegral().toString().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvIntegralNum.setText(spannableString);
                tvIntegralTotal.setText(gradeInfo.getMaxIntegral() + "");
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);
            }
        });
    }
}
