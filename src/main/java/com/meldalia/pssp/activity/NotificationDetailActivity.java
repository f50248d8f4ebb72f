/*
 * Shows one message's title and body. initData reads messageId from the launching intent, and
 * message fetches that message and writes its title and content into two text views; a failure
 * only shows a toast.
 */
package com.meldalia.pssp.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.MessageBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心详情
 */
public class NotificationDetailActivity extends BaseActivity {

    @BindView(R.id.tv_t)
    TextView tvT;
    @BindView(R.id.tv_c)
    TextView tvC;

    @Override
    public void initView() {
        setTitle_back("");
    }

    @Override
    public void initData() {
        // -1 is used when the extra is missing, and it is still sent to the server as the id.
        message(getIntent().getIntExtra("messageId", -1));
    }

    public void message(int messageId) {
        Map<String, String> map = new HashMap();
        map.put("messageId", "" + messageId);
        HttpAction.getInstance().message(map).subscribe(new BaseObserver<MessageBean>() {
            @Override
            public void onSuccess(MessageBean bean) {
                // Assumes the response carries a data object; its title and content fill the two
                // views.
                tvT.setText(bean.getData().getMessageTitle());
                tvC.setText(bean.getData().getMessageContent());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.acitivity_notification_detail_layout;
    }
}
