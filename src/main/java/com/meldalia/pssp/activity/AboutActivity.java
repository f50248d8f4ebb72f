/*
 * Fills the about screen with the application's label and its version name, both read from the
 * PackageManager.
 */
package com.meldalia.pssp.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;

/**
 * About page: the app name and its version name.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;

    @Override
    public int setLayout() {
        return R.layout.activity_about_layout;
    }

    @Override
    public void initView() {
        setTitle_back("关于我们");
    }

    @Override
    public void initData() {
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // The text becomes "版本 V" plus versionName, so 1.2.0 shows as "版本 V1.2.0". If the
            // lookup fails, only the stack trace is printed and the view keeps the text the layout
            // gave it.
            tvVersion.setText("版本 V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
