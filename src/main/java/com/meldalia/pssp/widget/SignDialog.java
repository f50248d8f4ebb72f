/*
 * Shows a title-less dialog with two lines of sign-in points text and an OK view that dismisses
 * it. Both setters build their line from an int and return the dialog, so calls can be chained
 * before show().
 */
package com.meldalia.pssp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.meldalia.pssp.R;

/**
 * "Signed in" notice with today's and tomorrow's points.
 */
public class SignDialog extends Dialog {

    private final TextView tvGetIntegral;
    private final TextView tvTomorrowGetIntegral;

    public SignDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sign);
        tvGetIntegral = findViewById(R.id.tv_get_integral);
        tvTomorrowGetIntegral = findViewById(R.id.tv_tomorrow_get_integral);
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }

    public SignDialog setTv_get_integral(int integral) {
        // The number is concatenated as given: 5 gives 今日签到获得5积分, and zero or a negative value
        // shows unchanged.
        tvGetIntegral.setText("今日签到获得" + integral + "积分");
        return this;
    }

    public SignDialog setTv_tomorrow_get_integral(int integral) {
        tvTomorrowGetIntegral.setText("明日签到可得" + integral + "积分");
        return this;
    }
}
