package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.List;

/**
 * Replacement for XUI's image banner base, written from this app's callers: shows one BannerItem image
 * at a time (Glide, centre-crop), reports taps on it, and after startScroll turns to the next page every
 * 5 s while attached. A single page only keeps turning when one-page loop is on.
 */
public abstract class BaseImageBanner<T extends BaseImageBanner<T>> extends FrameLayout {

    private static final long DELAY_MS = 5000;

    private List<BannerItem> mSource;
    private OnItemClickListener mOnItemClickListener;
    private boolean mIsOnePageLoop = true;
    private boolean mScrolling;
    private int mCurrent;

    /**
     * Pages change only by showing one child and hiding the rest, with no swiping and no
     * indicator. XUI's banner pages through a ViewPager instead.
     */
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            show((mCurrent + 1) % getChildCount());
            postDelayed(this, DELAY_MS);
        }
    };

    public BaseImageBanner(Context context) {
        super(context);
    }

    public BaseImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public T setSource(List<BannerItem> source) {
        mSource = source;
        mScrolling = false;
        removeCallbacks(mTurn);
        removeAllViews();
        for (int i = 0; i < source.size(); i++) {
            final BannerItem item = source.get(i);
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, item, position);
                }
            });
            Glide.with(getContext()).load(item.imgUrl).into(page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setIsOnePageLoop(boolean isOnePageLoop) {
        mIsOnePageLoop = isOnePageLoop;
        return (T) this;
    }

    public void startScroll() {
        removeCallbacks(mTurn);
        mScrolling = mSource.size() > 1 || mSource.size() == 1 && mIsOnePageLoop;
        if (mScrolling) {
            postDelayed(mTurn, DELAY_MS);
        }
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
        if (mScrolling) {
            removeCallbacks(mTurn);
            postDelayed(mTurn, DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BannerItem item, int position);
    }
}
