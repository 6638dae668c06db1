/*
 * A ScrollView that stops consuming move events once it is at the top and the finger drags
 * downward. A down event records the touch Y and re-enables scrolling. Each move updates the flag
 * from the change since the last event and returns it. Up and cancel reset the flag.
 */
package com.cyrevan.base.widget.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Stops handling a move gesture once the view is at the top and the finger moves down.
 */

public class LimitTopScrollView extends ScrollView {
    /**
     * Static, so every instance shares one flag. While it is false, move events return false
     * before super sees them.
     */
    public static boolean canScroll = true;
    public float lastY; // save event y


    public LimitTopScrollView(Context context) {
        super(context);
    }

    public LimitTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitTopScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float currentY = ev.getY(); // get current y
        int action = ev.getAction(); // get event action
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.i("devlog:recyclerview:", "---down");
                lastY = currentY;
                canScroll = true;
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!canScroll) {
                    return false;
                }
                // Positive when the finger moves up. For example, lastY 300 and currentY 320 give
                // dy -20.
                int dy = (int) (lastY - currentY);
                lastY = currentY;
                Log.i("devlog:recyclerview:", canScroll + "-isTop:" + isTop() + "-offset:" + dy);
                // Clears the flag for a downward or zero drag at the top, as with dy -20 while
                // scrollY is 0.
                canScroll = !(isTop() && dy <= 0);
                super.onTouchEvent(ev);
                return canScroll;
            case MotionEvent.ACTION_UP:
                canScroll = true;
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_CANCEL:
                canScroll = true;
                super.onTouchEvent(ev);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Checks whether this view is scrolled to the top.
     *
     * @return is top
     */
    private boolean isTop() {
        ViewGroup rootView = (ViewGroup) this.getChildAt(0);

        int scrollY = getScrollY();
        Log.e("====",getScrollY()+",TranslationY="+getTranslationY()+",ScaleY="+getScaleY());
        rootView.getChildAt(0);

        // Counts the view as at the top when the scroll offset is zero or less.
        return scrollY <=0;
    }
}
