/*
 * Shows perception entries in a vertical list that loads in pages, with pull-to-refresh and
 * load-more, and opens an entry's web page on tap. pageNum is shared state. Refresh sets it to 1,
 * load-more raises it, perception_list sends it, and the callbacks of perception_list choose
 * between replacing and appending rows or step it back. The page size stays at 10.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.SentimentListAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.PerceptionListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SentimentListActivity extends BaseActivity {


    @BindView(R.id.rlv)
    RecyclerView       rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;


    private SentimentListAdapter adapter;


    private int pageNum=1;
    private int pageSize=10;
    @Override
    public void initView() {
        setTitle_back("感悟");
        rlv.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        rlv.setAdapter(adapter=new SentimentListAdapter());
        // A tap opens SentimentWebViewActivity with the row's perceptionId in the bundle under the
        // key "perceptionId".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            PerceptionListBean.RowsBean rowsBean= (PerceptionListBean.RowsBean) adapter.getData()
                    .get(position);
            Bundle bundle=new Bundle();
            bundle.putInt("perceptionId",rowsBean.getPerceptionId());
            IntentUtils.toClass(mContext,SentimentWebViewActivity.class,bundle);
        });
        srl.setOnRefreshListener(refreshLayout -> {
            // Resetting pageNum before the request makes onSuccess take the replace branch, so
            // stale rows are dropped.
            pageNum=1;
            perception_list();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // pageNum is raised before the request. onSuccess lowers it when no rows are left, and
            // onError lowers it too, so the next load-more asks for the same page.
            pageNum++;
            perception_list();
        });


    }

    @Override
    public void initData() {
        perception_list();

    }

    public void perception_list() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", ""+pageNum);
        map.put("pageSize",""+pageSize);
        HttpAction.getInstance().perception_list(map).
                subscribe(new BaseObserver<PerceptionListBean>() {
                    @Override
                    public void onSuccess(PerceptionListBean bean) {
                        List<PerceptionListBean.RowsBean> rowsBeans=bean.getRows();
                        // Page 1 replaces the list. An empty first page clears it and shows the
                        // no-result view.
                        if (pageNum==1){
                            adapter.replaceData(rowsBeans);
                            if (rowsBeans.size()>0){
                                ic_no_result.setVisibility(View.GONE);
                            }else {
                                ic_no_result.setVisibility(View.VISIBLE);
                            }

                        }else {
                            // For example, with total 12 and 10 rows held, page 2 appends 2 rows.
                            // The next load-more asks for page 3, finds 12 >= 12, shows the
                            // no-data toast, and returns pageNum to 2.
                            if (adapter.getData().size()>=bean.getTotal()){
                                ToastUtil.showShort(mContext,getResources().getString(R.string.tips_no_data));
                                pageNum--;
                            }else {
                                adapter.addData(rowsBeans);
                            }
                        }
                        // Both indicators are stopped whichever gesture started the request.
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }

                    @Override
                    public void onError(String msg) {
                        if (pageNum>1) pageNum--;
                        ToastUtil.showShort(mContext,msg);
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }
                });

    }


    @Override
    public int setLayout() {
        // The layout must provide the rlv, srl and ic_no_result ids, because the binding class
        // requires all three.
        return R.layout.activity_sentiment_list_layout;
    }
}
