/*
 * A PagerSnapHelper, attached in onAttachedToWindow, snaps scrolling to whole pages. The scroll
 * overrides store the latest scroll delta in drift. A child-attach listener turns item views
 * attaching and detaching into onInitComplete and onPageRelease, and onScrollStateChanged reports
 * onPageSelected when the page snapped at rest differs from selected. Events go out only while a
 * listener is set.
 */
package com.meldalia.pssp.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that turns one full page at a time (PagerSnapHelper) and reports the
 * first page laid out, each newly settled page and each page that leaves the screen.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    /** Sign of the last scroll: positive when moving towards the following page. */
    private int drift;
    /**
     * Position last reported as shown; it is NO_POSITION until the first layout and stops repeat
     * onPageSelected calls for the same page.
     */
    private int selected = RecyclerView.NO_POSITION;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // A lone child is a fresh layout (first data, or a data set replaced).
                    if (onViewPagerListener != null && getChildCount() == 1) {
                        // Recording the first page here keeps the next idle state from reporting
                        // it again as selected.
                        selected = getPosition(view);
                        onViewPagerListener.onInitComplete(view);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (onViewPagerListener != null) {
                        // drift >= 0 counts a zero delta as moving forward; the value is whatever
                        // the most recent scroll call left.
                        onViewPagerListener.onPageRelease(drift >= 0, getPosition(view), view);
                    }
                }
            };

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing first keeps the listener from being added twice if the manager is attached
        // again.
        view.removeOnChildAttachStateChangeListener(attachListener);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Passing null detaches the snap helper so it can be attached to a RecyclerView again
        // later.
        snapHelper.attachToRecyclerView(null);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only a finished scroll counts, because the snap view can still change while dragging or
        // settling.
        if (state != RecyclerView.SCROLL_STATE_IDLE || onViewPagerListener == null) {
            return;
        }
        View view = snapHelper.findSnapView(this);
        if (view == null) {
            return;
        }
        int position = getPosition(view);
        if (position != selected) {
            selected = position;
            // isBottom is true only for the last adapter item, such as position 9 of 10 items.
            onViewPagerListener.onPageSelected(position, position == getItemCount() - 1, view);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The constructor fixes reverseLayout to false, so a positive delta always moves towards
        // later items.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
