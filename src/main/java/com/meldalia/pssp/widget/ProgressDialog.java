/*
 * A dialog that cannot be cancelled, with a progress bar and a text line. setMaxProgress sets the
 * total. setProgress moves the bar and shows a percentage when a positive total is known, or else
 * the kilobytes received so far.
 */
package com.meldalia.pssp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldalia.pssp.R;

/**
 * Download progress. setMaxProgress may come from any thread (it only touches the ProgressBar and
 * a field); setProgress runs on the UI thread.
 */
public class ProgressDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView tvProgress;
    /**
     * volatile, so a value written by setMaxProgress on another thread is seen by setProgress.
     */
    private volatile int max;

    public ProgressDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        setCancelable(false);
        progressBar = findViewById(R.id.pb_progress);
        tvProgress = findViewById(R.id.tv_progress);
    }

    public void setMaxProgress(int max) {
        this.max = max;
        progressBar.setMax(max);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        if (max > 0) {
            // Multiplying as a long avoids int overflow, since 30,000,000 times 100 exceeds the
            // int range. Values past max are capped, so 1,100 of 1,000 shows 100%.
            tvProgress.setText(Math.min(100, progress * 100L / max) + "%");
        } else {
            // Whole kilobytes, rounded down: 5,000 bytes shows 已下载4KB.
            tvProgress.setText("已下载" + progress / 1024 + "KB");
        }
    }
}
