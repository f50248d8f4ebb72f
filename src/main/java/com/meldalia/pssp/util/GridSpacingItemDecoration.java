/*
 * Sets each grid cell's offsets from its adapter position alone. Every column gets the same total
 * horizontal offset, and each row below the first gets spacing on top.
 */
package com.meldalia.pssp.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：列与行之间为 spacing，左右外边为 edgeSpacing；includeEdge 时首行上方和末行下方也留 edgeSpacing。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final int edgeSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, int edgeSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1), for example a view being removed; no offsets are set here.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // 每项分到的左右间距之和相同，各列宽度才一致
        int share = (2 * edgeSpacing + (spanCount - 1) * spacing) / spanCount;
        // With 3 columns, spacing 10 and edge 20, share is 20, and left/right per column are 20/0,
        // 10/10 and 0/20. That gives 10 between columns and 20 at each outer edge.
        outRect.left = edgeSpacing + column * (spacing - share);
        outRect.right = share - outRect.left;
        if (position >= spanCount) {
            outRect.top = spacing;
        } else if (includeEdge) {
            outRect.top = edgeSpacing;
        }
        // The start of the last row: 7 items in 3 columns give (6 / 3) * 3 = 6, so only position 6
        // gets the bottom edge.
        int lastRowStart = (state.getItemCount() - 1) / spanCount * spanCount;
        if (includeEdge && position >= lastRowStart) {
            outRect.bottom = edgeSpacing;
        }
    }
}
