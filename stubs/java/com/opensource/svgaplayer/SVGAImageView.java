package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for SVGAPlayer's SVGAImageView: keeps the video item, loop count, callback and animating state
 * and draws nothing. Each loop "lasts" LOOP_MS; after the last loop (loops 0 = endless) the animation ends
 * and the callback's onFinished runs, between loops onRepeat runs.
 */
public class SVGAImageView extends AppCompatImageView {

    private static final long LOOP_MS = 2000;

    private SVGAVideoEntity mVideoItem;
    private SVGACallback mCallback;
    private int mLoops;
    private int mPlayed;
    private boolean mAnimating;

    private final Runnable mLoopEnd = new Runnable() {
        @Override
        public void run() {
            mPlayed++;
            if (mLoops > 0 && mPlayed >= mLoops) {
                mAnimating = false;
                if (mCallback != null) {
                    mCallback.onFinished();
                }
            } else {
                if (mCallback != null) {
                    mCallback.onRepeat();
                }
                postDelayed(this, LOOP_MS);
            }
        }
    };

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        mVideoItem = videoItem;
    }

    public void setLoops(int loops) {
        mLoops = loops;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    /** Plays the video item from its start (nothing happens without one). */
    public void startAnimation() {
        if (mVideoItem == null) {
            return;
        }
        removeCallbacks(mLoopEnd);
        mPlayed = 0;
        mAnimating = true;
        postDelayed(mLoopEnd, LOOP_MS);
    }

    /** Stops without calling onFinished. */
    public void stopAnimation() {
        removeCallbacks(mLoopEnd);
        mAnimating = false;
    }

    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            startAnimation();
        }
    }
}
