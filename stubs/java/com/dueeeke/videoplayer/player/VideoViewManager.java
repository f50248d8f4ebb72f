package com.dueeeke.videoplayer.player;

/**
 * Stand-in for dkplayer 2.x's VideoViewManager: remembers the player that started last (with
 * addToPlayerManager) and releases it.
 */
public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private IjkVideoView mPlayer;

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    void setCurrentVideoPlayer(IjkVideoView player) {
        mPlayer = player;
    }

    public void releaseVideoPlayer() {
        if (mPlayer != null) {
            mPlayer.stopPlayback();
            mPlayer = null;
        }
    }
}
