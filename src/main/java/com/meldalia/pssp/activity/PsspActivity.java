/*
 * Lists goods in a vertical, paged list under a fixed header view and opens the product detail
 * screen for the tapped item. initData calls goods_list, which sends pageNum and pageSize. On
 * reply it replaces the adapter's rows for page 1 or appends them for later pages. Pull-to-refresh
 * resets pageNum to 1 and load-more increments it before calling goods_list, which takes the
 * increment back when all items are already shown or the request fails and ends both refresh
 * animations either way.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.PsspAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.GoodsListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PsspActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;

    private PsspAdapter psspAdapter;

    //页码
    private int pageNum = 1;
    //每页数据个数
    private int pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.activity_pssp_layout;
    }

    @Override
    public void initView() {

        setTitle_back("婆娑世界");

        // Inflated with no parent, so it can be attached to the adapter as its header.
        View view = LayoutInflater.from(mContext).inflate(R.layout.head_pssp_layout, null, false);

        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        psspAdapter = new PsspAdapter();
        rlv.setAdapter(psspAdapter);
        psspAdapter.addHeaderView(view);
        psspAdapter.openLoadAnimation();
        psspAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The cast holds because goods_list fills the adapter with GoodsListBean.RowsDTO
                // items. The goodsId goes under "goodsId" to PsspProductDetailActivity.
                GoodsListBean.RowsDTO rowsDTO = (GoodsListBean.RowsDTO) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", rowsDTO.getGoodsId());
                IntentUtils.toClass(mContext, PsspProductDetailActivity.class, bundle);
            }
        });

        // 设置下拉刷新
        srl.setOnRefreshListener(refreshLayout -> {

            pageNum = 1;
            goods_list();
        });

        // 设置上拉加载更多
        srl.setOnLoadMoreListener(refreshLayout -> {

            // Load-more advances the page first. goods_list rolls it back when everything is
            // already shown or the request fails.
            pageNum++;
            goods_list();
        });
    }

    @Override
    public void initData() {

        goods_list();
    }

    public void goods_list(){

        Map map = new HashMap();
        // Values are sent as strings, e.g. page 3 becomes "3".
        map.put("pageNum",pageNum+"");
        map.put("pageSize",pageSize+"");

        HttpAction.getInstance().goods_list(map).subscribe(new BaseObserver<GoodsListBean>() {

            @Override
            public void onSuccess(GoodsListBean goodsListBean) {

                List<GoodsListBean.RowsDTO> rows = goodsListBean.getRows();
                // Page 1 replaces the list. An empty first page clears it and shows the no-result view.
                if (pageNum == 1) {

                    psspAdapter.replaceData(rows);
                    if (rows.size() > 0) {

                        ic_no_result.setVisibility(View.GONE);
                    } else {
                        ic_no_result.setVisibility(View.VISIBLE);
                    }
                } else {

                    // Rows already shown are compared with total before appending. With total 12,
                    // page 2 arrives with 10 shown, so its rows are added and 12 are shown. Page 3
                    // then finds 12 >= 12, drops its rows, shows the no-more toast and moves
                    // pageNum back to 2.
                    if (psspAdapter.getData().size() >= goodsListBean.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;

                    } else {

                        psspAdapter.addData(rows);
                    }
                }
                // Both finish calls run whichever gesture started the request, since one callback
                // serves refresh and load-more.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String msg) {

                // A failed load-more steps the page back, so the next one asks for the same page.
                if (pageNum > 1) pageNum--;
                ToastUtil.showShort(mContext,msg);
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });

    }

}
