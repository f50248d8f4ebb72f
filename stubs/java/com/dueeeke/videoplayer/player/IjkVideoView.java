package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Stand-in for dkplayer 2.x's IjkVideoView: keeps the url, config, screen scale, controller (shown as its
 * child), full-screen flag, idle/playing/paused state and the position (time played, by the clock); decodes
 * and draws no video.
 */
public class IjkVideoView extends FrameLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private String mUrl;
    private PlayerConfig mPlayerConfig;
    private int mScreenScale;
    private BaseVideoController mController;
    private boolean mFullScreen;
    private int mState = STATE_IDLE;
    private long mPosition, mPlayingSince;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        mPlayerConfig = playerConfig;
    }

    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
    }

    public void setVideoController(BaseVideoController controller) {
        removeView(mController);
        mController = controller;
        controller.setMediaPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Plays the url (nothing happens without one). */
    public void start() {
        if (mUrl == null) {
            return;
        }
        if (mState == STATE_IDLE) mPosition = 0;
        if (mState != STATE_PLAYING) mPlayingSince = SystemClock.uptimeMillis();
        mState = STATE_PLAYING;
        if (mPlayerConfig != null && mPlayerConfig.addToPlayerManager) {
            VideoViewManager.instance().setCurrentVideoPlayer(this);
        }
    }

    /** Plays the url set last from its start. */
    public void refresh() {
        mPosition = 0;
        mPlayingSince = SystemClock.uptimeMillis();
        start();
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mPosition = getCurrentPosition();
            mState = STATE_PAUSED;
        }
    }

    public void resume() {
        if (mState == STATE_PAUSED) {
            mPlayingSince = SystemClock.uptimeMillis();
            mState = STATE_PLAYING;
        }
    }

    public void stopPlayback() {
        mState = STATE_IDLE;
    }

    /** Milliseconds played since the url started. */
    public long getCurrentPosition() {
        return mState == STATE_PLAYING ? mPosition + SystemClock.uptimeMillis() - mPlayingSince : mPosition;
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public void startFullScreen() {
        mFullScreen = true;
    }

    public void stopFullScreen() {
        mFullScreen = false;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /** Leaves full screen and returns true, or returns false when not in full screen. */
    public boolean onBackPressed() {
        if (mFullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }
}
