/*
 * Non-cancelable consent dialog: back presses and outside taps don't close it, so it ends only
 * through its two views, each dismissing first and then calling clickCancel or click.
 */
package com.meldalia.pssp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.meldalia.pssp.R;

/**
 * Privacy consent shown on first launch. It cannot be dismissed without a choice.
 */
public class YSDialog extends Dialog {

    public YSDialog(Context context, OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ys);
        setCancelable(false);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Dismissal runs before the listener, so the listener finds the dialog already closed.
            dismiss();
            listener.clickCancel();
        });
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dismiss();
            listener.click();
        });
    }

    public interface OnClickListener {
        void clickCancel();

        void click();
    }
}
