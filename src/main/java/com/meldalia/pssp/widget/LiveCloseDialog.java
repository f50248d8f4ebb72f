/*
 * A notice without a title, built from dialog_live_close, whose single button dismisses the dialog
 * and then calls the listener, which must not be null.
 */
package com.meldalia.pssp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.meldalia.pssp.R;

/**
 * "Room ended" notice with one button. It cannot be cancelled, so the listener always runs.
 */
public class LiveCloseDialog extends Dialog {

    public LiveCloseDialog(Context context, String message, String button, OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_live_close);
        // Blocks the back key and taps outside, so the button is the only way to close the dialog.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView tvOk = findViewById(R.id.tv_ok);
        tvOk.setText(button);
        tvOk.setOnClickListener(v -> {
            dismiss();
            listener.click();
        });
    }

    public interface OnClickListener {
        void click();
    }
}
