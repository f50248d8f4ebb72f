/*
 * Lists the user's orders in pages of 10 with pull-to-refresh and load-more, and opens an order's
 * details when it is tapped. pageNum is shared state. Refresh sets it to 1, and load-more raises
 * it before the request. order_list reads it both to build the request and to decide, in the
 * response, whether to replace or append rows. Failures, and load-mores past the server total,
 * step pageNum back.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.MyOrderAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.OrderListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;
    private MyOrderAdapter myOrderAdapter;
    /**
     * Page numbers start at 1, and pageSize is sent with every request.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public void initView() {
        setTitle_back("我的订单");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(myOrderAdapter = new MyOrderAdapter());
        myOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderListBean.RowsDTO item = (OrderListBean.RowsDTO) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // The order's calculateSend text is passed as the detail screen's title, together with
            // its orderId.
            bundle.putString("title", item.getCalculateSend());
            bundle.putInt("orderId", item.getOrderId());
            IntentUtils.toClass(mContext, OrderDetailActivity.class, bundle);
        });
        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            order_list();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request, so order_list asks for the next page. The
            // response handler undoes this when nothing more is left or the request fails.
            pageNum++;
            order_list();
        });
    }

    @Override
    public void initData() {
        order_list();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_order_layout;
    }


    public void order_list() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        HttpAction.getInstance().order_list(map).subscribe(new BaseObserver<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean data) {
                List<OrderListBean.RowsDTO> rows = data.getRows();
                // Page 1 replaces the list. An empty first page clears it and shows the no-result view.
                if (pageNum == 1) {
                    myOrderAdapter.replaceData(rows);
                    if (rows.size() > 0) {
                        ic_no_result.setVisibility(View.GONE);
                    } else {
                        ic_no_result.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later pages are checked against the server total before anything is
                    // appended. With a total of 25 and 20 rows shown, page 3 adds 5 rows. A
                    // further load-more then sees 25 >= 25, shows a toast, and moves pageNum back
                    // to 3 without adding rows.
                    if (myOrderAdapter.getData().size() >= data.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;
                    } else {
                        myOrderAdapter.addData(rows);
                    }
                }
                // Both finish calls run no matter which gesture started the request, so neither
                // indicator is left spinning.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String message) {
                // A failed load-more steps pageNum back, so the next one asks for the same page.
                if (pageNum > 1) pageNum--;
                ToastUtil.showShort(mContext, message);
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }
}
