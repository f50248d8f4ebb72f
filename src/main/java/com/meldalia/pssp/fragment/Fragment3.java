/*
 * Shows a paged list of activities under a row of three status tabs built in code, and opens an
 * activity's detail page when a row is tapped. Picking a tab, by tap or by an
 * F3ChoosePositionEntity event, goes through selector, which restyles the tabs, maps the tab index
 * to an activityType and loads page 1. Pull-to-refresh and load-more reuse the current
 * activityType and change pageNum before calling activity_list. The request's callback replaces or
 * appends rows and ends both refresh animations. The fragment listens for events from its first
 * onResume until onDestroy.
 */
package com.meldalia.pssp.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.ActiveDetailActivity;
import com.meldalia.pssp.adapter.Fragment3Adapter;
import com.meldalia.pssp.base.BaseFragment;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.ActivityListBean;
import com.meldalia.pssp.entity.F3ChoosePositionEntity;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment3 extends BaseFragment {
    @BindView(R.id.ll_active_status)
    LinearLayout llActiveStatus;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;

    /**
     * Set in initView; a request's callback writes to it.
     */
    private Fragment3Adapter mAdapter;
    /**
     * Tab labels in display order; the index of a label is the tab position that selector maps to
     * an activityType.
     */
    private List<String> list = new ArrayList<>();
    /**
     * 1-based page index; it is read again when the response arrives, so a refresh or tab change
     * resets it to 1 before the next request.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private int activityType = 2;//活动类型，1：未开始（即将开始），2：已开始（进行中），3：已结束（往期活动）

    public static Fragment3 getIntense() {
        return new Fragment3();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_3_layout;
    }

    @Override
    protected void initView() {
        // The order is fixed because selector maps position 0, 1 and 2 to activityType 2, 1 and 3.
        list.add("进行中");
        list.add("即将开始");
        list.add("往期活动");

        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);

            LinearLayout layout = new LinearLayout(mContext);
            // A weight of 1 on each of the three tabs splits the row's width equally.
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // The tab's id equals its index, so the click listener can find its position by
            // comparing ids.
            layout.setId(i);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);

            TextView tv = new TextView(mContext);
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tv.setId(i);
            tv.setText(s);
            tv.setTextColor(mContext.getResources().getColor(R.color.text_color6));
            tv.setTextSize(16f);
            layout.addView(tv);

            View v = new View(mContext);
            // An 18x3 dp underline that only the selected tab shows; topMargin is set in raw
            // pixels, not converted from dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 18), DensityUtil.dip2px(mContext, 3));
            layoutParams.topMargin = 6;
            v.setLayoutParams(layoutParams);
            v.setBackground(mContext.getResources().getDrawable(R.drawable.shape_active_bottom_line));
            v.setVisibility(View.GONE);
            layout.addView(v);

            llActiveStatus.addView(layout);

            // Scans the children for the one whose id matches the clicked view. Because child j
            // has id j, tapping the second tab calls selector with 1.
            layout.setOnClickListener(v1 -> {
                for (int j = 0; j < llActiveStatus.getChildCount(); j++) {
                    if (v1.getId() == llActiveStatus.getChildAt(j).getId()) {
                        selector(llActiveStatus, j);
                    }
                }
            });
        }
        // Highlights the first tab and starts the first load, with activityType 2.
        selector(llActiveStatus, 0);

        rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rlv.setAdapter(mAdapter = new Fragment3Adapter());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row object is cast to RowsBean, and its activityId is passed to the detail
            // screen under the key "activityId".
            ActivityListBean.RowsBean item = (ActivityListBean.RowsBean) adapter.getData().get(position);
            Bundle b = new Bundle();
            b.putInt("activityId", item.getActivityId());
            IntentUtils.toClass(mContext, ActiveDetailActivity.class, b);
        });

        srl.setOnRefreshListener(refreshLayout -> {
            // A refresh starts again at page 1 of the current tab.
            pageNum = 1;
            activity_list(activityType);
        });

        srl.setOnLoadMoreListener(refreshLayout -> {
            // pageNum is raised before the request; the response handler steps it back if nothing
            // new came or the call failed.
            pageNum = pageNum + 1;
            activity_list(activityType);
        });
    }

    /**
     * Lets other screens switch this tab, always on the main thread. With a position of 3 or more,
     * no child matches, so every tab is dimmed and no request is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(F3ChoosePositionEntity entity) {
        selector(llActiveStatus, entity.getPosition());
    }

    @Override
    protected void initData() {

    }

    /**
     * Restyles every tab and reloads only the chosen one. Picking the tab that is already selected
     * still resets to page 1 and fetches again.
     */
    private void selector(LinearLayout parent, int position) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) parent.getChildAt(i);
            // Relies on the layout built in initView: child 0 is the label and child 1 is the
            // underline.
            TextView tv = (TextView) child.getChildAt(0);
            View v = child.getChildAt(1);

            if (i == position) {
                tv.setTextSize(19f);
                tv.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                tv.getPaint().setFakeBoldText(true);
                v.setVisibility(View.VISIBLE);
                // Tab position becomes the server's activityType, e.g. position 1 ("即将开始") gives 1
                // and position 0 ("进行中") gives 2.
                if (position == 0) {
                    activityType = 2;
                } else if (position == 1) {
                    activityType = 1;
                } else if (position == 2) {
                    activityType = 3;
                } else {
                    activityType = 2;
                }
                pageNum = 1;
                activity_list(activityType);
            } else {
                tv.setTextSize(16f);
                tv.setTextColor(mContext.getResources().getColor(R.color.text_color6));
                tv.getPaint().setFakeBoldText(false);
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The parameter shadows the field, so the callback holds the type this request was made for
     * and can compare it with the current tab.
     */
    public void activity_list(int activityType) {
        Map map = new HashMap();
        // Every value is sent as a string.
        map.put("activityType", "" + activityType);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);

        HttpAction.getInstance().activity_list(map).subscribe(new BaseObserver<ActivityListBean>() {
            @Override
            public void onSuccess(ActivityListBean result) {
                // A page of a tab left meanwhile is dropped.
                if (activityType != Fragment3.this.activityType) return;
                // Page 1 replaces the rows; an empty page 1 also shows the empty view.
                if (pageNum == 1) {
                    mAdapter.replaceData(result.getRows());
                    if (result.getRows().size() > 0) {
                        ic_no_result.setVisibility(View.GONE);
                    } else {
                        ic_no_result.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Rows already held are compared with the total before the new rows are added.
                    // With a total of 25 and 20 rows held, page 3 adds 5 rows. The next call, page
                    // 4, finds 25 >= 25, shows the toast and drops pageNum back to 3.
                    if (mAdapter.getData().size() >= result.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;
                    } else {
                        mAdapter.addData(result.getRows());
                    }
                }

                // Both are ended because the request may have come from either a pull-down or a
                // load-more.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String e) {
                ToastUtil.showShort(mContext, e);
                // A failed load-more steps pageNum back, so the next one asks for the same page.
                if (pageNum > 1) pageNum--;
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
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
}
