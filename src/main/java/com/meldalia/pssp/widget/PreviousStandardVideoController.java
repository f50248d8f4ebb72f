package com.meldalia.pssp.widget;

import android.content.Context;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.meldalia.pssp.R;

/**
 * Controller for the dkplayer view: a play/pause button that toggles the player and shows its
 * state, refreshed twice a second while attached (the screen also starts and pauses the player).
 */
public class PreviousStandardVideoController extends BaseVideoController {

    private final ImageView ivPlay;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            updateState();
            postDelayed(this, 500);
        }
    };

    public PreviousStandardVideoController(Context context) {
        super(context);
        ivPlay = findViewById(R.id.iv_play);
        ivPlay.setOnClickListener(v -> {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.resume();
                if (!mMediaPlayer.isPlaying()) {
                    mMediaPlayer.start();
                }
            }
            updateState();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.controller_previous_standard;
    }

    /** Shows the player's state. */
    protected void updateState() {
        boolean playing = mMediaPlayer != null && mMediaPlayer.isPlaying();
        ivPlay.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(refresh);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(refresh);
        super.onDetachedFromWindow();
    }
}
