/*
 * Builds a simple dialog entirely in code through its Builder. The setters store a title, a
 * message, an optional custom view, two button texts with their listeners, and the outside-touch
 * flag. create lays these out in a white vertical panel, and show and ShowDialog both create the
 * dialog and show it at once.
 */
package com.qualaLia.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A title, a message and up to two buttons; built in code. */
public class PromptDialog extends Dialog {

    /**
     * which is 1 or 2, for the button that was tapped.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog, int which);
    }

    public PromptDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private View view;
        private String button1;
        private String button2;
        private OnClickListener listener1;
        private OnClickListener listener2;
        /**
         * Defaults to true, so a touch outside closes the dialog unless the caller turns this off.
         */
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setButton1(String text, OnClickListener listener) {
            button1 = text;
            listener1 = listener;
            return this;
        }

        public Builder setButton2(String text, OnClickListener listener) {
            button2 = text;
            listener2 = listener;
            return this;
        }

        public PromptDialog create() {
            final PromptDialog dialog = new PromptDialog(context);
            // Must come before setContentView, because Android rejects window features requested
            // after content is set.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            // This is 16 dp in pixels, for example 32 px at density 2.0; text rows get half of it,
            // 16 px, as bottom padding.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            root.setBackgroundColor(Color.WHITE);
            // Only the parts that were set are added, in the order title, message, custom view,
            // then the button row, which is always added even when it is empty.
            if (title != null) root.addView(text(title, 17, pad));
            if (message != null) root.addView(text(message, 15, pad));
            if (view != null) root.addView(view);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            addButton(buttons, dialog, button1, listener1, 1, pad);
            addButton(buttons, dialog, button2, listener2, 2, pad);
            root.addView(buttons);
            dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The window's own background is cleared so only the white panel shows.
            if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        public PromptDialog show() {
            PromptDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public PromptDialog ShowDialog() {
            return show();
        }

        private TextView text(String s, int sp, int pad) {
            TextView tv = new TextView(context);
            tv.setText(s);
            tv.setTextSize(sp);
            tv.setTextColor(Color.BLACK);
            tv.setPadding(0, 0, 0, pad / 2);
            return tv;
        }

        private void addButton(LinearLayout parent, final PromptDialog dialog, String text, final OnClickListener l, final int which, int pad) {
            // A button whose text was never set is not added at all, so setting only button 1
            // gives a one-button dialog.
            if (text == null) return;
            TextView b = text(text, 15, pad);
            b.setPadding(pad, pad / 2, pad, pad / 2);
            b.setOnClickListener(v -> {
                // With a listener, the dialog stays open until the listener dismisses it; without
                // one, the tap just dismisses it.
                if (l != null) l.onClick(dialog, which);
                else dialog.dismiss();
            });
            parent.addView(b);
        }
    }
}
