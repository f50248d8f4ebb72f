/*
 * Title-less update prompt: setTips fills the message, the cancel view dismisses, and the update
 * view only calls the listener, leaving the dialog open. Until setOnClickRateDialog has been given
 * a listener, tapping update does nothing.
 */
package com.meldalia.pssp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.meldalia.pssp.R;

/**
 * "New version" prompt. "立即更新" hands over to the listener, which dismisses the dialog itself
 * once it may download.
 */
public class UpdateCenterDialog extends Dialog {

    private final TextView tvTips;
    private OnClickRateDialog onClickRateDialog;

    public UpdateCenterDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_center);
        tvTips = findViewById(R.id.tv_tips);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Unlike cancel there is no dismiss here, so the dialog stays up until the listener closes
        // it.
        findViewById(R.id.tv_update).setOnClickListener(v -> {
            if (onClickRateDialog != null) {
                onClickRateDialog.onClickUpdate();
            }
        });
    }

    public void setTips(String tips) {
        tvTips.setText(tips);
    }

    public void setOnClickRateDialog(OnClickRateDialog onClickRateDialog) {
        this.onClickRateDialog = onClickRateDialog;
    }

    public interface OnClickRateDialog {
        void onClickUpdate();
    }
}
