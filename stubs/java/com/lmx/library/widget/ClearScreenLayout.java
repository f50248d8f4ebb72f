package com.lmx.library.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for lmx's ClearScreenLayout, written from this app's callers: a sideways swipe in the slide
 * direction slides the added clear views off the screen, a swipe back slides them in again.
 */
public class ClearScreenLayout extends FrameLayout {

    private final List<View> mClearViews = new ArrayList<>();
    private final int mTouchSlop;
    private SlideDirection mDirection = SlideDirection.RIGHT;
    private ValueAnimator mAnimator;
    private int mTranslateX;
    private boolean mClear;
    private float mDownX;
    private float mDownY;

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlideDirection(SlideDirection direction) {
        mDirection = direction;
    }

    public void addClearViews(View... views) {
        for (View view : views) {
            if (!mClearViews.contains(view)) {
                mClearViews.add(view);
            }
        }
    }

    /** How far the clear views are moved sideways now, in pixels; 0 when they are in place. */
    public int getTranslateX() {
        return mTranslateX;
    }

    public boolean isClear() {
        return mClear;
    }

    public void clearWithAnim() {
        mClear = true;
        animateTo(mDirection == SlideDirection.RIGHT ? getWidth() : -getWidth());
    }

    public void restoreWithAnim() {
        mClear = false;
        animateTo(0);
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mTranslateX, target).setDuration(300);
        mAnimator.addUpdateListener(animation -> {
            mTranslateX = (int) animation.getAnimatedValue();
            for (View view : mClearViews) {
                view.setTranslationX(mTranslateX);
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            return false;
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && isSideways(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && isSideways(event)) {
            boolean towardsClear = (event.getX() > mDownX) == (mDirection == SlideDirection.RIGHT);
            if (towardsClear && !mClear) {
                clearWithAnim();
            } else if (!towardsClear && mClear) {
                restoreWithAnim();
            }
        }
        return true;
    }

    private boolean isSideways(MotionEvent event) {
        float dx = Math.abs(event.getX() - mDownX);
        return dx > mTouchSlop && dx > Math.abs(event.getY() - mDownY);
    }
}
