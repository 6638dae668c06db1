package com.qualaLia.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The selection field of the hall screen; it works like SelectTextView.
 */
public class SelectSpinner extends SelectTextView {

    public interface SelectOnItemClickListener extends SelectTextView.SelectOnItemClickListener {
    }

    public SelectSpinner(Context context) {
        super(context);
    }

    public SelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
