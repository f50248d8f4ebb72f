/*
 * Adds up the bytes under getCacheDir() and getExternalCacheDir() by walking each tree
 * recursively, then shows the total in readable units. After the dialog is confirmed, it empties
 * both trees and runs the same calculation again.
 */
package com.meldalia.pssp.activity;

import android.text.format.Formatter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.ExitDialog;

import java.io.File;

/**
 * Shows the size of the app's cache dirs (internal and external; Glide's disk cache lives there)
 * and empties them after a confirm dialog.
 */
public class ClearCacheActivity extends BaseActivity {

    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    @Override
    public int setLayout() {
        return R.layout.activity_clear_cache_layout;
    }

    @Override
    public void initView() {
        setTitle_back("清除缓存");
    }

    @Override
    public void initData() {
        // getExternalCacheDir() can be null when external storage is unavailable, and size()
        // counts null as 0 bytes, so the total is then just the internal size.
        tvCacheSize.setText(Formatter.formatFileSize(mContext, size(getCacheDir()) + size(getExternalCacheDir())));
    }

    @OnClick(R.id.tv_clear)
    public void onClick() {
        new ExitDialog(mContext, "确定要清除缓存吗？", "取消", "确定", new ExitDialog.OnClickListener() {
            @Override
            public void click() {
                delete(getCacheDir());
                delete(getExternalCacheDir());
                // Recomputing after the delete refreshes the shown size, and any file that could
                // not be removed still counts.
                initData();
                ToastUtil.showShort(mContext, "清除成功");
            }
        }).show();
    }

    private long size(File file) {
        if (file == null) return 0;
        File[] files = file.listFiles();
        // listFiles() returns null for a plain file, so the recursion stops there and counts that
        // file's length.
        if (files == null) return file.length();
        long sum = 0;
        for (File f : files) {
            sum += size(f);
        }
        return sum;
    }

    /** Deletes what the dir holds, keeping the dir itself. */
    private void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children are removed first because File.delete() only removes a directory when it is
            // empty.
            delete(f);
            f.delete();
        }
    }
}
