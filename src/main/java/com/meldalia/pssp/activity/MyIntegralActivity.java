/*
 * Shows the user's points screen: a horizontal row of sign-in days and a vertical list of tasks,
 * both filled from one sign-list request. On start it reads a sign status and consumer info from
 * the intent. A status of 0 first sends the sign request, whose success shows a dialog, reloads
 * the list and posts a refresh event; any other status loads the list directly. The list is also
 * reloaded in every onResume. Tapping an unfinished task either opens another screen or posts
 * main-screen switch events and closes this one.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.SignDayAdapter;
import com.meldalia.pssp.adapter.SignTaskAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.ConsumerInfoBean;
import com.meldalia.pssp.bean.ConsumerSignBean;
import com.meldalia.pssp.bean.ConsumerSignListBean;
import com.meldalia.pssp.entity.F3ChoosePositionEntity;
import com.meldalia.pssp.entity.F4RefreshEntity;
import com.meldalia.pssp.entity.MainSwitchEntity;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.SignDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyIntegralActivity extends BaseActivity {
    private SignDayAdapter signDayAdapter;
    private SignTaskAdapter signTaskAdapter;
    private List<String> list = new ArrayList<>();
    @BindView(R.id.tv_my_integral_num)
    TextView tvMyIntegralNum;
    @BindView(R.id.tv_integral_detail)
    TextView tvIntegralDetail;
    @BindView(R.id.rlv_sign_day)
    RecyclerView rlvSignDay;
    @BindView(R.id.rlv_task)
    RecyclerView rlvTask;

    @Override
    public void initView() {
        setTitle_back("我的积分");

        // Sign days scroll sideways and tasks scroll down. The adapters are kept in fields because
        // consumer_signList replaces their data on every load.
        rlvSignDay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rlvSignDay.setAdapter(signDayAdapter = new SignDayAdapter());
        rlvTask.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlvTask.setAdapter(signTaskAdapter = new SignTaskAdapter());
        // Only tasks with finishStatus 0 react to a tap. Jump types outside 1 to 6 and 8, such as
        // 7, do nothing.
        signTaskAdapter.setOnItemClickListener((adapter, view, position) -> {
            ConsumerSignListBean.DataBean.TaskListBean item = (ConsumerSignListBean.DataBean.TaskListBean) adapter.getData().get(position);
            if (item.getFinishStatus() == 0) {
                switch (item.getJumpType()) {
                    case 1:
                        IntentUtils.toClass(mContext, LiveActivity.class);
                        break;
                    case 2:
                        // consumerInfo comes from the intent extras and can be null. In that case
                        // the tap is ignored instead of opening the invite screen without its
                        // picture list.
                        if (consumerInfo != null) {
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("picList", consumerInfo.getPicList());
                            IntentUtils.toClass(mContext, InviteActivity.class, bundle);
                        }
                        break;
                    case 3:
                        // Posts the switch and position events, then closes this screen. Types 4
                        // and 5 do the same with a switch to 1 and no position event.
                        EventBus.getDefault().post(new MainSwitchEntity(2, 0));
                        EventBus.getDefault().post(new F3ChoosePositionEntity(0));
                        finish();
                        break;
                    case 4:
                    case 5:
                        EventBus.getDefault().post(new MainSwitchEntity(1, 0));
                        finish();
                        break;
                    case 6:
                        IntentUtils.toClass(mContext, DspDetailActivity.class);
                        break;
                    case 8:
                        IntentUtils.toClass(mContext, SentimentListActivity.class);
                        break;
                }
            }
        });
    }

    private int signStatus;
    private ConsumerInfoBean.DataBean consumerInfo;

    @Override
    public void initData() {
        // A missing extra yields -1, which takes the list-only path like any other non-zero
        // status.
        signStatus = getIntent().getIntExtra("signStatus", -1);
        consumerInfo = (ConsumerInfoBean.DataBean) getIntent().getSerializableExtra("consumerInfo");
        if (signStatus == 0) {
            consumer_sign();
        } else {
            consumer_signList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the points and task status after the user returns from a screen
        // opened by a task tap.
        consumer_signList();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_integral_layout;
    }

    @OnClick({R.id.tv_integral_detail})
    public void onClick() {
        IntentUtils.toClass(mContext, IntegralDetailActivity.class);
    }


    public void consumer_signList() {
        Map<String, String> map = new HashMap<>();
        // The stored id is read with a default of -1 and cast to int, so it must be stored as an
        // Integer. With nothing stored, the request sends "-1".
        map.put("consumerId", "" + ((int) SpUtils.get(mContext, "consumerId", -1)));
        HttpAction.getInstance().consumer_signList(map).subscribe(new BaseObserver<ConsumerSignListBean>() {
            @Override
            public void onSuccess(ConsumerSignListBean data) {
                // The points total is turned into text by appending an empty string. Both adapters
                // then have their whole data replaced, not appended.
                tvMyIntegralNum.setText(data.getData().getIntegral() + "");
                signDayAdapter.replaceData(data.getData().getSignList());
                signTaskAdapter.replaceData(data.getData().getTaskList());
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    public void consumer_sign() {
        HttpAction.getInstance().consumer_sign().subscribe(new BaseObserver<ConsumerSignBean>() {
            @Override
            public void onSuccess(ConsumerSignBean data) {
                // The dialog shows today's and tomorrow's sign-in points, taken from the sign
                // response.
                new SignDialog(mContext)
                        .setTv_get_integral(data.getData().getTodayIntegral())
                        .setTv_tomorrow_get_integral(data.getData().getTomorrowIntegral())
                        .show();
                // After a successful sign the list is fetched again, so the sign-day row and the
                // total include today. F4RefreshEntity tells other subscribers to reload.
                consumer_signList();
                EventBus.getDefault().post(new F4RefreshEntity());
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);
            }
        });
    }
}
