/*
 * Lists the accounts the user follows, with refresh and load-more paging. Tapping a row opens
 * LivePersonDetailActivity with its monkId. Tapping the tv_focus view inside a row sends follow_p,
 * and when that succeeds the list reloads from page 1. pageNum is shared between the listeners and
 * follow_list's reply, which uses it to choose between replacing and appending rows.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.MyFocusAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.FollowListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class MyFocusActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;

    /**
     * Reached from the reply callbacks, which replace or append its data.
     */
    private MyFocusAdapter myFocusAdapter;
    /**
     * One-based page index, read again in the reply callback, so it must still hold the requested
     * page when the reply arrives.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.activity_my_focus_layout;
    }

    @Override
    public void initView() {
        setTitle_back("我的关注");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(myFocusAdapter = new MyFocusAdapter());
        // Child clicks act only when the tapped child is tv_focus, and other child views in the
        // row are ignored.
        myFocusAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_focus) {
                FollowListBean.RowsBean bean = (FollowListBean.RowsBean) adapter.getData().get(position);
                follow_p(bean.getMonkId());
            }
        });
        myFocusAdapter.setOnItemClickListener((adapter, view, position) -> {
            FollowListBean.RowsBean bean = (FollowListBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("monkId", bean.getMonkId());
            IntentUtils.toClass(mContext, LivePersonDetailActivity.class, bundle);
        });

        //刷新
        srl.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the reply replace the list instead of appending to it.
            pageNum = 1;
            follow_list();
        });
        //加载更多
        srl.setOnLoadMoreListener(refreshLayout -> {
            // Increments before requesting. onSuccess steps pageNum back when no rows are left to
            // load, and onError when the request fails.
            pageNum++;
            follow_list();
        });
    }

    @Override
    public void initData() {
        // First load, with pageNum at 1 from its initializer.
        follow_list();
    }

    public void follow_list() {
        Map map = new HashMap();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpAction.getInstance().follow_list(map).subscribe(new BaseObserver<FollowListBean>() {
            @Override
            public void onSuccess(FollowListBean bean) {
                // On page 1 the list is replaced in both branches, so an empty reply clears the
                // old rows as well as showing the no-result view.
                if (pageNum == 1) {
                    if (bean.getRows().size() > 0) {
                        myFocusAdapter.replaceData(bean.getRows());
                        ic_no_result.setVisibility(View.GONE);
                    } else {
                        //显示无数据页面
                        ic_no_result.setVisibility(View.VISIBLE);
                        myFocusAdapter.replaceData(bean.getRows());
                    }
                } else {
                    // The count checked is the one before this page is added. Example with total
                    // 10 and pageSize 10: page 1 fills 10 rows. A load-more for page 2 sees 10 >=
                    // 10, shows the toast, discards those rows and sets pageNum back to 1.
                    if (myFocusAdapter.getData().size() >= bean.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;
                    } else {
                        myFocusAdapter.addData(bean.getRows());
                    }
                }

                // Both indicators are stopped, whichever gesture started the request.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String e) {
                ToastUtil.showShort(mContext, e);
                // A failed load-more steps back, so the next one asks for the same page.
                if (pageNum > 1) pageNum--;
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }

    /**
     * Sends the tapped row's monkId. On success it reloads from page 1, which replaces the whole
     * list.
     */
    public void follow_p(int id) {
        Map map = new HashMap();
        map.put("monkId", "" + id);
        HttpAction.getInstance().follow_p(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The reload starts at page 1, whatever page the list had reached.
                pageNum = 1;
                follow_list();
            }

            @Override
            public void onError(String e) {
                ToastUtil.showShort(mContext, e);
            }
        });
    }
}
