/*
 * Lists city names for a dropdown, showing one chosen position in blue and the rest in black. Rows
 * are recycled through a holder stored as the view's tag. setSelectedPosition does not call
 * notifyDataSetChanged, so the new colour appears only when rows are next bound.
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
import com.qualaLia.entity.CityEntity;

import java.util.List;

public class LocationSpinnerAdapter extends BaseAdapter {
    private List<CityEntity> mLists;

    /**
     * -1 matches no row, so every name starts black until a position is set.
     */
    private int selectedPosition = -1;

    Context context;

    LayoutInflater inflater;

    public LocationSpinnerAdapter(List<CityEntity> mLists, Context context) {
        this.mLists = mLists;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public CityEntity getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lv_text, parent, false);

            // 创建一个ViewHolder
            holder = new ViewHolder();

            // 缓存
            holder.textTv = (TextView) convertView.findViewById(R.id.tv_text_ll);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set a colour so that a recycled row that was highlighted is reset to
        // black.
        if (selectedPosition == position) {
            holder.textTv.setTextColor(Color.BLUE);
        } else {
            holder.textTv.setTextColor(Color.BLACK);
        }

        // Reads the name from the list at bind time, so the list must still hold this position
        // when the row is drawn.
        holder.textTv.setText(mLists.get(position).getName());
        return convertView;


    }

    // ViewHolder类
    private class ViewHolder {
        public TextView textTv;
    }
}
