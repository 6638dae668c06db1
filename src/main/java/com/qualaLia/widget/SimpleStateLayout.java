package com.qualaLia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain container that holds a list's content view (fragment_product_list); it has no states of its own.
 */
public class SimpleStateLayout extends FrameLayout {

    public SimpleStateLayout(Context context) {
        super(context);
    }

    public SimpleStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
