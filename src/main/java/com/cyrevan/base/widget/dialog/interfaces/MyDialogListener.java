package com.cyrevan.base.widget.dialog.interfaces;

import android.widget.EditText;

/**
 * Button callbacks of the StyledDialog dialogs; input dialogs first check, then hand over the
 * typed text.
 */
public abstract class MyDialogListener {
    public abstract void onFirst();

    public abstract void onSecond();

    /** Return false to keep an input dialog open. */
    public boolean onInputValid(CharSequence input1, CharSequence input2, EditText editText1, EditText editText2) {
        return true;
    }

    public void onGetInput(CharSequence input1, CharSequence input2) {
    }
}
