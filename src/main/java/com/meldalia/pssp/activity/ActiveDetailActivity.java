/*
 * Shows one event's details, fetched by id, with a two-tab switcher whose selected tab picks which
 * image fills the lower ImageView. initView builds the tabs at runtime inside llStatus and selects
 * the first before any data exists; initData reads activityId from the intent and calls
 * activity_info, whose success callback stores dataBean, fills the header, re-selects the first
 * tab and styles the sign-up button from the enroll status. An ActiveDetailRefreshEntity posted on
 * EventBus re-runs the same fetch. The sign-up button opens EnterActiveActivity only while
 * dataBean's enroll status is 0.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.ActivityInfoBean;
import com.meldalia.pssp.entity.ActiveDetailRefreshEntity;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActiveDetailActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign_up_num)
    TextView tvSignUpNum;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_active_location)
    TextView tvActiveLocation;
    @BindView(R.id.tv_active_start_date)
    TextView tvActiveStartDate;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_stop_active)
    TextView tvStopActive;
    /**
     * Tab labels in display order; a label's index becomes its tab's view id and the number
     * selector switches on.
     */
    private List<String> list = new ArrayList<>();
    private int activityId;
    //0表示该活动还未报名，1表示已报名，2表示已停止报名，3表示活动已结束
    private ActivityInfoBean.DataBean dataBean;

    @Override
    public void initView() {
        setTitle_back("活动详情");
        list.add("活动内容");
        list.add("注意事项");
        // Each tab is a vertical LinearLayout of weight 1 holding the label TextView and, below
        // it, an 18 by 3 dp underline hidden until selected; selector relies on that child order.
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            linearLayout.setLayoutParams(layoutParams1);
            // The container's id equals its index, 0 or 1, which is how the click listener matches
            // it to a position in llStatus.
            linearLayout.setId(i);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);

            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setId(i);
            textView.setText(s);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color6));
            textView.setTextSize(16);
            linearLayout.addView(textView);

            View view = new View(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 18), DensityUtil.dip2px(mContext, 3));
            // This margin is in raw pixels, unlike the dp-converted width and height.
            layoutParams.topMargin = 6;
            view.setLayoutParams(layoutParams);
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_active_bottom_line));
            view.setVisibility(View.GONE);
            linearLayout.addView(view);

            llStatus.addView(linearLayout);
            linearLayout.setOnClickListener(v -> {
                // The loop finds the child whose id matches the tapped container; since ids equal
                // indices, tapping the second tab calls selector with 1.
                for (int j = 0; j < llStatus.getChildCount(); j++) {
                    if (v.getId() == llStatus.getChildAt(j).getId()) {
                        selector(llStatus, j);
                    }
                }
            });
        }
        // Selecting tab 0 now only styles it, because dataBean is still null and no image loads;
        // activity_info repeats this once data arrives.
        selector(llStatus, 0);
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is missing, and that 0 is still sent as the request's
        // activityId.
        activityId = getIntent().getIntExtra("activityId", 0);
        activity_info();
    }

    /**
     * Runs on the main thread whatever thread posted the event, and re-fetches the whole record,
     * which also resets the tabs to the first one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ActiveDetailRefreshEntity entity) {
        activity_info();
    }

    @OnClick(R.id.tv_stop_active)
    public void onClick() {
        if (dataBean == null) {
            return;
        }
        // Only status 0 leads anywhere; for 1 to 3 and any other value the tap is ignored.
        if (dataBean.getEnrollStatus() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("activityId", dataBean.getActivityId());
            IntentUtils.toClass(mContext, EnterActiveActivity.class, bundle);
        }
    }

    /**
     * 选择当前视图
     *
     * @param linearLayout 父布局
     * @param j            要选择的下标
     */
    private void selector(LinearLayout linearLayout, int j) {
        // Every tab is restyled on each call: the chosen one gets 19sp bold text, the darker
        // colour and a visible underline, the rest go back to 16sp plain text with the underline
        // gone.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            LinearLayout childLl = (LinearLayout) linearLayout.getChildAt(i);
            TextView textView = (TextView) childLl.getChildAt(0);
            View view = childLl.getChildAt(1);
            if (i == j) {
                textView.setTextSize(19);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                textView.getPaint().setFakeBoldText(true);
                view.setVisibility(View.VISIBLE);
                // Index 0 loads the activity-content image into iv and any other index loads the
                // careful-matter image; both need dataBean to be set.
                switch (j) {
                    case 0://活动内容
                        if (dataBean != null) {
                            Glide.with(mContext).load(dataBean.getActivityContent()).into(iv);
                        }
                        break;
                    default://注意事项
                        if (dataBean != null) {
                            Glide.with(mContext).load(dataBean.getCarefulMatter()).into(iv);
                        }
                        break;
                }
            } else {
                textView.setTextSize(16);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color6));
                textView.getPaint().setFakeBoldText(false);
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the ImageView height so an image keeps its aspect ratio at full screen width: on a 1080
     * px wide screen, a 720 by 1440 image gives 1080 / 720 × 1440 = 2160 px. Only the height is
     * changed.
     */
    public void fitImage(ImageView iv, float imgW, float imgH) {
        int w = getWindowManager().getDefaultDisplay().getWidth();    //获得屏幕宽度
        // Float division, so an imgW of 0 yields infinity and the int cast below then gives
        // Integer.MAX_VALUE.
        float h = (w / imgW) * imgH;    //图片高度与图片宽度之间的比例去处理图片
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.height = (int) h;
        iv.setLayoutParams(lp);
    }

    /**
     * Fetches the details and fills the header; the tabs go back to the content tab and its image.
     */
    private void activity_info() {
        Map<String, String> map = new HashMap<>();
        map.put("activityId", activityId + "");
        HttpAction.getInstance().activity_info(map)
                .subscribe(new BaseObserver<ActivityInfoBean>() {
                    @Override
                    public void onSuccess(ActivityInfoBean activityInfoBean) {
                        // Stored before the header fills so selector and onClick see the new
                        // record.
                        dataBean = activityInfoBean.getData();
                        Glide.with(mContext).load(dataBean.getActivityPic()).into(ivHead);
                        tvName.setText(dataBean.getActivityName());
                        tvSignUpNum.setText(dataBean.getEnrollNum() + "人已报名");
                        tvEndDate.setText("截止时间：" + dataBean.getEnrollEndTime());
                        tvActiveStartDate.setText("开始报名时间：" + dataBean.getEnrollStartTime());
                        tvActiveLocation.setText("活动地点：" + dataBean.getActivityAddress());
                        // Re-selecting tab 0 here loads the content image now that dataBean is
                        // set, and discards whichever tab the user had chosen.
                        selector(llStatus, 0);
                        // Button text and look follow the codes described at the dataBean field; 0
                        // gets the active colour and background, every other value the greyed
                        // pair, and unknown codes read the same as 2.
                        switch (dataBean.getEnrollStatus()) {
                            case 0:
                                tvStopActive.setText("立即报名");
                                tvStopActive.setTextColor(mContext.getResources().getColor(R.color.text_live_time));
                                tvStopActive.setBackground(mContext.getResources().getDrawable(R.drawable.ic_active_normal));
                                break;
                            case 1:
                                tvStopActive.setText("已报名");
                                tvStopActive.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                                tvStopActive.setBackground(mContext.getResources().getDrawable(R.drawable.ic_active_pressed));
                                break;
                            case 2:
                                tvStopActive.setText("停止报名");
                                tvStopActive.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                                tvStopActive.setBackground(mContext.getResources().getDrawable(R.drawable.ic_active_pressed));
                                break;
                            case 3:
                                tvStopActive.setText("活动结束");
                                tvStopActive.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                                tvStopActive.setBackground(mContext.getResources().getDrawable(R.drawable.ic_active_pressed));
                                break;
                            default:
                                tvStopActive.setText("停止报名");
                                tvStopActive.setTextColor(mContext.getResources().getColor(R.color.text_color9));
                                tvStopActive.setBackground(mContext.getResources().getDrawable(R.drawable.ic_active_pressed));
                                break;
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check is needed because onResume runs on every return to the screen and
        // EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps refresh events arriving while the screen is paused
        // behind another activity such as EnterActiveActivity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_active_detail_layout;
    }
}
