/*
 * Checks the typed feedback and posts it through HttpAction.opinion while a wait dialog covers the
 * screen. The dialog is cancelled in both callbacks. Only success closes the activity, so after an
 * error the text is still there to try again.
 */
package com.meldalia.pssp.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.WaitUI;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback: sends the text with opinion ("consumerId", "content"), then toasts and closes.
 */
public class SuggestionActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public int setLayout() {
        return R.layout.activity_suggestion_layout;
    }

    @Override
    public void initView() {
        setTitle_back("意见反馈");
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // Trimmed first, so input made only of spaces counts as empty and is never sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(mContext, "请输入反馈内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Sends -1 when SpUtils holds no consumerId.
        map.put("consumerId", "" + (int) SpUtils.get(mContext, "consumerId", -1));
        map.put("content", content);
        WaitUI.show(mContext);
        HttpAction.getInstance().opinion(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, "提交成功，感谢您的反馈");
                finish();
            }

            @Override
            public void onError(String msg) {
                // The screen stays open with the typed text kept, and the server's message is
                // shown.
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
