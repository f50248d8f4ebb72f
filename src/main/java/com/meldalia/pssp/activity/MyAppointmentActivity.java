/*
 * Shows the user's live-stream appointments in a two-column grid, with pull-to-refresh and
 * load-more paging. Tapping an item opens LiveReservationActivity with its liveId. pageNum is the
 * shared state: refresh resets it to 1, and load-more raises it before the request.
 * livesubscribe_list reads pageNum both when it builds the request and when the reply arrives, to
 * choose between replacing and appending. A load-more that finds every row already loaded, or that
 * fails, steps pageNum back.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.MyAppointmentAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.LiveSubscribeListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class MyAppointmentActivity extends BaseActivity {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;

    private MyAppointmentAdapter myAppointmentAdapter;
    /**
     * One-based page index, also read in the reply callback, so it must still hold the requested
     * page when the reply comes back.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.activity_my_appointment_layout;
    }

    @Override
    public void initView() {
        setTitle_back("我的预约");
        rlv.setLayoutManager(new GridLayoutManager(mContext,2));
        // 7dp converted to pixels for the screen's density, used as the gap between grid cells.
        int spacingInPixels = DensityUtil.dip2px(mContext, 7);
        rlv.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        // The adapter is assigned to the field inline, so the reply callbacks can reach the same
        // instance.
        rlv.setAdapter(myAppointmentAdapter = new MyAppointmentAdapter());
        myAppointmentAdapter.setOnItemClickListener((adapter,view ,position)->{
            // position indexes the adapter's current data, so the row matches what is on screen.
            LiveSubscribeListBean.RowsBean bean = (LiveSubscribeListBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("liveId",bean.getLiveId());
            IntentUtils.toClass(mContext,LiveReservationActivity.class,bundle);
        });
        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            livesubscribe_list();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request. The reply callbacks step it back when nothing is left to
            // load or the request fails.
            pageNum++;
            livesubscribe_list();
        });
    }

    @Override
    public void initData() {
        // First load: pageNum is still 1 from its initializer, so the reply replaces the list.
        livesubscribe_list();
    }

    /**
     * Requests page pageNum with pageSize rows, both sent as strings. Page 1 replaces the list, and
     * shows the no-result view when it comes back empty.
     */
    public void livesubscribe_list() {
        Map map = new HashMap();
        map.put("pageNum", ""+pageNum);
        map.put("pageSize", ""+pageSize);
        HttpAction.getInstance().livesubscribe_list(map).subscribe(new BaseObserver<LiveSubscribeListBean>() {
            @Override
            public void onSuccess(LiveSubscribeListBean bean) {
                if (pageNum == 1) {
                    myAppointmentAdapter.replaceData(bean.getRows());
                    if (bean.getRows().size() > 0) {
                        ic_no_result.setVisibility(View.GONE);
                    } else {
                        //显示无数据页面
                        ic_no_result.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The check uses the count before this page is added. Example with total 23
                    // and pageSize 10: after pages 1 and 2 the adapter holds 20, which is under
                    // 23, so page 3 is appended and the count becomes 23. The next load-more asks
                    // for page 4, finds 23 >= 23, drops those rows, shows the toast and sets
                    // pageNum back to 3.
                    if (myAppointmentAdapter.getData().size() >= bean.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;
                    } else {
                        myAppointmentAdapter.addData(bean.getRows());
                    }
                }

                // Both indicators are stopped, whichever gesture started the request.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String e) {
                // The error text is shown as is, a failed load-more steps back so the next one asks
                // for the same page, and both indicators are stopped so neither spinner stays up.
                ToastUtil.showShort(mContext, e);
                if (pageNum > 1) pageNum--;
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }
}
