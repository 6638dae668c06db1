/*
 * Keeps a checked flag, pushes it down to Checkable children and merges it into this view's own
 * drawable state. State-list backgrounds and child widgets therefore follow the row's checked
 * state. setChecked and toggle change the flag, and onCreateDrawableState reads it.
 */
package com.qualaLia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * LinearLayout that can be checked; the checked state reaches its children's drawables.
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning when the value is unchanged avoids repeated child updates and drawable
        // refreshes.
        if (this.checked != checked) {
            this.checked = checked;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof Checkable) {
                    ((Checkable) child).setChecked(checked);
                }
            }
            // Leads to onCreateDrawableState, so the background drawable sees the new checked
            // state.
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked, which mergeDrawableStates then writes into
        // the array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
