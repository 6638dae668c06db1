/*
 * Wraps the base tag layout so that click listeners written for this package receive this layout
 * as their FlowLayout parent.
 */
package com.qualaLia.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * com.cyrevan.base.widget.flowlayout.TagFlowLayout under this package's names.
 */
public class TagFlowLayout extends com.cyrevan.base.widget.flowlayout.TagFlowLayout implements FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        // The lambda drops the base parent argument and passes this instead. A null listener
        // clears the base listener rather than wrapping null.
        super.setOnTagClickListener(listener == null ? null : (view, position, parent) -> listener.onTagClick(view, position, this));
    }
}
