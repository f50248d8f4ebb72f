/*
 * Shows a paged list of messages with pull-to-refresh and load-more, and opens a detail screen
 * when an item is tapped. initView wires the list, the tap handler and the two refresh listeners,
 * and initData then loads the first page. Both refresh paths set pageNum and then call
 * message_list. Its callback either replaces or appends rows, and on success and error alike it
 * ends both refresh animations. pageNum is shared state: it is moved before a request and stepped
 * back when a later page adds nothing or fails.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.NotificationAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.MessageListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心
 */
public class NotificationActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;

    private NotificationAdapter notificationAdapter;

    @Override
    public void initView() {
        setTitle_back("消息中心");
        rlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(notificationAdapter = new NotificationAdapter());
        // Marks the tapped row as read only in local data and redraws just that row. It then opens
        // the detail screen with the row's messageId; no request is made here.
        notificationAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageListBean.RowsBean bean = (MessageListBean.RowsBean) adapter.getData().get(position);
            bean.setIsoffRead(1);
            notificationAdapter.notifyItemChanged(position);
            Bundle bundle = new Bundle();
            bundle.putInt("messageId", bean.getMessageId());
            IntentUtils.toClass(mContext, NotificationDetailActivity.class, bundle);
        });

        // Pull-to-refresh resets to the first page, which makes message_list replace the list
        // rather than append to it.
        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            message_list();
        });
        // Load-more advances the page before the request; message_list steps it back again if
        // nothing gets added.
        srl.setOnLoadMoreListener(refreshLayout -> {
            pageNum += 1;
            message_list();
        });
    }

    @Override
    public void initData() {
        message_list();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private int pageNum = 1;
    private int pageSize = 10;

    public void message_list() {
        Map<String, String> map = new HashMap();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpAction.getInstance().message_list(map).subscribe(new BaseObserver<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean bean) {
                // The first page replaces all rows and shows the empty view only when no row came
                // back.
                if (pageNum == 1) {
                    notificationAdapter.replaceData(bean.getRows());
                    if (bean.getRows().size() > 0) {
                        ic_no_result.setVisibility(View.GONE);
                    } else {
                        ic_no_result.setVisibility(View.VISIBLE);
                    }
                } else {
                    // If the adapter already holds total rows, nothing is appended and the page
                    // goes back. For example, 20 rows with total 20 on page 3 returns pageNum to
                    // 2, so the next load-more asks for page 3 again.
                    if (notificationAdapter.getData().size() >= bean.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum -= 1;
                    } else {
                        notificationAdapter.addData(bean.getRows());
                    }
                }
                // Both are ended because the same callback serves refresh and load-more.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String msg) {
                // The first page is never decremented, so a failed refresh stays on page 1 while a
                // failed load-more retries the same page next time.
                if (pageNum > 1) pageNum -= 1;
                ToastUtil.showShort(mContext, msg);
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_participate_active_layout;
    }
}
