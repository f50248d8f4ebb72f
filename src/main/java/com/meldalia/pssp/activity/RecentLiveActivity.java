/*
 * Lists recent live sessions in a two-column grid that loads in pages, supports pull-to-refresh
 * and load-more, and lets the user reserve a session or open it. pageNum is shared state. Refresh
 * sets it to 1, load-more raises it, recent_list sends it, and the recent_list callbacks decide
 * whether to replace or append rows and may lower it again. A successful livesubscribe call also
 * resets pageNum to 1 and reloads, so the grid reflects the new subscription.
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
import com.meldalia.pssp.adapter.RecentLiveAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.LiveSubscribeBean;
import com.meldalia.pssp.bean.RecentListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentLiveActivity extends BaseActivity {


    @BindView(R.id.rlv)
    RecyclerView         rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout   srl;
    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;


    private RecentLiveAdapter recentLiveAdapter;

    private int pageNum = 1;
    /**
     * Every request asks for 10 rows, and the no-more-data check compares the held count against
     * the server's total rather than against this size.
     */
    private int pageSize = 10;

    @Override
    public void initView() {
        setTitle_back("近期直播");
        // Two columns here match the span count passed to the spacing decoration below, and
        // changing one without the other misaligns the gaps.
        rlv.setLayoutManager(new GridLayoutManager(mContext, 2));

        // The 7dp gap is converted to pixels for the current screen density before being passed to
        // the decoration.
        int spacingInPixels = DensityUtil.dip2px(mContext, 7);
        rlv.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        rlv.setAdapter(recentLiveAdapter = new RecentLiveAdapter());

        recentLiveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only a click on the tv_yy child starts a subscription, and any other child view is
            // ignored.
            if (view.getId() == R.id.tv_yy) {
                int liveId = ((RecentListBean.RowsBean) adapter.getData().get(position)).getLiveId();
                livesubscribe(liveId);
            }
        });
        recentLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecentListBean.RowsBean rowsBean = ((RecentListBean.RowsBean) adapter.getData().get(position));
            // Status 1 opens the reservation screen and status 2 opens the live screen, both keyed
            // by liveId. Any other status does nothing on click.
            if (rowsBean.getLiveStatus() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("liveId", rowsBean.getLiveId());
                IntentUtils.toClass(mContext, LiveReservationActivity.class, bundle);
            } else if (rowsBean.getLiveStatus() == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("liveId", rowsBean.getLiveId());
                IntentUtils.toClass(mContext, LiveActivity.class, bundle);
            }
        });

        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            recent_list();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // pageNum is raised before the request. onSuccess lowers it again when there is
            // nothing left to load, and onError when the request fails.
            pageNum++;
            recent_list();
        });

    }

    @Override
    public void initData() {
        recent_list();
    }

    public void recent_list() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        HttpAction.getInstance().recent_list(map).subscribe(new BaseObserver<RecentListBean>() {
            @Override
            public void onSuccess(RecentListBean baseBean) {
                // The rows of this page, which are discarded when the check below finds the list
                // already complete.
                List<RecentListBean.RowsBean> rows = baseBean.getRows();
                // Page 1 replaces the list. An empty first page clears it and shows the no-result
                // view.
                if (pageNum == 1) {
                    recentLiveAdapter.replaceData(rows);
                    if (baseBean.getRows().size() > 0) {
                        ic_no_result.setVisibility(View.GONE);
                    } else {
                        ic_no_result.setVisibility(View.VISIBLE);
                    }

                } else {
                    // For example, with total 25 and 20 rows held, page 3 appends 5 rows. The next
                    // load-more asks for page 4, sees 25 >= 25, shows the toast, and puts pageNum
                    // back to 3.
                    if (recentLiveAdapter.getData().size() >= baseBean.getTotal()) {
                        ToastUtil.showShort(mContext,getResources().getString(R.string.tips_no_data));
                        pageNum--;
                    } else {
                        recentLiveAdapter.addData(rows);
                    }
                }
                // Both indicators are stopped whichever gesture started the request, since either
                // kind of request can end here.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext,msg);
                // A failed load-more steps back, so the next one asks for the same page.
                if (pageNum > 1) pageNum--;
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }


    public void livesubscribe(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", id + "");
        // The wait dialog is cancelled in both callbacks, so it never stays up after a response or
        // an error.
        WaitUI.show(mContext);
        HttpAction.getInstance().livesubscribe(map).
                subscribe(new BaseObserver<LiveSubscribeBean>() {
                    @Override
                    public void onSuccess(LiveSubscribeBean bean) {
                        WaitUI.cancel();
                        ToastUtil.showShort(mContext, bean.getMsg());
                        // Reloads from page 1, so the list is replaced with the new labels.
                        pageNum = 1;
                        recent_list();
                    }

                    @Override
                    public void onError(String msg) {
                        WaitUI.cancel();
                        ToastUtil.showShort(mContext, msg);
                    }
                });
    }

    @Override
    public int setLayout() {
        // The layout must contain the rlv, srl and ic_no_result ids, because the binding class
        // requires all three.
        return R.layout.activity_my_appointment_layout;
    }
}
