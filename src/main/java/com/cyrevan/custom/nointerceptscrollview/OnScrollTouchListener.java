/*
 * A touch listener for a ListView or ScrollView placed inside a NoInterceptScrollView. It turns
 * finger drags into scrolls of that outer view, so a header above the list is shown or hidden, and
 * it fades the title bar by how far the outer view has scrolled. ACTION_DOWN must come first: it
 * enables the outer view, resets the drag state and computes maxScroll. ACTION_MOVE events then
 * pass their deltas to scrollAndFadeHeader. ACTION_UP disables the outer view again.
 */
package com.cyrevan.custom.nointerceptscrollview;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

public final class OnScrollTouchListener implements View.OnTouchListener {

    public NoInterceptScrollView innerScrollView;
    public View anchorView;
    private NoInterceptScrollView scrollView;

    private View contentView;

    private View titleBar;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private ImageView avatarImage;
    private ImageView badgeImage;
    private ImageView shadowImage;
    private ImageView closeIcon;

    /**
     * This is the platform distance, in pixels, that a finger must move before the gesture counts
     * as a drag.
     */
    private int touchSlop;
    private int downY;
    private int lastY;
    private int offset;
    /**
     * Set by any call to scrollAndFadeHeader during the gesture, and used on ACTION_UP to decide
     * whether to consume it.
     */
    private boolean isScroll;
    private boolean isDraging;
    private int pendingAction;

    // scroll distance over which the title bar fades in
    private int maxScroll;

    public OnScrollTouchListener(Context context, NoInterceptScrollView scrollView, View contentView, View titleBar) {
        this.scrollView = scrollView;
        this.contentView = contentView;
        this.titleBar = titleBar;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * scrollY is the finger delta, positive when the finger moves down, and the outer view is
     * scrolled by its negation.
     */
    private int scrollAndFadeHeader(NoInterceptScrollView scrollView, int maxScroll, int scrollY){
        isScroll = true;

        int currentScrollY = scrollView.getScrollY();
        boolean isScrollUpWhenHeaderShow = currentScrollY > 0 && scrollY > 0;
        boolean isScrollDownWhenHeaderHide = currentScrollY < maxScroll && scrollY < 0;

        boolean reachBottom;
        boolean reachTop;

        if (isScrollUpWhenHeaderShow){  // scroll up to hide header
            // If scrolling back would land at or above 0, nothing moves. For example, with current
            // 30 and delta 40, 30 - 40 = -10, so there is no scroll.
            reachBottom = currentScrollY - scrollY <= 0;
            if (!reachBottom){
                scrollView.scrollBy(0, -scrollY);
            }
        } else if (isScrollDownWhenHeaderHide){ // scroll down to show header
            // Clamps the move so the outer view stops exactly at maxScroll. With current 180,
            // maxScroll 200 and delta -50, 230 >= 200, so scrollY becomes -20 and the view ends at
            // 200.
            reachTop = currentScrollY - scrollY >= maxScroll;
            if (reachTop){
                scrollY = currentScrollY - maxScroll;
            }
            scrollView.scrollBy(0, -scrollY);
        }

        // Uses the position read before this call's scroll. With current 100 and maxScroll 200,
        // alpha is 0.5, and it is capped at 1.
        float alpha = Math.min(1, currentScrollY / (float)(this.maxScroll));

        // View.setAlpha exists only from API 11, so older devices keep the title bar's current
        // look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            titleBar.setAlpha(alpha);
        }

        return scrollY;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof ListView) && ! (v instanceof ScrollView)) {
            return false;
        }

        if (contentView == null) {
            return false;
        }

        int action = event.getActionMasked();
        int y;
        int offsetY;
        int dragedY; // distance dragged since the down event

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scrollView.setScrollEnabled(true);

                // This is recomputed on every down event, so it follows layout changes in the
                // content or the title bar.
                maxScroll = contentView.getHeight() - titleBar.getHeight();
                downY = (int) event.getY();
                lastY = downY;
                offset = 0;
                isScroll = false;
                isDraging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                y = (int) event.getY();
                // offsetY is the movement since the previous event, while dragedY is the total
                // movement since the down event.
                offsetY = y - lastY;
                lastY = (int) event.getY();
                dragedY = y - downY;
                if (!isDraging) {
                    // Once the slop is exceeded, the flag stays true for the rest of the gesture.
                    isDraging = Math.abs(dragedY) > touchSlop;
                }
                if (isDraging) {
                    lastY = y;
                    if (dragedY > 0) {
                        if (v instanceof ListView) {
                            ListView listView = (ListView) v;
                            // The list is at its top when it has no children, or when its first
                            // item is visible with its top edge not above the list's top.
                            boolean atTop = listView.getChildCount() == 0 || listView.getFirstVisiblePosition() == 0 && listView.getChildCount() > 0 && listView.getChildAt(0).getTop() >= 0;
                            if (atTop){
                                // A downward drag on a list at its top moves the outer view to
                                // reveal the header. Returning true keeps the list from also
                                // handling the event.
                                scrollAndFadeHeader(scrollView, maxScroll, offsetY);
                                return true;
                            }
                        }

                        if (v instanceof ScrollView) {
                            ((ScrollView) v).getScrollY();
                        }
                    }
                }

                // header hide
                boolean isDraggingUp = dragedY < 0;
                if (isDraggingUp) {
                    System.out.println("scroll up:" + dragedY + "  mLastY: " + lastY);
                    int scrollHeight = scrollView.getScrollY();
                    // The drag is consumed only while the outer view is below maxScroll, so after
                    // that the inner view scrolls normally.
                    if (scrollHeight < maxScroll) { // once the title bar has fully disappeared the drag is no longer consumed
                        scrollAndFadeHeader(scrollView, maxScroll, offsetY);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Disabling here also stops any fling of the outer view until the next down event.
                scrollView.setScrollEnabled(false);

                if (isScroll) {
                    // If the gesture moved the outer view, the up event is consumed so the inner
                    // view does not handle it as its own release.
                    return true;
                }
                break;
        }
        return false;
    }
}
