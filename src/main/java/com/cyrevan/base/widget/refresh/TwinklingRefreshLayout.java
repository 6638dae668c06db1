/*
 * Lets the user drag its content down from the top to reveal a header and start a refresh.
 * onInterceptTouchEvent claims a downward drag only when the content is already at its top.
 * onTouchEvent then moves content and header together through setOffset and reports progress to
 * the IHeaderView. On release the content either springs back or startRefresh runs. While
 * isRefreshing is set, touches get default handling until finishRefreshing clears it and animates
 * the content back, and no drag is taken before setHeaderView has been called.
 */
package com.cyrevan.base.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Pull-to-refresh container: pulling its content down at the top shows the header; released past
 * the header height it refreshes and calls onRefresh until finishRefreshing().
 */
public class TwinklingRefreshLayout extends RelativeLayout {
    /**
     * Holder as tall as mMaxHeadHeight, kept above the top edge by a negative translation; the
     * header view sits at its bottom, so it is the first part to appear as the offset grows.
     */
    private final FrameLayout mHeadLayout;
    private IHeaderView mHeaderView;
    private RefreshListenerAdapter mListener;
    private final float mHeadHeight;
    private final float mMaxHeadHeight;
    private final int mTouchSlop;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private float mOverScrollHeight;
    private boolean isRefreshing;
    private float mTouchY;
    /**
     * Current downward shift of the content in pixels, from 0 up to mMaxHeadHeight; animateOffset
     * starts from it.
     */
    private float mOffset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // With density 2 the header is 120 px and a pull may reach 240 px; mHeadHeight is also the
        // refresh threshold.
        mHeadHeight = 60 * density;
        mMaxHeadHeight = 120 * density;
        mOverScrollHeight = 60 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeadLayout = new FrameLayout(context);
        addView(mHeadLayout, new LayoutParams(LayoutParams.MATCH_PARENT, (int) mMaxHeadHeight));
        mHeadLayout.setTranslationY(-mMaxHeadHeight);
    }

    /**
     * Returns the first child other than the header holder; the constructor adds the holder before
     * any child from the layout, so this is the content, or null when there is none.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeadLayout) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setHeaderView(IHeaderView headerView) {
        mHeadLayout.removeAllViews();
        mHeaderView = headerView;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, (int) mHeadHeight, android.view.Gravity.BOTTOM);
        mHeadLayout.addView(headerView.getView(), lp);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /** Height the content may be pulled past its ends; 0 stops it moving. */
    public void setOverScrollHeight(float overScrollHeight) {
        this.mOverScrollHeight = overScrollHeight;
    }

    /**
     * The holder's top is shifted up by its full height, so its bottom edge sits at offset and
     * header and content move as one; for example, offset 60 with max 240 shifts the holder by
     * -180.
     */
    private void setOffset(float offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeadLayout.setTranslationY(offset - mMaxHeadHeight);
    }

    /**
     * Animates from the current offset to the target over 200 ms, updating mOffset on each frame
     * through setOffset.
     */
    private void animateOffset(float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(mOffset, to);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableRefresh || isRefreshing || mHeaderView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getContentView();
                // A downward move past the touch slop while the content cannot scroll further up
                // starts the pull; resetting mTouchY here makes the offset start from zero at this
                // point instead of jumping by the slop.
                if (ev.getY() - mTouchY > mTouchSlop && content != null && !content.canScrollVertically(-1)) {
                    mTouchY = ev.getY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableRefresh || isRefreshing || mHeaderView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Takes half the finger travel, clamped to 0..mMaxHeadHeight: with mHeadHeight 120
                // and max 240, a 300 px drag gives 150 and fraction 1.25, and a 600 px drag gives
                // 240.
                float offset = Math.max(0, Math.min(mMaxHeadHeight, (event.getY() - mTouchY) / 2));
                setOffset(offset);
                mHeaderView.onPullingDown(offset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHeaderView.onPullReleasing(mOffset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
                // A release at or past the header height refreshes and holds the header open;
                // short of it, the content springs back to 0.
                if (mOffset >= mHeadHeight) {
                    startRefresh();
                } else {
                    animateOffset(0);
                }
                return true;
        }
        return true;
    }

    /** Shows the refreshing header and calls onRefresh. */
    public void startRefresh() {
        // Set first so both touch handlers fall back to default handling while the refresh runs;
        // this method may also be called from code without any pull.
        isRefreshing = true;
        animateOffset(mHeadHeight);
        if (mHeaderView != null) {
            mHeaderView.startAnim(mMaxHeadHeight, mHeadHeight);
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        // A call while no refresh runs does nothing, so calling this twice reaches the header's
        // onFinish only once.
        if (!isRefreshing) {
            return;
        }
        isRefreshing = false;
        if (mHeaderView != null) {
            mHeaderView.onFinish();
        }
        animateOffset(0);
        if (mHeaderView != null) {
            mHeaderView.reset();
        }
    }
}
