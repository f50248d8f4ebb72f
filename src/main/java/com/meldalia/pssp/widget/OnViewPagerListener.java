package com.meldalia.pssp.widget;

import android.view.View;

/**
 * Page events of {@link PagerLayoutManager}.
 */
public interface OnViewPagerListener {

    /** The first page has been laid out. */
    void onInitComplete(View view);

    /** A page left the screen; isNext is true when the user moved on to the following page. */
    void onPageRelease(boolean isNext, int position, View view);

    /** A different page has settled on screen. */
    void onPageSelected(int position, boolean isBottom, View view);
}
