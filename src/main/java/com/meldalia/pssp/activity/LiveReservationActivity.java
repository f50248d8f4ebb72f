/*
 * Shows an upcoming live broadcast for the "liveId" extra: streamer avatar and name, cover, start
 * time, title, reservation count and a day/hour/minute countdown to the start. initData calls
 * recent. Its response fills every view, stores dataBean and, if the start is still ahead, starts
 * a CountDownTimer whose finish offers to open the live. One onClick switch routes taps to back,
 * the streamer's past lives or detail, follow, or the reservation toggle in livesubscribe. follow
 * and livesubscribe show a wait dialog that each of their callbacks closes.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.LiveSubscribeBean;
import com.meldalia.pssp.bean.RecentBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.TimeUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.LiveStartDialog;
import com.meldalia.pssp.widget.WaitUI;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 直播预约
 */

public class LiveReservationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rl_r1)
    RelativeLayout rlR1;
    @BindView(R.id.riv_head)
    RadiusImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add_focus)
    TextView tvAddFocus;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ll_live_reservation_live)
    LinearLayout llLiveReservationLive;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reserved)
    TextView tvReserved;
    @BindView(R.id.tv_reserve)
    TextView tvReserve;
    @BindView(R.id.tv_coming_soon)
    TextView tvComingSoon;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minus)
    TextView tvMinus;


    /**
     * From the "liveId" extra, or -1 if it is absent. It is used for the detail request, the
     * reservation toggle and the live screen opened when the countdown ends.
     */
    private int liveId;
    /**
     * Set only when recent() succeeds. The head, past live list and follow click handlers read the
     * monk id from it, and the reservation toggle its count; until then those taps do nothing.
     */
    private RecentBean.DataBean dataBean;
    /**
     * Created only when the start time is still in the future and null otherwise, which is why
     * onDestroy checks it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int setLayout() {
        return R.layout.activity_live_reservation_layout;
    }

    /**
     * Left empty because every view is filled from recent's response.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        liveId = getIntent().getIntExtra("liveId",-1);
        recent(liveId);
    }

    @OnClick({R.id.tv_add_focus, R.id.iv_back, R.id.tv_reserve,R.id.riv_head,R.id.ll_live_reservation_live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the past lives list here and the streamer detail below, both keyed by the
            // monkId taken from dataBean.
            case R.id.ll_live_reservation_live:
                if (dataBean == null) break;
                Bundle bundle1 = new Bundle();
                bundle1.putInt("monkId",dataBean.getMonkId());
                IntentUtils.toClass(mContext,PreviousPeriodLiveActivity.class,bundle1);
                break;
            case R.id.riv_head:
                if (dataBean == null) break;
                Bundle bundle = new Bundle();
                bundle.putInt("monkId",dataBean.getMonkId());
                IntentUtils.toClass(mContext,LivePersonDetailActivity.class,bundle);
                break;
            case R.id.tv_add_focus:
                if (dataBean == null) break;
                // On success the button simply disappears; this screen offers no way to unfollow.
                follow(dataBean.getMonkId());
                break;
            case R.id.tv_reserve:
                // livesubscribe's success handler writes to dataBean, so the tap is ignored until
                // recent has set it.
                if (dataBean == null) break;
                livesubscribe(liveId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a wait dialog still showing from follow or livesubscribe, and stops the countdown,
        // so neither outlives the activity.
        WaitUI.cancel();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * 关注达人
     */
    public void follow(int monkId) {
        Map<String, String> params = new HashMap<>();
        params.put("monkId", monkId + "");
        WaitUI.show(mContext);
        HttpAction.getInstance().follow(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                // Hidden rather than relabelled, matching how recent displays a followed streamer.
                tvAddFocus.setVisibility(View.GONE);
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * 直播预告详情
     */
    public void recent(int liveId) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        HttpAction.getInstance().recent(params).subscribe(new BaseObserver<RecentBean>() {
            @Override
            public void onSuccess(RecentBean bean) {
                // Stored before the views are filled so that the click handlers and livesubscribe
                // can read it.
                dataBean = bean.getData();
                Glide.with(mContext).load(dataBean.getMonkAvatar()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(rivHead);
                tvName.setText(dataBean.getMonkName());
                Glide.with(mContext).load(dataBean.getSubscribePic()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(ivImg);
                tvDate.setText(dataBean.getLiveStartTime());
                // followStatus 0 (followed) hides the follow button.
                if (dataBean.getFollowStatus()==0) {
                    tvAddFocus.setVisibility(View.GONE);
                } else {
                    tvAddFocus.setVisibility(View.VISIBLE);
                }
                // 0 shows "预约" and 1 shows "已预约"; any other value leaves the button as the layout
                // defines it. livesubscribe later toggles by comparing against the "预约" text set
                // here.
                if (dataBean.getLiveSubscribeStatus()==0) {
                    tvReserve.setText("预约");
                    tvReserve.setTextColor(getResources().getColor(R.color.text_live_time));
                    tvReserve.setBackground(getResources().getDrawable(R.drawable.ic_recent_live_yy_pressed));
                } else if (dataBean.getLiveSubscribeStatus()==1) {
                    tvReserve.setText("已预约");
                    tvReserve.setTextColor(getResources().getColor(R.color.text_color9));
                    tvReserve.setBackground(getResources().getDrawable(R.drawable.ic_recent_live_yy_normal));
                }
                tvTitle.setText(dataBean.getLiveName());
                tvReserved.setText(dataBean.getSubscribeNum()+"人已预约");
                // Milliseconds left until the start: the value TimeUtils.getTime returns for the
                // start time string minus the current epoch time. Zero or less means the start has
                // passed, so the countdown shows 00 and no timer runs.
                long currentTime = new Date().getTime();
                long liveTime = TimeUtils.getTime(dataBean.getLiveStartTime());
                Log.e("现在时间",currentTime+"/"+liveTime);
                long mis = liveTime - currentTime;
                if (mis > 0) {
                    // Ticks every 1000 ms over the whole remaining span, then calls onFinish.
                    countDownTimer = new CountDownTimer(mis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remainder into whole days, hours and minutes, dropping
                            // seconds. For 90,061,000 ms, the 90,061 s give 1 day (86,400 s),
                            // (90,061 − 86,400) / 3,600 = 1 hour and (3,661 − 3,600) / 60 = 1
                            // minute, shown as "01", "01", "01".
                            long second = millisUntilFinished / 1000;
                            long day = second / (60 * 60 * 24);
                            long hour = (second - day * 60 * 60 * 24) / (60 * 60);
                            long minute = (second - day * 60 * 60 * 24 - hour * 60 * 60) / 60;
                            // Values under 10 get a leading zero, and larger day counts print all
                            // their digits.
                            tvDay.setText(day >= 10 ? day + "" : "0" + day);
                            tvHour.setText(hour >= 10 ? hour + "" : "0" + hour);
                            tvMinus.setText(minute >= 10 ? minute + "" : "0" + minute);
                        }

                        @Override
                        public void onFinish() {
                            // When the start time is reached, a dialog offers to open LiveActivity
                            // for the same liveId.
                            new LiveStartDialog(mContext, "您关注的直播已经开始啦\n快去看看吧~", new LiveStartDialog.OnClickListener() {
                                @Override
                                public void click() {
                                    Bundle liveBundle = new Bundle();
                                    liveBundle.putInt("liveId", liveId);
                                    IntentUtils.toClass(mContext, LiveActivity.class, liveBundle);

                                }
                            }).show();
                        }
                    };
                    countDownTimer.start();
                } else {
                    tvDay.setText("00");
                    tvHour.setText("00");
                    tvMinus.setText("00");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * 预约预告直播/取消预约
     */
    public void livesubscribe(int liveId) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        WaitUI.show(mContext);
        HttpAction.getInstance().livesubscribe(params).subscribe(new BaseObserver<LiveSubscribeBean>() {
            @Override
            public void onSuccess(LiveSubscribeBean bean) {
                WaitUI.cancel();
                // The current label decides the new one and the count, and they change only on
                // success, so they keep tracking the server state.
                if (tvReserve.getText().toString().equals("预约")) {
                    tvReserve.setText("已预约");
                    tvReserve.setTextColor(getResources().getColor(R.color.text_color9));
                    tvReserve.setBackground(getResources().getDrawable(R.drawable.ic_recent_live_yy_normal));
                    // For example, with 5 reservations and the label "预约", a success shows "已预约"
                    // and 6, and the next success goes back to "预约" and 5.
                    dataBean.setSubscribeNum(dataBean.getSubscribeNum() + 1);
                } else {
                    tvReserve.setText("预约");
                    tvReserve.setTextColor(getResources().getColor(R.color.text_live_time));
                    tvReserve.setBackground(getResources().getDrawable(R.drawable.ic_recent_live_yy_pressed));
                    dataBean.setSubscribeNum(dataBean.getSubscribeNum() - 1);
                }
                tvReserved.setText(dataBean.getSubscribeNum() + "人已预约");
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

}
