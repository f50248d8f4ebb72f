package com.meldalia.pssp.lib.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.ToastUtil;

/**
 * E-book reader: the text at "booksUrl", under "booksName" as the title.
 */
public class ReadActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int setLayout() {
        return R.layout.activity_read_layout;
    }

    @Override
    public void initView() {
        setTitle_back(getIntent().getStringExtra("booksName"));
    }

    @Override
    public void initData() {
        // The reply is a ResponseBody, not a BaseBean, so no BaseObserver; Retrofit has already
        // buffered it, so string() does no network work here.
        HttpAction.getInstance().get(getIntent().getStringExtra("booksUrl")).subscribe(
                body -> tvContent.setText(body.string()),
                e -> ToastUtil.showShort(mContext, "加载失败"));
    }
}
