/*
 * Wraps a ViewPager and a bottom hint container in a RelativeLayout. With a looping adapter, whose
 * count exceeds its real count, the pager starts near the middle on a page that maps to real index
 * 0. Autoplay can then keep stepping forward by one, and the pager position modulo the real count
 * gives the real index for the hint. mPlayTask reposts itself on the main-thread handler, and
 * startPlay removes it before posting, so at most one turn is pending. Touches, detaching and
 * adapter changes stop or restart it.
 */
package com.cyrevan.base.widget.banner;

import java.lang.reflect.Field;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cyrevan.base.widget.banner.adapter.LoopPagerAdapter;
import com.cyrevan.base.widget.banner.hintview.HintView;

/**
 * Banner: a ViewPager that turns to the next page every play delay, a page-position hint at the
 * bottom right, and a click listener told the real position of the tapped page.
 */
public class RollPagerView extends RelativeLayout {
    private final ViewPager mViewPager;
    private final FrameLayout mHintContainer;
    private View mHintView;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Autoplay interval in milliseconds; 0 or less stops autoplay.
     */
    private int mDelay = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            // With no adapter or a single page, the turn is skipped but the task stays scheduled.
            if (adapter != null && adapter.getCount() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
            mHandler.postDelayed(this, mDelay);
        }
    };
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            int real = realCount();
            PagerAdapter adapter = mViewPager.getAdapter();
            // After a data change, if a looping pager sits in the first real-count block, it jumps
            // to the same offset near the middle. With count 1000, real 3 and current 1: middle is
            // 500, 500 - 500 % 3 = 498, and the new item is 499.
            if (real > 1 && adapter.getCount() > real && mViewPager.getCurrentItem() < real) {
                int middle = adapter.getCount() / 2;
                mViewPager.setCurrentItem(middle - middle % real + mViewPager.getCurrentItem(), false);
            }
            // The hint is rebuilt for the new page count, and autoplay restarts.
            initHint();
            startPlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHintContainer = new FrameLayout(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mHintContainer.setPadding(pad, pad, pad, pad);
        // The hint strip is added after the pager, so it is drawn over its bottom edge, full
        // width, with 8dp padding.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mHintContainer, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected pager position is mapped to a real index with modulo before it is
                // shown.
                if (mHintView != null && realCount() > 0) {
                    ((HintView) mHintView).setCurrent(position % realCount());
                }
            }
        });
    }

    private int realCount() {
        PagerAdapter adapter = mViewPager.getAdapter();
        // A looping adapter reports its real page count; any other adapter's count is used
        // directly.
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = mViewPager.getAdapter();
        if (old != null) {
            // The observer moves from the old adapter to the new one, so only the current
            // adapter's changes reach it.
            old.unregisterDataSetObserver(mObserver);
        }
        adapter.registerDataSetObserver(mObserver);
        mViewPager.setAdapter(adapter);
        int real = realCount();
        if (real > 1 && adapter.getCount() > real) {
            int middle = adapter.getCount() / 2;
            // Starts on a middle page that maps to real index 0: count 1000 and real 3 give 500 -
            // 2 = 498.
            mViewPager.setCurrentItem(middle - middle % real, false);
        }
        initHint();
        startPlay();
    }

    /** Page-change animation length, set on the pager's scroller. */
    public void setAnimationDurtion(final int duration) {
        try {
            // Replaces the ViewPager's private scroller by reflection; its override ignores the
            // duration passed in and uses the given one for every page scroll. A reflection
            // failure is rethrown as IllegalStateException.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public PagerAdapter getAdapter() {
        return mViewPager.getAdapter();
    }

    public void setHintView(HintView hintView) {
        mHintContainer.removeAllViews();
        // The hint must also be a View, since it is cast to one and added to the container.
        mHintView = (View) hintView;
        mHintContainer.addView(mHintView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
        initHint();
    }

    public HintView getHintView() {
        return (HintView) mHintView;
    }

    /**
     * Re-initialized with the current real count and right alignment; with no pages it gets no
     * current index, which avoids a modulo by zero.
     */
    private void initHint() {
        if (mHintView != null) {
            int real = realCount();
            ((HintView) mHintView).initView(real, Gravity.END);
            if (real > 0) {
                ((HintView) mHintView).setCurrent(mViewPager.getCurrentItem() % real);
            }
        }
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        mHintContainer.setPadding(left, top, right, bottom);
    }

    public void setPlayDelay(int delay) {
        // Restarts the timer so that the new delay applies to the next turn.
        mDelay = delay;
        startPlay();
    }

    private void startPlay() {
        // Removing first keeps at most one play task queued.
        mHandler.removeCallbacks(mPlayTask);
        if (mDelay > 0 && realCount() > 1) {
            mHandler.postDelayed(mPlayTask, mDelay);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Called by LoopPagerAdapter when a page is tapped. */
    public void onPageClick(int realPosition) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(realPosition);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Autoplay pauses while a finger is down and restarts with a full delay on release or
        // cancel; the event is still passed on for paging and clicks.
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching restarts autoplay if there is more than one page.
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task on detach stops the handler from turning a view that is no longer
        // shown.
        mHandler.removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }
}
