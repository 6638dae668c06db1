/*
 * Text page indicator in white that shows the current page as one-based position over total;
 * initView resets it to the first page.
 */
package com.cyrevan.base.widget.banner.hintview;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Shows the banner position as text, e.g. "2/5".
 */
public class TextHintView extends TextView implements HintView {
    private int length;

    public TextHintView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
    }

    @Override
    public void initView(int length, int gravity) {
        this.length = length;
        setGravity(gravity);
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        // Zero-based current 1 with length 5 shows "2/5"; a length of 0 shows empty text.
        setText(length == 0 ? "" : (current + 1) + "/" + length);
    }
}
