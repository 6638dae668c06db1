/*
 * A TextView drawn over a filled inner circle and an outline ring, with an arc starting at three
 * o'clock that covers progress percent of the circle. start posts progressChangeTask on the view's
 * queue; each run moves progress by one toward 100 or 0, reports it, redraws and reposts itself
 * after timeMillis / 100, so a full sweep takes about timeMillis. stop or detaching removes the
 * pending run. setProgressType resets progress to the new type's starting value.
 */
package com.qualaLia.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/** A round text button with a ring that fills (COUNT) or empties (COUNT_BACK) over timeMillis, reporting progress 0..100. */
public class CircleTextProgressbar extends TextView {

    /**
     * COUNT steps progress up from 0; COUNT_BACK steps it down from 100.
     */
    public enum ProgressType { COUNT, COUNT_BACK }

    /**
     * what is the tag given to setCountdownProgressListener and passed back unchanged, letting one
     * listener tell bars apart.
     */
    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private int outLineColor = Color.BLACK;
    private int outLineWidth = 2;
    /**
     * Fill colors by drawable state; circleColor caches the one for the current state.
     */
    private ColorStateList inCircleColors = ColorStateList.valueOf(Color.TRANSPARENT);
    private int circleColor;
    private int progressLineColor = Color.BLUE;
    private int progressLineWidth = 8;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final Rect bounds = new Rect();
    /**
     * Starts at 100, matching the default COUNT_BACK type.
     */
    private int progress = 100;
    private ProgressType mProgressType = ProgressType.COUNT_BACK;
    /**
     * Total duration of a full sweep; each step waits a hundredth of it, 30 ms for 3000.
     */
    private long timeMillis = 3000;
    private OnCountdownProgressListener mCountdownProgressListener;
    private int listenerWhat;

    private final Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            // Clears any other pending post of this task so only one chain runs.
            removeCallbacks(this);
            switch (mProgressType) {
                case COUNT: progress += 1; break;
                case COUNT_BACK: progress -= 1; break;
            }
            // The listener sees every value, including the final 0 or 100. The next step goes to
            // -1 or 101, which is clamped back and not reposted, ending the chain without a
            // callback.
            if (progress >= 0 && progress <= 100) {
                if (mCountdownProgressListener != null) mCountdownProgressListener.onProgress(listenerWhat, progress);
                invalidate();
                // Integer division, so a timeMillis below 100 gives a zero delay.
                postDelayed(this, timeMillis / 100);
            } else {
                progress = validateProgress(progress);
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default color list is transparent, so no fill shows until setInCircleColor is
        // called.
        circleColor = inCircleColors.getColorForState(getDrawableState(), Color.TRANSPARENT);
    }

    public void setOutLineColor(int color) {
        outLineColor = color;
        invalidate();
    }

    public void setOutLineWidth(int width) {
        outLineWidth = width;
        invalidate();
    }

    public void setInCircleColor(int color) {
        inCircleColors = ColorStateList.valueOf(color);
        // Resolved for the current state at once instead of waiting for the next state change.
        circleColor = inCircleColors.getColorForState(getDrawableState(), Color.TRANSPARENT);
        invalidate();
    }

    /**
     * Runs when pressed, focused or other states change; it redraws only when the resolved fill
     * color differs.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        int c = inCircleColors.getColorForState(getDrawableState(), Color.TRANSPARENT);
        if (circleColor != c) {
            circleColor = c;
            invalidate();
        }
    }

    public void setProgressColor(int color) {
        progressLineColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        progressLineWidth = width;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = validateProgress(progress);
        invalidate();
    }

    private int validateProgress(int p) {
        // Clamps into 0 to 100: 120 gives 100 and -5 gives 0.
        return p > 100 ? 100 : (p < 0 ? 0 : p);
    }

    public int getProgress() {
        return progress;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        invalidate();
    }

    /**
     * Resets progress, so calling it during a run restarts the sweep from the new type's start.
     */
    public void setProgressType(ProgressType type) {
        mProgressType = type;
        resetProgress();
        invalidate();
    }

    private void resetProgress() {
        progress = mProgressType == ProgressType.COUNT ? 0 : 100;
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        listenerWhat = what;
        mCountdownProgressListener = listener;
    }

    /**
     * Calling stop first keeps a second start from running two chains. Progress continues from its
     * current value, so a finished COUNT_BACK bar at 0 steps to -1 on its first run and stops;
     * setProgressType or setProgress must reset it first.
     */
    public void start() {
        stop();
        post(progressChangeTask);
    }

    public void stop() {
        removeCallbacks(progressChangeTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending step so the task does not keep running for a detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(bounds);
        // Circles use the smaller side so they fit inside non-square bounds.
        int size = Math.min(bounds.height(), bounds.width());
        float outerRadius = size / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(circleColor);
        // The fill radius stops at the outline's inner edge.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), outerRadius - outLineWidth, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(outLineWidth);
        mPaint.setColor(outLineColor);
        // A stroke straddles its path, so subtracting half the width keeps the ring inside the
        // bounds: size 100 and width 2 put the ring between radius 48 and 50.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), outerRadius - outLineWidth / 2f, mPaint);
        // The text is drawn over the circles and under the progress arc.
        super.onDraw(canvas);
        mPaint.setColor(progressLineColor);
        mPaint.setStrokeWidth(progressLineWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The arc rectangle is inset by half of the outline and progress widths combined, so the
        // thicker progress stroke stays inside the view.
        int d = outLineWidth + progressLineWidth;
        mArcRect.set(bounds.left + d / 2f, bounds.top + d / 2f, bounds.right - d / 2f, bounds.bottom - d / 2f);
        // Sweeps clockwise from 0 degrees at three o'clock; progress 25 gives 90 degrees, and the
        // float divisor keeps partial degrees.
        canvas.drawArc(mArcRect, 0, 360 * progress / 100f, false, mPaint);
    }
}
