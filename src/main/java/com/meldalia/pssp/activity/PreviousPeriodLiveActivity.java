/*
 * Shows a two-column grid of past live broadcasts for one monk id taken from the launching intent,
 * and opens the detail screen for the tapped item. initData reads monkId and calls monk_list,
 * which posts monkId, tag, pageNum and pageSize. On reply it replaces the adapter's rows for page
 * 1 or appends them for later pages. Pull-to-refresh resets pageNum to 1 and load-more increments
 * it before calling monk_list, which takes the increment back when all rows are already shown or
 * the request fails and ends both animations.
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
import com.meldalia.pssp.adapter.PreiousPeriodLiveAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.MonkListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviousPeriodLiveActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;

    /**
     * Read from the "monkId" intent extra in initData. When the extra is missing it is -1, and
     * that -1 is still sent with every request.
     */
    private int monkId;
    private PreiousPeriodLiveAdapter preiousPeriodLiveAdapter;
    /**
     * 1-based page sent with each request. Page 1 tells monk_list to replace the list rather than
     * append to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.activity_my_appointment_layout;
    }

    @Override
    public void initView() {

        setTitle_back("往期直播");

        rlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // 7dp converted to pixels for the current screen density, used as the gap between grid
        // cells.
        int spacingInPixels = DensityUtil.dip2px(mContext, 7);
        // The span count 2 matches the GridLayoutManager above, so the spacing lines up with the
        // two columns.
        rlv.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        preiousPeriodLiveAdapter = new PreiousPeriodLiveAdapter();
        rlv.setAdapter(preiousPeriodLiveAdapter);
        preiousPeriodLiveAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The adapter only holds MonkListBean.RowsDTO items put there by monk_list, so the
            // cast holds. The videoId goes under "liveId", the key
            // PreviousPeriodLiveDetailActivity reads.
            MonkListBean.RowsDTO rowsDTO = (MonkListBean.RowsDTO) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("liveId", rowsDTO.getVideoId());
            IntentUtils.toClass(mContext, PreviousPeriodLiveDetailActivity.class, bundle);
        });

        srl.setOnRefreshListener(refreshLayout -> {

            pageNum = 1;
            monk_list();
        });

        srl.setOnLoadMoreListener(refreshLayout -> {

            // Load-more advances the page first. monk_list steps it back when nothing more is
            // left or the request fails.
            pageNum++;
            monk_list();
        });
    }

    @Override
    public void initData() {

        monkId = getIntent().getIntExtra("monkId", -1);
        monk_list();
    }

    public void monk_list() {

        Map map = new HashMap();
        // Every value is sent as a string, e.g. pageNum 2 becomes "2".
        map.put("monkId", monkId + "");
        map.put("tag", "1");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");

        HttpAction.getInstance().monk_list(map).subscribe(new BaseObserver<MonkListBean>() {

            @Override
            public void onSuccess(MonkListBean monkListBean) {

                List<MonkListBean.RowsDTO> rows = monkListBean.getRows();
                // On page 1 the rows replace the list. An empty first page clears it and shows the
                // no-result view.
                if (pageNum == 1) {

                    preiousPeriodLiveAdapter.replaceData(rows);
                    if (rows.size() > 0) {

                        ic_no_result.setVisibility(View.GONE);
                    } else {
                        ic_no_result.setVisibility(View.VISIBLE);
                    }
                } else {

                    // Rows already shown are compared with the server total before anything is
                    // added. With total 25, page 3 arrives with 20 shown, so its 5 rows are
                    // appended. Page 4 finds 25 >= 25, drops its rows, shows the no-more toast and
                    // moves pageNum back to 3.
                    if (preiousPeriodLiveAdapter.getData().size() >= monkListBean.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;

                    } else {

                        preiousPeriodLiveAdapter.addData(rows);
                    }
                }
                // Both finish calls run whichever gesture started the request, since one callback
                // serves refresh and load-more.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String msg) {

                ToastUtil.showShort(mContext, msg);
                // A failed load-more steps back, so the next one asks for the same page.
                if (pageNum > 1) pageNum--;
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }
}
