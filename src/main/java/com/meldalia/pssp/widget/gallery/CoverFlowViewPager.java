/*
 * A FrameLayout hosting a ViewPager inset 50dp on each side with clipping off, so neighbouring
 * pages draw into the margins. Pages are the caller's ready-made views, a transformer scales each
 * by its distance from the centre, and touches the frame itself receives are forwarded to the
 * pager. Listeners added by setOnPageSelectListener get each selected index.
 */
package com.meldalia.pssp.widget.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Cover-flow gallery: a ViewPager narrower than this view, so the neighbouring pages show at the
 * sides, scaled down the further they are from the centre.
 */
public class CoverFlowViewPager extends FrameLayout {

    private static final float MIN_SCALE = 0.85f;

    private final ViewPager viewPager;
    private final List<View> viewList = new ArrayList<>();

    public CoverFlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clipping must be off on both the frame and the pager for side pages to render outside
        // the pager's bounds.
        setClipChildren(false);
        float density = getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        viewPager.setClipChildren(false);
        // Keeps up to three pages on each side attached, so the visible neighbours are laid out.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin((int) (10 * density));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // At density 3 the page gap is 30px and each side margin 150px.
        params.leftMargin = params.rightMargin = (int) (50 * density);
        addView(viewPager, params);
        viewPager.setPageTransformer(false, (page, position) -> {
            // Position 0 gives scale 1, 0.5 gives 1 - 0.5 * 0.15 = 0.925, and 1 or further is held
            // at the 0.85 floor.
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The list's own View instances are added directly; a view can have only one
                // parent, so the same View may not appear twice in the list.
                View view = viewList.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setViewList(List<View> list) {
        // Copies the entries, so later changes to the caller's list reach the pager only through
        // another setViewList call.
        viewList.clear();
        viewList.addAll(list);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        // Each call adds another listener; earlier ones stay registered and are all called.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.select(position);
            }
        });
    }

    /** Drags on the visible side pages move the pager too. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events get here only when no child takes them, as in the 50dp margins; the pager gets
        // frame coordinates shifted by the margin, which leaves drag distances unchanged.
        return viewPager.dispatchTouchEvent(event);
    }
}
