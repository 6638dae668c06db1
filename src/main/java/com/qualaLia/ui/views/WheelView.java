/*
 * Draws the adapter's items as text rows, VISIBLE_ITEMS rows tall, centered on item initPosition
 * and shifted by totalScrollY pixels. Dragging adds finger movement to totalScrollY, bounded at
 * the ends unless the wheel loops. On release or cancel, smoothScroll works out the pixel distance
 * to the nearest row boundary and hands it to a SmoothScrollTimerTask on a shared background
 * executor every 10 ms. The main-thread handler turns MSG_INVALIDATE into a redraw and
 * MSG_SELECTED into a redraw plus a report of getCurrentItem. getCurrentItem derives the index
 * from initPosition and the rounded number of scrolled rows, wrapping or clamping.
 */
package com.qualaLia.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A scrolling wheel of items (Android-PickerView style). Dragging moves the items; on release the
 * wheel settles on the nearest item (SmoothScrollTimerTask) and reports it as selected.
 * totalScrollY is the offset from initPosition.
 */
public class WheelView extends View {

    /**
     * The two message codes the handler acts on; any other code is ignored.
     */
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SELECTED = 3000;
    /**
     * The measured height holds this many rows; half of it, 2, is the number of rows above and
     * below the center row.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Bound to the main looper, so the redraw and the listener call happen on the UI thread
     * whichever thread sends the message.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SELECTED) {
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(getCurrentItem());
                }
            }
        }
    };
    /**
     * Pixels scrolled away from initPosition, positive toward later items; setCurrentItem resets
     * it to 0.
     */
    int totalScrollY;
    /**
     * Starts as true, so indices wrap around the item count unless setCyclic(false) is called.
     */
    boolean isLoop = true;
    float itemHeight;
    int initPosition;

    private WheelPicAdapter adapter;
    private OnItemSelectedListener listener;
    private String label = "";
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One daemon thread shared by every WheelView, so settle tasks of all wheels take turns on it
     * and never keep the process alive.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "WheelView");
        t.setDaemon(true);
        return t;
    });
    /**
     * This wheel's running settle task, replaced on each release and cancelled on touch down.
     */
    private ScheduledFuture<?> future;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18sp in pixels; at scaledDensity 3 the text is 54 px and each row 108 px.
        float textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(Color.GRAY);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(Color.BLACK);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        itemHeight = textSize * 2;
    }

    public void setAdapter(WheelPicAdapter adapter) {
        this.adapter = adapter;
        // Keeps the old position if it still fits, otherwise uses the last item, and 0 for an
        // empty adapter; position 30 with a new 30-item adapter becomes 29.
        setCurrentItem(Math.min(initPosition, Math.max(0, getItemsCount() - 1)));
    }

    public WheelPicAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Takes an adapter index; scroll resets and the listener is not notified.
     */
    public void setCurrentItem(int position) {
        initPosition = position;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Adds the scroll rounded to whole rows: itemHeight 100, initPosition 3 and totalScrollY
        // 260 give 3 + 3 = 6.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        // The double modulo keeps negatives in range, e.g. -1 with 12 items becomes 11; without
        // looping the index is clamped to 0 through count - 1.
        return isLoop ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    private void smoothScroll() {
        // Distance past the last row boundary, kept between 0 and itemHeight even for negative
        // scroll: with itemHeight 100, -30 gives 70.
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        // Past the halfway point the wheel moves on to the next boundary (70 gives +30); otherwise
        // it moves back (40 gives -40).
        offset = offset > itemHeight / 2 ? (int) (itemHeight - offset) : -offset;
        cancelFuture();
        // Cancelling first leaves one settle task per wheel; it starts at once and repeats 10 ms
        // after each run ends.
        future = EXECUTOR.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always VISIBLE_ITEMS rows regardless of the height spec; only the width
        // follows the parent.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (itemHeight * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // change counts whole rows scrolled, floored so negative scroll rounds down, and offset is
        // the pixel remainder: 250 with 100 gives 2 and 50, -30 gives -1 and 70.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int half = VISIBLE_ITEMS / 2;
        // Runs from -1 to VISIBLE_ITEMS, seven rows, so partly visible rows above and below show
        // while scrolling.
        for (int i = -1; i <= VISIBLE_ITEMS; i++) {
            // The row at i equal to half shows item initPosition + change.
            int index = initPosition + change + i - half;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float top = i * itemHeight - offset;
            // A row whose top is within half a row of the middle slot counts as the center row and
            // is drawn in black.
            boolean center = Math.abs(top - half * itemHeight) < itemHeight / 2;
            Paint p = center ? paintCenter : paintOuter;
            // ascent is negative, so this places the baseline to center the text vertically within
            // the row.
            float y = top + (itemHeight - p.ascent() - p.descent()) / 2;
            // Appends the label to each item, e.g. 2024 with the label 年 shows as 2024年.
            canvas.drawText(adapter.getItem(index) + label, getWidth() / 2f, y, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any settle so the finger takes over, and keeps scrolling parents from
                // taking the drag.
                cancelFuture();
                lastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y, so moving the finger up gives a positive dy and scrolls toward
                // later items.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                if (!isLoop) {
                    // Without looping the scroll is bounded to reach the first through the last
                    // item: initPosition 3, 12 items and 100 px rows give -300 to 800.
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            // Up, cancel and every other action start the settle; returning true consumes all
            // events.
            default:
                smoothScroll();
                break;
        }
        return true;
    }
}
