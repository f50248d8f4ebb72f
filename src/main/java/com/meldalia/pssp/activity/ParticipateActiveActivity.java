/*
 * Shows a paged list of the activities the user has joined, with pull-to-refresh and load-more.
 * initView sets up the RecyclerView, its adapter and the two gesture callbacks, and initData
 * starts the first fetch. Every fetch goes through activity_my_activity(), which reads the shared
 * pageNum field, so each caller sets pageNum before calling it. The result callbacks use pageNum
 * to decide whether to replace or append the adapter data, and they end both gesture indicators
 * either way.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.PartActiveAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.ActivityMyActivityBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动参与
 */
public class ParticipateActiveActivity extends BaseActivity {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;
    /**
     * Rows from each response are placed in this adapter, and its current item count is compared
     * with the server total.
     */
    private PartActiveAdapter partActiveAdapter;
    /**
     * A 1-based page index. The gesture callbacks change it before a fetch, and the result
     * callbacks may step it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.activity_participate_active_layout;
    }

    @Override
    public void initView() {
        setTitle_back("活动参与");

        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        partActiveAdapter = new PartActiveAdapter();
        rlv.setAdapter(partActiveAdapter);

        srl.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes the response replace the list instead of adding to it.
            pageNum = 1;
            activity_my_activity();
        });

        srl.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request. If nothing is appended, the result
            // callbacks return it to its earlier value.
            pageNum++;
            activity_my_activity();
        });
    }

    @Override
    public void initData() {
        activity_my_activity();
    }

    public void activity_my_activity() {
        Map<String, String> map = new HashMap<>();
        // The request map holds only strings, so both numbers are sent as text.
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        HttpAction.getInstance().activity_my_activity(map).subscribe(new BaseObserver<ActivityMyActivityBean>() {
            @Override
            public void onSuccess(ActivityMyActivityBean baseResponse) {
                List<ActivityMyActivityBean.RowsDTO> rows = baseResponse.getRows();
                // Page 1 replaces the adapter data. An empty first page clears it and shows the
                // no-result view.
                if (pageNum == 1) {
                    partActiveAdapter.replaceData(rows);
                    if (rows.size() > 0) {
                        ic_no_result.setVisibility(View.GONE);
                    } else {
                        ic_no_result.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The adapter's count is checked against the server total before appending.
                    // Example: pageSize is 10 and the total is 25. Pages 1 to 3 bring the adapter
                    // to 25 items. The next load-more asks for page 4; 25 >= 25, so a toast is
                    // shown, pageNum goes back to 3, and any rows in that response are not added.
                    if (partActiveAdapter.getData().size() >= baseResponse.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;
                    } else {
                        partActiveAdapter.addData(rows);
                    }
                }
                // Both indicators are finished whichever gesture started the request.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String errorMessage) {
                // A failed load-more steps pageNum back, so the next one asks for the same page.
                if (pageNum > 1) pageNum--;
                ToastUtil.showShort(mContext, errorMessage);
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }
}
