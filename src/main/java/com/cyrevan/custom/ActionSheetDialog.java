/*
 * Builds a bottom-anchored dialog entirely in code. builder() creates the view tree and the
 * Dialog, and keeps the title view and the item container in fields. setTitle, setCancelable and
 * setCanceledOnTouchOutside act on those objects, so they need builder() first. addSheetItem only
 * records items in a list; show() builds on first use, then rebuilds the item rows from that list
 * each time before showing.
 */
package com.cyrevan.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style action sheet at the bottom of the screen: an optional title, the added items and a
 * cancel row. A tapped item calls its listener with its 1-based position and closes the sheet.
 * Items may be added before or after builder(); show() lays them out.
 */
public class ActionSheetDialog {

    /**
     * Item text colours; getName returns the hex string that is later parsed with
     * Color.parseColor.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * One queued item; its listener may be null, in which case a tap only closes the sheet.
     */
    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener listener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    private TextView title;
    /**
     * Items in insertion order, kept across show() calls, so adding the same item twice gives two
     * rows.
     */
    private final List<SheetItem> sheetItems = new ArrayList<>();
    private final float density;

    public ActionSheetDialog(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(8);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setBackgroundColor(Color.WHITE);
        // The title row is built hidden and is only made visible by setTitle.
        title = row("", Color.GRAY, 13);
        title.setVisibility(View.GONE);
        top.addView(title);
        ScrollView scroll = new ScrollView(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Items sit inside a ScrollView so that a long list can scroll.
        scroll.addView(content);
        top.addView(scroll);
        root.addView(top);

        TextView cancel = row("取消", Color.BLACK, 18);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses the sheet without calling any item listener.
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(cancel, lp);

        // The Dialog exists only after builder(). The setters dereference it and title, so calling
        // them before builder() throws NullPointerException.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, bottom gravity and MATCH_PARENT width let the
            // 8dp-padded panel span the bottom edge of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.x = 0;
            wlp.y = 0;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    private void setSheetItems() {
        // Cleared first so that calling show() again does not duplicate rows.
        content.removeAllViews();
        // 1-based loop: index is the value passed to the listener, while i - 1 reads the list.
        // With three items, taps report 1, 2 and 3.
        for (int i = 1; i <= sheetItems.size(); i++) {
            final int index = i;
            final SheetItem item = sheetItems.get(i - 1);
            // A null colour falls back to Blue.
            TextView tv = row(item.name,
                    Color.parseColor((item.color == null ? SheetItemColor.Blue : item.color).getName()), 18);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.listener != null) {
                        item.listener.onClick(index);
                    }
                    // Dismissed after the listener runs, so the listener sees the dialog still
                    // showing.
                    dialog.dismiss();
                }
            });
            content.addView(tv);
        }
    }

    public void show() {
        // Building lazily lets callers skip builder(). Items added earlier are kept because the
        // list is a field.
        if (dialog == null) {
            builder();
        }
        setSheetItems();
        dialog.show();
    }

    private TextView row(String text, int color, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight(dp(45));
        tv.setPadding(0, dp(8), 0, dp(8));
        return tv;
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: 45dp at density 2.75 is 123.75, plus 0.5 gives 124.25,
        // truncated to 124.
        return (int) (v * density + 0.5f);
    }
}
