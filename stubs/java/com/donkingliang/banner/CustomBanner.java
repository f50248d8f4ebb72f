/*
 * Pages switch by visibility, with no swiping and no indicator, unlike the library's
 * ViewPager-based banner.
 */
package com.donkingliang.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Replacement for donkingliang's CustomBanner, written from this app's callers: setPages makes one page
 * per item with the ViewCreator and shows the first; startTurning shows the next page every interval
 * while attached.
 */
public class CustomBanner<T> extends FrameLayout {

    private long mInterval;
    private int mCurrent;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            show((mCurrent + 1) % getChildCount());
            postDelayed(this, mInterval);
        }
    };

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBanner<T> setPages(ViewCreator<T> creator, List<T> data) {
        removeCallbacks(mTurn);
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View page = creator.createView(getContext(), i);
            creator.updateUI(getContext(), page, i, data.get(i));
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        return this;
    }

    public CustomBanner<T> startTurning(long intervalTime) {
        mInterval = intervalTime;
        removeCallbacks(mTurn);
        if (getChildCount() > 1) {
            postDelayed(mTurn, mInterval);
        }
        return this;
    }

    private void show(int position) {
        mCurrent = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mInterval > 0 && getChildCount() > 1) {
            removeCallbacks(mTurn);
            postDelayed(mTurn, mInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T data);
    }
}
