/*
 * A repeating timer task that moves a WheelView's totalScrollY toward a target offset in shrinking
 * steps. After each step it asks the view's handler to redraw, and when the scroll finishes it
 * sends a selection message. The whole offset is taken on the first run, and each run moves a
 * tenth of what remains, at least one pixel. The task stops itself through cancelFuture when one
 * pixel or less remains. In non-looping mode it also stops when a step would reach the first or
 * last item's bound.
 */
package com.qualaLia.ui.views;

import java.util.TimerTask;

/**
 * Smooth scroll the wheel
 */
final class SmoothScrollTimerTask extends TimerTask {

    int realTotalOffset;
    int realOffset;
    int offset;
    final WheelView loopView;

    SmoothScrollTimerTask(WheelView loopView, int offset) {
        this.loopView = loopView;
        this.offset = offset;
        // MAX_VALUE is used as a "not started" marker, so the first run copies offset into
        // realTotalOffset.
        this.realTotalOffset = Integer.MAX_VALUE;
        this.realOffset = 0;
    }

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
        //Split all offsets into segments
        realOffset = (int) ((float) realTotalOffset * 0.1F);

        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }

        // With an offset of 3, two 1-pixel steps run, and the third run stops with 1 pixel left
        // that is never applied.
        if (Math.abs(realTotalOffset) <= 1) {
            loopView.cancelFuture();
            // smooth scroll completed
            loopView.handler.sendEmptyMessage(WheelView.MSG_SELECTED);
        } else {
            loopView.totalScrollY = loopView.totalScrollY + realOffset;

            //Intercept the excess portion
            if (!loopView.isLoop) {
                float itemHeight = loopView.itemHeight;
                // These are the scroll limits relative to initPosition. For example, with
                // initPosition 2, 5 items and itemHeight 40, top is -80 and bottom is 80.
                float top = (float) (-loopView.initPosition) * itemHeight;
                float bottom = (float) (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;
                if (loopView.totalScrollY <= top || loopView.totalScrollY >= bottom) {
                    // The step is undone so totalScrollY stays inside the bounds before the task
                    // stops.
                    loopView.totalScrollY = loopView.totalScrollY - realOffset;
                    loopView.cancelFuture();
                    loopView.handler.sendEmptyMessage(WheelView.MSG_SELECTED);
                    return;
                }
            }
            // redraw the wheel
            loopView.handler.sendEmptyMessage(WheelView.MSG_INVALIDATE);
            realTotalOffset = realTotalOffset - realOffset;
        }

    }
}
