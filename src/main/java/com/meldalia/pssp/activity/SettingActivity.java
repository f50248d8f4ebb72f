/*
 * Settings screen with two actions. About opens AboutActivity. Logout asks for confirmation with
 * an ExitDialog. On confirm it clears the stored preferences, finishes every activity AppManager
 * tracks, writes the "ys" flag back and starts MainActivity.
 */
package com.meldalia.pssp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.util.AppManager;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.widget.ExitDialog;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.tv_exit)
    TextView tv_exit;

    @BindView(R.id.tv_about)
    TextView tv_about;

    @Override
    public void initView() {
        setTitle_back("设置");
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_setting_layout;
    }

    @OnClick({R.id.tv_about, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_about:
                IntentUtils.toClass(mContext, AboutActivity.class);
                break;
            case R.id.tv_exit:
                ExitDialog exitDialog = new ExitDialog(
                        mContext, "确认要退出登录吗？", "取消", "确定", new ExitDialog
                        .OnClickListener() {
                    @Override
                    public void click() {
                        // Wipes every value SpUtils holds for this context, including the "ys"
                        // entry.
                        SpUtils.clear(mContext);
                        AppManager.finishAllActivity();
                        // Must come after clear, so this one flag survives logout; writing it
                        // first would have it wiped.
                        SpUtils.put(mContext,"ys",true);
                        Intent intent = new Intent();
                        intent.setClass(mContext, MainActivity.class);
                        startActivity(intent);
                    }
                });
                // Nothing changes unless the user confirms with the "确定" button, which runs
                // click().
                exitDialog.show();
                break;
        }
    }
}
