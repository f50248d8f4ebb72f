/*
 * Base screen that fixes the setup order for subclasses. It inflates the layout they supply, binds
 * ButterKnife views and registers with AppManager. It then runs the init hooks and removes itself
 * from AppManager on destroy. Title-bar helpers look up shared ids in the inflated layout.
 */
package com.meldalia.pssp.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.meldalia.pssp.R;
import com.meldalia.pssp.util.AppManager;

public abstract class BaseActivity extends AppCompatActivity  {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The "(Name.java:0)" form is logged on every creation to show which screen opened.
        String tag = "(" + getClass().getSimpleName() + ".java:0)";
        Log.e("current activity is", tag);

        super.onCreate(savedInstanceState);
        // Content must be set before ButterKnife.bind, which looks up the annotated views in this
        // layout.
        setContentView(setLayout());
        ButterKnife.bind(this);
        mContext = this;
        // The AppManager list then holds live activities in creation order, and BaseObserver reads
        // its last entry.
        AppManager.addActivity(this);
        // Hooks run in a fixed order: intent extras, then views, adapters, data and click
        // listeners, so later steps can rely on earlier ones.
        initIntentData();
        initView();
        initAdapter();
        initData();
        initClick();

    }

    public abstract int setLayout();

    public void initIntentData() {

    }

    public abstract void initView();

    public void initAdapter() {

    }

    public abstract void initData();

    public void initClick() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.removeActivity(this);
    }
    public void setTitle(String title) {
        // The layout must contain tv_title, or findViewById returns null and setText throws; the
        // other helpers likewise need iv_back, iv_record and tv_right.
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
    }

    public void setTitle_back(String title) {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);

        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
    }

    public void setTitle_back_record(String title) {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);

        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);

        ImageView iv_record = findViewById(R.id.iv_record);
        iv_record.setVisibility(View.VISIBLE);

    }
    public void setTitle_back_right(String title, String right) {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);

        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);

        TextView tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(right);
    }
    /**
     * The back arrow closes the current screen; the right-hand handlers do nothing unless a
     * subclass overrides them.
     */
    public void onLeftClick(View v) {
        finish();
    }
    public void onRightClick(View v) {

    }
    public void onRightTvClick(View v) {

    }

}
