/*
 * Builds its content in code as a white row that holds an edit field and a send button; the field
 * takes all the spare width. Tapping send closes the window and passes the trimmed text to the
 * listener. The window spans the screen width and closes on outside touches.
 */
package com.qualaLia.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Bottom input bar: a text field and a send button that hands the text to the listener and closes.
 */
public class CommentPopupWindow extends PopupWindow {

    public interface OnSendListener {
        void onSend(String content);
    }

    public CommentPopupWindow(Activity activity, final OnSendListener listener) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setBackgroundColor(Color.WHITE);
        final EditText input = new EditText(activity);
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText("发送");
        send.setOnClickListener(v -> {
            // Dismissing first means the listener runs after the window is gone. The text is still
            // read from the field and may be empty after trimming.
            dismiss();
            if (listener != null) {
                listener.onSend(input.getText().toString().trim());
            }
        });
        root.addView(send);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the edit field take keyboard input. Together with the background drawable
        // below, it lets outside touches dismiss the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Adjust-resize asks the window to resize for the soft keyboard so the input stays
        // visible.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
