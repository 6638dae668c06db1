package com.cyrevan.base.widget.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of a pull-up panel; the screens only place it in layouts and use no member of it,
 * so it lays its content out as a FrameLayout.
 */
public class ScrollLayout extends FrameLayout {
    public ScrollLayout(Context context) {
        super(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
