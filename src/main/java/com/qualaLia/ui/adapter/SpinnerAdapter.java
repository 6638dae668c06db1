/*
 * Shows the drop-down choices as single text rows from a layout. The chosen index is painted blue
 * and every other row black.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualaLia.R;

import java.util.List;

/**
 * The choices of a MySpinner drop-down (item_lv_text rows); the selected one is shown in blue.
 */
public class SpinnerAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> data;
    /**
     * -1 means nothing is selected, so every row starts black.
     */
    private int selectedPosition = -1;

    public SpinnerAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Does not call notifyDataSetChanged. Rows already drawn keep their colours until the list
     * redraws them.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_text, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_text_ll);
        tv.setText(getItem(position));
        // Both colours are set on every call, so a recycled row that showed the earlier selection
        // turns black again.
        tv.setTextColor(position == selectedPosition ? Color.BLUE : Color.BLACK);
        return convertView;
    }
}
