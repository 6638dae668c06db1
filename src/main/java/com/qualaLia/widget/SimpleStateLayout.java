package com.qualaLia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cyrevan.base.widget.statelayout.StateLayout;

/**
 * State layout around a list's content view (fragment_product_list): progress, content, empty and error.
 */
public class SimpleStateLayout extends StateLayout {

    public SimpleStateLayout(Context context) {
        super(context);
    }

    public SimpleStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgressView() {
        showLoadingView();
    }
}
