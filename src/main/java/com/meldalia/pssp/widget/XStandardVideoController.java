/*
 * Extends the standard controller with its own layout and a full-screen text view. Tapping it
 * switches the player between full screen and normal while turning the activity to landscape or
 * portrait, then refreshes the label through updateState, which the base class may also call.
 */
package com.meldalia.pssp.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.meldalia.pssp.R;

/**
 * The play/pause controller plus a back view (R.id.back, handled by the screen) and a full-screen
 * toggle that also turns the activity to landscape and back.
 */
public class XStandardVideoController extends PreviousStandardVideoController {

    private final TextView tvFullscreen;

    public XStandardVideoController(Context context) {
        super(context);
        tvFullscreen = findViewById(R.id.tv_fullscreen);
        tvFullscreen.setOnClickListener(v -> {
            // The context is cast to Activity, so this controller must be built with an Activity
            // context.
            Activity activity = (Activity) getContext();
            if (mMediaPlayer.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mMediaPlayer.stopFullScreen();
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mMediaPlayer.startFullScreen();
            }
            updateState();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.controller_x_standard;
    }

    @Override
    protected void updateState() {
        super.updateState();
        // With no player attached the label falls back to 全屏; in full screen it reads 退出全屏.
        tvFullscreen.setText(mMediaPlayer != null && mMediaPlayer.isFullScreen() ? "退出全屏" : "全屏");
    }
}
