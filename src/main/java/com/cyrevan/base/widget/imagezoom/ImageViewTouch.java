/*
 * Turns touch input into changes of mSuppMatrix from ImageViewTouchBase. Pinch and double tap
 * scale it about the touch point, and a one-finger drag translates it while zoomed. Each change
 * ends in center(), which corrects the translation and applies the matrix. onTouchEvent feeds
 * every event to the scale detector and passes it to the gesture detector only while no pinch is
 * in progress.
 */
package com.cyrevan.base.widget.imagezoom;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Zoomable picture: pinch zooms, double tap zooms in or back out, drag pans a zoomed picture, a
 * single tap is reported to the listener.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnImageViewTouchSingleTapListener mSingleTapListener;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mSingleTapListener != null) {
                    mSingleTapListener.onSingleTapConfirmed();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed picture is reset; otherwise it zooms by 2.5 around the tap, capped at
                // MAX_SCALE.
                if (getScale() > 1f) {
                    resetMatrix();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At scale 1 or less the picture is not panned.
                if (getScale() <= 1f) {
                    return false;
                }
                // Scroll distances are the last position minus the current one, so they are
                // negated to move the picture with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                center();
                return true;
            }
        });
    }

    private void zoomBy(float factor, float x, float y) {
        // The target scale is clamped between 1 and MAX_SCALE first, and the matrix is scaled by
        // the ratio to it. Example: scale 3 and factor 2 give target 4, so f = 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * factor));
        float f = target / getScale();
        mSuppMatrix.postScale(f, f, x, y);
        center();
    }

    /** Keeps the zoomed picture over the view: centred when smaller, edges not pulled inside. */
    private void center() {
        RectF rect = getBitmapRect();
        if (rect == null) {
            return;
        }
        float dx = 0, dy = 0;
        // Per axis, a picture no larger than the view is centred, and a larger one is shifted only
        // when an edge has moved inside the view. Example: view width 100 and a picture from -20
        // to 90 give dx = 10.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mSuppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Drags and taps are ignored mid-pinch so a two-finger gesture does not also pan.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Always true, so the view keeps receiving the rest of each gesture.
        return true;
    }

    public void setSingleTapListener(OnImageViewTouchSingleTapListener listener) {
        mSingleTapListener = listener;
    }

    public interface OnImageViewTouchSingleTapListener {
        void onSingleTapConfirmed();
    }
}
