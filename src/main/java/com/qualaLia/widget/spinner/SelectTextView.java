/*
 * Holds a list of items and a listener, and a tap calls showList. showList builds a dialog from
 * the items' display names. Picking an entry writes its name into this view and hands the entry's
 * position and item to the listener.
 */
package com.qualaLia.widget.spinner;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field that, when tapped, lists its items by name; the picked item's name becomes the text
 * and the listener gets its position and item. With no items the listener's showError() is called.
 */
public class SelectTextView extends TextView {

    public interface SelectOnItemClickListener {
        void onItemClick(int pos, SpinnerData data);

        /**
         * Does nothing by default, so listeners only override it when they want to react to an
         * empty list.
         */
        default void showError() {
        }
    }

    private List<? extends SpinnerData> data = new ArrayList<>();
    private SelectOnItemClickListener listener;

    public SelectTextView(Context context) {
        this(context, null);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered in the constructor. A later setOnClickListener call on this view replaces it,
        // and the list then no longer opens on tap.
        setOnClickListener(v -> showList());
    }

    public List<? extends SpinnerData> getData() {
        return data;
    }

    public void setData(List<? extends SpinnerData> data) {
        // A null list is replaced by an empty one so that showList never dereferences null.
        this.data = data == null ? new ArrayList<SpinnerData>() : data;
    }

    public void setTitle(String title) {
        setText(title);
    }

    public void setOnItemClickListener(SelectOnItemClickListener listener) {
        this.listener = listener;
    }

    public void showList() {
        if (data.isEmpty()) {
            if (listener != null) {
                listener.showError();
            }
            return;
        }
        // Names are taken once when the dialog opens, in list order, so the picked index which is
        // also the index into data.
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getStrName();
        }
        new AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> {
            setText(names[which]);
            if (listener != null) {
                listener.onItemClick(which, data.get(which));
            }
        }).show();
    }
}
