package com.meldalia.pssp.widget.gallery;

/**
 * Told the index of the page that {@link CoverFlowViewPager} has settled on.
 */
public interface OnPageSelectListener {
    void select(int position);
}
