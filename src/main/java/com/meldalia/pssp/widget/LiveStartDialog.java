/*
 * A prompt without a title, built from dialog_live_start. Cancel only dismisses; ok dismisses and
 * then calls the listener, which must not be null. The button labels come from the layout.
 */
package com.meldalia.pssp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.meldalia.pssp.R;

/**
 * "Live has started" prompt; confirming runs the listener.
 */
public class LiveStartDialog extends Dialog {

    public LiveStartDialog(Context context, String message, OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_live_start);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            listener.click();
        });
    }

    public interface OnClickListener {
        void click();
    }
}
