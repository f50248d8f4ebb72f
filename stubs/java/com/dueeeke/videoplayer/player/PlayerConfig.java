package com.dueeeke.videoplayer.player;

/**
 * Stand-in for dkplayer 2.x's PlayerConfig: keeps the options the builder set.
 */
public class PlayerConfig {

    public final boolean enableCache;
    public final boolean usingSurfaceView;
    public final boolean savingProgress;
    public final boolean disableAudioFocus;
    public final boolean isLooping;
    public final boolean addToPlayerManager;

    private PlayerConfig(Builder builder) {
        enableCache = builder.enableCache;
        usingSurfaceView = builder.usingSurfaceView;
        savingProgress = builder.savingProgress;
        disableAudioFocus = builder.disableAudioFocus;
        isLooping = builder.isLooping;
        addToPlayerManager = builder.addToPlayerManager;
    }

    public static class Builder {
        private boolean enableCache;
        private boolean usingSurfaceView;
        private boolean savingProgress;
        private boolean disableAudioFocus;
        private boolean isLooping;
        private boolean addToPlayerManager;

        public Builder enableCache() {
            enableCache = true;
            return this;
        }

        public Builder usingSurfaceView() {
            usingSurfaceView = true;
            return this;
        }

        public Builder savingProgress() {
            savingProgress = true;
            return this;
        }

        public Builder disableAudioFocus() {
            disableAudioFocus = true;
            return this;
        }

        public Builder setLooping() {
            isLooping = true;
            return this;
        }

        /** start() then registers the player with VideoViewManager. */
        public Builder addToPlayerManager() {
            addToPlayerManager = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
