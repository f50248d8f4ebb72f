/*
 * Shows a paged list of the consumer's points records in a RecyclerView inside a
 * SmartRefreshLayout. initData fetches the first page, pull-to-refresh resets pageNum to 1, and
 * load-more advances it. All three paths call consumer_integralDetails, whose callback reads the
 * shared pageNum to decide whether to replace the rows, show the empty view or append.
 */
package com.meldalia.pssp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.PointsDetailsAdapter;
import com.meldalia.pssp.base.BaseFragment;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.ConsumerIntegralDetailsBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsDetailsFragment extends BaseFragment {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;

    private PointsDetailsAdapter pointsDetailsAdapter;

    /**
     * pageNum counts from 1 and is shared by the gesture listeners and the response callback;
     * pageSize stays 10 for every request.
     */
    private int pageNum = 1, pageSize = 10;

    // <editor-fold defaultState="collapsed" desc="生命周期">
    public static PointsDetailsFragment getIntense() {
        return new PointsDetailsFragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_points_detail_layout;
    }

    @Override
    protected void initView() {
        rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Kept in a field so the response callback can replace or append rows.
        rlv.setAdapter(pointsDetailsAdapter = new PointsDetailsAdapter());

        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            consumer_integralDetails();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            consumer_integralDetails();
        });
    }

    @Override
    protected void initData() {
        consumer_integralDetails();
    }
    // </editor-fold>


    // <editor-fold defaultState="collapsed" desc="网络请求">
    public void consumer_integralDetails() {
        Map<String, String> map = new HashMap<>();
        // The stored consumer id is sent as text; -1 is the fallback passed to SpUtils.get when
        // none is saved.
        map.put("consumerId", (int) SpUtils.get(mContext, "consumerId", -1) + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");

        HttpAction.getInstance().consumer_integralDetails(map).subscribe(new BaseObserver<ConsumerIntegralDetailsBean>() {
            @Override
            public void onSuccess(ConsumerIntegralDetailsBean consumerIntegralDetailsBean) {
                List<ConsumerIntegralDetailsBean.RowsBean> beanList = consumerIntegralDetailsBean.getRows();
                // pageNum is read when the response arrives, not when the request was sent.
                if (pageNum == 1) {
                    // On the first page, an empty result shows ic_no_result and leaves the list as
                    // it is.
                    if (beanList.size() > 0) {
                        pointsDetailsAdapter.replaceData(beanList);
                        ic_no_result.setVisibility(View.GONE);
                    }
                    else {
                        ic_no_result.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // The count is taken before the new rows are added. Example: total 20 with 20
                    // rows loaded after two pages; load-more sets pageNum to 3, and 20 >= 20, so
                    // the tip shows, pageNum goes back to 2 and nothing is appended.
                    if (pointsDetailsAdapter.getData().size() >= consumerIntegralDetailsBean.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;
                    }
                    else
                        pointsDetailsAdapter.addData(beanList);
                }

                // The same callback serves refresh and load-more, so both indicators are stopped
                // whichever one started the request.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String s) {
                ToastUtil.showShort(mContext, s);

                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }
    // </editor-fold>
}
