/*
 * A GL surface that passes each touch event to a tap detector and, when that detector does not
 * claim it, to a pinch detector. Single taps and per-step scale factors go to the Listener, whose
 * return values become the detectors' results; with no listener both report false.
 */
package com.qualaLia.utils;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/** Camera preview surface that reports single taps (focus) and pinch zoom to its Listener. */
public class CameraPreviewFrameView extends GLSurfaceView {

    public interface Listener {
        boolean onSingleTapUp(MotionEvent e);

        boolean onZoomValueChanged(float factor);
    }

    private Listener listener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public CameraPreviewFrameView(Context context) {
        this(context, null);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return listener != null && listener.onSingleTapUp(e);
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the span ratio since the previous scale event, above 1 when
                // spreading, so the listener gets per-step factors rather than a running total.
                return listener != null && listener.onZoomValueChanged(detector.getScaleFactor());
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees an event only when the gesture detector's onTouchEvent returns
        // false for it.
        if (!gestureDetector.onTouchEvent(event)) return scaleDetector.onTouchEvent(event);
        return true;
    }
}
