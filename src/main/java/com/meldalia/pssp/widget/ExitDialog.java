/*
 * Builds a confirm dialog without a title from dialog_exit and fills in the message and both
 * button labels. Cancel only dismisses. Ok dismisses first and then calls the listener, which must
 * not be null.
 */
package com.meldalia.pssp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.meldalia.pssp.R;

/**
 * Confirm dialog with a message, a cancel and an ok button; ok runs the listener.
 */
public class ExitDialog extends Dialog {

    public ExitDialog(Context context, String message, String cancelText, String okText, OnClickListener listener) {
        super(context);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setText(cancelText);
        tvCancel.setOnClickListener(v -> dismiss());
        TextView tvOk = findViewById(R.id.tv_ok);
        tvOk.setText(okText);
        tvOk.setOnClickListener(v -> {
            dismiss();
            listener.click();
        });
    }

    public interface OnClickListener {
        void click();
    }
}
