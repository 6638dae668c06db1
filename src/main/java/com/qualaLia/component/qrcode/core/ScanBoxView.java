/*
 * Draws the scan overlay in onDraw from the current view size: a translucent black frame around a
 * square box, green corner marks, and the tip text wrapped to the box width just below it. The box
 * is recomputed on every draw and every getFramingRect call, so it follows size changes without
 * extra state.
 */
package com.qualaLia.component.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/** The scan frame: dimmed surroundings, a square box with corner marks, and a tip text under it. */
public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by getFramingRect, so callers get the same Rect instance, overwritten on the next
     * call.
     */
    private final Rect box = new Rect();
    private String tipText = "将二维码/条码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    /** The box in this view's coordinates. */
    public Rect getFramingRect() {
        // The box is two thirds of the shorter side, centred horizontally and placed one third of
        // the free height from the top; e.g. 1080x1920 gives side 720 at left 180, top 400.
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 3;
        box.set(left, top, left + side, top + side);
        return box;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getFramingRect();
        paint.setStyle(Paint.Style.FILL);
        // Alpha 0x99 is about 60% opaque; the four rectangles cover everything outside the box
        // without overlapping.
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), r.top, paint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, paint);
        paint.setColor(Color.parseColor("#55BC99"));
        // Corner arms are a tenth of the box side and a fifth of that thick, at least 4 px; e.g.
        // side 720 gives arms 72 long and 14 thick.
        int len = r.width() / 10, w = Math.max(4, len / 5);
        canvas.drawRect(r.left, r.top, r.left + len, r.top + w, paint);
        canvas.drawRect(r.left, r.top, r.left + w, r.top + len, paint);
        canvas.drawRect(r.right - len, r.top, r.right, r.top + w, paint);
        canvas.drawRect(r.right - w, r.top, r.right, r.top + len, paint);
        canvas.drawRect(r.left, r.bottom - w, r.left + len, r.bottom, paint);
        canvas.drawRect(r.left, r.bottom - len, r.left + w, r.bottom, paint);
        canvas.drawRect(r.right - len, r.bottom - w, r.right, r.bottom, paint);
        canvas.drawRect(r.right - w, r.bottom - len, r.right, r.bottom, paint);
        StaticLayout tip = new StaticLayout(tipText, textPaint, r.width(), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        canvas.save();
        // The tip starts four mark-thicknesses below the box.
        canvas.translate(r.left, r.bottom + w * 4);
        tip.draw(canvas);
        canvas.restore();
    }
}
