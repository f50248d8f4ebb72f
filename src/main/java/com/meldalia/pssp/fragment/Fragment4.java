/*
 * Runs the profile tab. It fetches the current consumer's info and fills the avatar, name,
 * signature, level and points, and each tapped entry opens its own screen. The info is fetched on
 * initData, on each F4RefreshEntity event and whenever the fragment is shown again after being
 * hidden. The last successful result is kept in consumerInfo, which the points and invite entries
 * need before they do anything.
 */
package com.meldalia.pssp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.ClearCacheActivity;
import com.meldalia.pssp.activity.InviteActivity;
import com.meldalia.pssp.activity.MyAppointmentActivity;
import com.meldalia.pssp.activity.MyCollectAcitity;
import com.meldalia.pssp.activity.MyFocusActivity;
import com.meldalia.pssp.activity.MyIntegralActivity;
import com.meldalia.pssp.activity.MyLvActivity;
import com.meldalia.pssp.activity.MyOrderActivity;
import com.meldalia.pssp.activity.NotificationActivity;
import com.meldalia.pssp.activity.ParticipateActiveActivity;
import com.meldalia.pssp.activity.PersonInfoActivity;
import com.meldalia.pssp.activity.ServiceActivity;
import com.meldalia.pssp.activity.SettingActivity;
import com.meldalia.pssp.activity.SuggestionActivity;
import com.meldalia.pssp.base.BaseFragment;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.ConsumerInfoBean;
import com.meldalia.pssp.entity.F4RefreshEntity;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment4 extends BaseFragment {
    @BindView(R.id.riv_head)
    RadiusImageView rivHead;
    @BindView(R.id.tv_modity)
    TextView tvModity;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.tv_lv_small)
    TextView tvLvSmall;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_sign_in)
    LinearLayout llSignIn;
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;
    @BindView(R.id.tv_my_integral_to)
    TextView tvMyIntegralTo;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_reserve)
    TextView tvReserve;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.tv_colloct)
    TextView tvColloct;
    @BindView(R.id.tv_my_lv)
    TextView tvMyLv;
    @BindView(R.id.tv_my_lv_to)
    TextView tvMyLvTo;
    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;

    /**
     * Null until consumer_info first succeeds; a failed load leaves the previous value in place.
     */
    private ConsumerInfoBean.DataBean consumerInfo;

    public static Fragment4 getIntense() {
        return new Fragment4();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_4_layout;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        consumer_info();
    }

    /**
     * Lets other screens ask for a reload of the profile, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(F4RefreshEntity entity) {
        consumer_info();
    }

    /**
     * The header row and the edit label lead to the same screen, and so do the sign-in row and the
     * points arrow.
     */
    @OnClick({R.id.tv_message, R.id.tv_set, R.id.tv_modity, R.id.tv_gz, R.id.tv_order, R.id.tv_reserve, R.id.tv_invite, R.id.tv_active, R.id.tv_colloct,
            R.id.tv_my_lv_to, R.id.tv_suggestion, R.id.tv_cache, R.id.tv_service, R.id.ll_sign_in, R.id.tv_my_integral_to, R.id.rl_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_message://消息通知
                IntentUtils.toClass(mContext, NotificationActivity.class);
                break;
            case R.id.tv_set://设置
                IntentUtils.toClass(mContext, SettingActivity.class);
                break;
            case R.id.rl_info:
            case R.id.tv_modity://个人信息修改
                IntentUtils.toClass(mContext, PersonInfoActivity.class);
                break;
            case R.id.tv_gz://我的关注
                IntentUtils.toClass(mContext, MyFocusActivity.class);
                break;
            case R.id.ll_sign_in://领取积分
            case R.id.tv_my_integral_to:
                // Tapping before the info has loaded does nothing; signStatus is sent on its own
                // and also inside the serialized consumerInfo.
                if (consumerInfo != null) {
                    Bundle b = new Bundle();
                    b.putInt("signStatus", consumerInfo.getSignStatus());
                    b.putSerializable("consumerInfo", consumerInfo);
                    IntentUtils.toClass(mContext, MyIntegralActivity.class, b);
                }
                break;
            case R.id.tv_order://我的订单
                IntentUtils.toClass(mContext, MyOrderActivity.class);
                break;
            case R.id.tv_reserve://我的预约
                IntentUtils.toClass(mContext, MyAppointmentActivity.class);
                break;
            case R.id.tv_active://参与的活动
                IntentUtils.toClass(mContext, ParticipateActiveActivity.class);
                break;
            case R.id.tv_colloct://我的收藏
                IntentUtils.toClass(mContext, MyCollectAcitity.class);
                break;
            case R.id.tv_my_lv_to://等级
                IntentUtils.toClass(mContext, MyLvActivity.class);
                break;
            case R.id.tv_suggestion://意见反馈
                IntentUtils.toClass(mContext, SuggestionActivity.class);
                break;
            case R.id.tv_cache://清除缓存
                IntentUtils.toClass(mContext, ClearCacheActivity.class);
                break;
            case R.id.tv_invite://邀请好友
                if (consumerInfo != null) {
                    Bundle b = new Bundle();
                    // The picture list from the last loaded info goes to the invite screen under
                    // "picList".
                    b.putStringArrayList("picList", consumerInfo.getPicList());
                    IntentUtils.toClass(mContext, InviteActivity.class, b);
                }
                break;
            case R.id.tv_service://联系客服
                IntentUtils.toClass(mContext, ServiceActivity.class);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            consumer_info();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check stops a second register on later resumes; EventBus throws if a subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//取消注册
        }
    }

    /**
     * The consumer id is read from SpUtils, with -1 as the default, and is sent as a string.
     */
    public void consumer_info() {
        Map map = new HashMap();
        map.put("consumerId", "" + (int) SpUtils.get(mContext, "consumerId", -1));

        HttpAction.getInstance().consumer_info(map).subscribe(new BaseObserver<ConsumerInfoBean>() {
            @Override
            public void onSuccess(ConsumerInfoBean result) {
                // Each text view is filled from the new data, and the level appears twice, e.g. a
                // grade of 3 shows as "Lv3" in both places.
                consumerInfo = result.getData();
                // The default drawable shows while the avatar loads and stays if the load fails.
                Glide.with(mContext).load(consumerInfo.getConsumerAvatar()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(rivHead);
                tvName.setText(consumerInfo.getConsumerName());
                tvSign.setText(consumerInfo.getConsumeSignature());
                tvLvSmall.setText("Lv" + consumerInfo.getConsumerGrade());
                tvMyIntegral.setText("" + consumerInfo.getConsumerIntegral());
                tvMyLv.setText("Lv" + consumerInfo.getConsumerGrade());
            }

            @Override
            public void onError(String e) {
                // Only a toast is shown; the views and consumerInfo keep whatever they held
                // before.
                ToastUtil.showShort(mContext, e);
            }
        });
    }
}
