/*
 * Shows the user's collections under three tabs that are built in code inside llCollectStatus,
 * with refresh and load-more paging. The selected tab index, kept in type, sets collectType in the
 * request and tags each returned row. selector restyles the tabs, resets pageNum to 1 and loads
 * the chosen tab, and it also makes the first load. Replies that arrive for a tab that is no
 * longer selected are dropped, and a load-more that finds nothing new, or fails, steps pageNum
 * back.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.MyCollectAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.CollectListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectAcitity extends BaseActivity {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.ll_collect_status)
    LinearLayout llCollectStatus;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;

    /**
     * Tab labels. Their order gives tab indexes 0 to 2, which are sent as collectType 1 to 3.
     */
    private List<String> list = new ArrayList<>();
    private MyCollectAdapter collectAdapter;
    /**
     * Passed to the adapter's constructor as its first data.
     */
    private List<CollectListBean.RowsBean> list_ = new ArrayList<>();
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Index of the selected tab, read by refresh, load-more and the stale-reply check in
     * collect_list.
     */
    private int type = 0;

    /**
     * Loads nothing here: the first request comes from selector(llCollectStatus, 0) at the end of
     * initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_collect_layout;
    }

    @Override
    public void initView() {
        setTitle_back("我的收藏");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(collectAdapter = new MyCollectAdapter(list_));
        collectAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectListBean.RowsBean bean = (CollectListBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // Each of view types 0, 1 and 2 opens a different detail screen, passing fileId under
            // a different key. Any other view type does nothing.
            switch (adapter.getItemViewType(position)) {
                case 0://文库
                    bundle.putInt("booksId", bean.getFileId());
                    IntentUtils.toClass(mContext, LibraryDetailActivity.class, bundle);
                    break;
                case 1://视频
                    bundle.putInt("videoId", bean.getFileId());
                    IntentUtils.toClass(mContext, VideoDetailActivity.class, bundle);
                    break;
                case 2://感悟
                    bundle.putInt("perceptionId", bean.getFileId());
                    IntentUtils.toClass(mContext, SentimentWebViewActivity.class, bundle);
                    break;
            }
        });

        list.add("文库收藏");
        list.add("视频收藏");
        list.add("感悟收藏");

        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            LinearLayout layout = new LinearLayout(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            layout.setLayoutParams(layoutParams);
            // The tab's id is set to its loop index, and the click handler below relies on this to
            // find the tab's position.
            layout.setId(i);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);

            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams1);
            textView.setId(i);
            textView.setText(s);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color6));
            textView.setTextSize(16);
            layout.addView(textView);

            // An 18x3dp underline, hidden until its tab is selected. selector reads the label as
            // child 0 and this line as child 1, so the order of these addView calls matters.
            View view = new View(mContext);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 18),
                    DensityUtil.dip2px(mContext, 3));
            // This margin is in raw pixels, not converted from dp.
            layoutParams2.topMargin = 6;
            view.setLayoutParams(layoutParams2);
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_active_bottom_line));
            view.setVisibility(View.GONE);
            layout.addView(view);

            llCollectStatus.addView(layout);

            // Finds the child whose id equals the clicked tab's id. Because ids equal indexes, j
            // ends up equal to v.getId(), and selector runs for that tab only.
            layout.setOnClickListener(v -> {
                for (int j = 0; j < llCollectStatus.getChildCount(); j++) {
                    LinearLayout linearLayout1 = (LinearLayout) llCollectStatus.getChildAt(j);
                    if (v.getId() == linearLayout1.getId()) {
                        selector(llCollectStatus, j);
                    }
                }
            });
        }

        // Selects the first tab, which also makes the first request.
        selector(llCollectStatus, 0);

        //刷新
        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            collect_list(type);
        });
        //加载更多
        srl.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            collect_list(type);
        });
    }

    /**
     * Gives the tab at position a larger bold label and a visible underline, and resets every
     * other tab. Only for the selected tab does it update type and pageNum and send a request, so
     * tapping the tab that is already selected reloads page 1 as well.
     */
    private void selector(LinearLayout linearLayout, int position) {
        for (int j = 0; j < linearLayout.getChildCount(); j++) {
            LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(j);
            TextView tv = (TextView) linearLayout1.getChildAt(0);
            View view = linearLayout1.getChildAt(1);
            if (j == position) {
                tv.setTextSize(19);
                tv.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                tv.getPaint().setFakeBoldText(true);
                view.setVisibility(View.VISIBLE);
                type = position;
                //切换分类时从第一页重新加载
                pageNum = 1;
                collect_list(type);
            } else {
                tv.setTextSize(16);
                tv.setTextColor(mContext.getResources().getColor(R.color.text_color6));
                tv.getPaint().setFakeBoldText(false);
                view.setVisibility(View.GONE);
            }
        }
    }

    public void collect_list(int type) {
        Map map = new HashMap();
        // Tab index 0 is sent as "1", 1 as "2" and 2 as "3".
        map.put("collectType", "" + (type + 1));
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpAction.getInstance().collect_list(map)
                .subscribe(new BaseObserver<CollectListBean>() {
                    @Override
                    public void onSuccess(CollectListBean bean) {
                        List<CollectListBean.RowsBean> rows = bean.getRows();
                        // type here is the method parameter, fixed when the request was made. A
                        // reply for a tab no longer selected is dropped.
                        if (type != MyCollectAcitity.this.type) return;
                        for (CollectListBean.RowsBean rowsBean : rows) {
                            // Tags each row with its tab index before the rows reach the adapter.
                            rowsBean.setType(type);
                        }
                        // pageNum is read when the reply arrives: 1 means a first load, refresh or
                        // tab switch, so the list is replaced.
                        if (pageNum == 1) {
                            collectAdapter.replaceData(rows);
                            if (rows.size() > 0) {
                                ic_no_result.setVisibility(View.GONE);
                            } else {
                                //显示无数据页面
                                ic_no_result.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The count checked is the one before this page is added. Example with
                            // total 12: page 1 brings 10 rows and page 2 brings 2, for 12. The
                            // next load-more sees 12 >= 12, shows the toast, drops those rows and
                            // sets pageNum back to 2.
                            if (collectAdapter.getData().size() >= bean.getTotal()) {
                                ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                                pageNum--;
                            } else {
                                collectAdapter.addData(rows);
                            }
                        }

                        // Both indicators are stopped, whichever gesture started the request.
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }

                    @Override
                    public void onError(String e) {
                        // A failed load-more steps pageNum back, so the next one asks for the same page.
                        if (pageNum > 1) pageNum--;
                        ToastUtil.showShort(mContext, e);
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }
                });
    }
}
