/*
 * A ScrollView that never takes touch events for itself, so they go straight to its children, and
 * that only moves when scrolling has been switched on. While scrolling is off, scrollBy, scrollTo,
 * fling steps and overscroll handling are all ignored. A touch listener can therefore enable it
 * for one gesture, move it by hand, then disable it again.
 */
package com.cyrevan.custom.nointerceptscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class NoInterceptScrollView extends ScrollView {

	/**
	 * Defaults to false, so the view stays still until setScrollEnabled(true) is called.
	 */
	private boolean scrollEnabled ;

	public NoInterceptScrollView(Context context, AttributeSet attrs,
								 int defStyle) {
		super(context, attrs, defStyle);
	}

	public NoInterceptScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoInterceptScrollView(Context context) {
		super(context);
	}


	/**
	 * 屏蔽该Viewgroup 的 touch事件 ， 交由其child view 自己处理
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Always false, so every touch event reaches the child views; this view itself moves only
		// through scrollBy or scrollTo calls.
		return false;
	}

	@Override
	public void computeScroll() {
		// computeScroll advances fling and smooth-scroll animations step by step, so returning
		// early freezes any running animation while scrolling is off.
		if (!scrollEnabled) {
			return ;
		}

		super.computeScroll();
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		if (!scrollEnabled) {
			return ;
		}

		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}



	@Override
	public void scrollBy(int x, int y) {
        // View.scrollBy passes its result to scrollTo, and both are gated by the same flag.
        if (!scrollEnabled) {
            return ;
        }

        super.scrollBy(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (!scrollEnabled) {
            return ;
        }

        super.scrollTo(x, y);
    }

	public void setScrollEnabled(boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
	}
}
