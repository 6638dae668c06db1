/*
 * The clear icon lives in the right compound-drawable slot. updateClearIcon puts it in or takes it
 * out on every text change and focus change, and keeps the other three drawables. onTouchEvent
 * treats a finger lifted over that slot as a request to clear.
 */
package com.cyrevan.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** EditText with a clear icon at its end, shown while focused with text; tapping it clears the text. */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable[] ds = getCompoundDrawables();
        // A right drawable set in XML becomes the clear icon; otherwise a platform close icon is
        // used.
        clearDrawable = ds[2] != null ? ds[2]
                : ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // The icon is square at 1.2 times the text size, e.g. 40px text gives a 48px icon.
            // Bounds are required because setCompoundDrawables uses them as given.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Applies the show rule at once, rather than waiting for the first edit or focus change.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = clearDrawable != null && hasFocus() && length() > 0;
        Drawable[] ds = getCompoundDrawables();
        setCompoundDrawables(ds[0], ds[1], show ? clearDrawable : null, ds[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test covers the strip between the total right padding (drawable plus its gap)
        // and the plain right padding. Only ACTION_UP inside it clears the text and consumes the
        // event.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // setText fires onTextChanged, which removes the icon because the length becomes 0.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
