package com.meldalia.pssp.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ijkplayer-backed live-stream view: no player is served here, so it only keeps
 * the stream url, the screen size type and the playing/released state, and draws nothing.
 */
public class IjkVideoView extends FrameLayout {

    private String videoPath;
    /** 0 fills the width (portrait stream), 1 fits the whole picture. */
    private int screenSizeType;
    private boolean playing;
    private boolean released;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        videoPath = path;
        released = false;
    }

    public void setScreenSizeType(int type) {
        screenSizeType = type;
    }

    /** Opens the stream again after release(true), as onResume relies on. */
    public void start() {
        if (videoPath != null) {
            released = false;
            playing = true;
        }
    }

    public void stopPlayback() {
        playing = false;
    }

    public void release(boolean clearTargetState) {
        playing = false;
        released = true;
    }

    public boolean isPlaying() {
        return playing;
    }
}
