/*
 * Adapts a list of AddressBean into single-line rows that show each entry's name. Rows come from a
 * layout that is inflated only when no recycled view is offered.
 */
package com.qualaLia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.entity.AddressBean;

import java.util.List;

/**
 * Province, city or district names of the address pickers (item_location_layout rows).
 */
public class CityAddressAdapter extends BaseAdapter {

    private final List<AddressBean> data;

    public CityAddressAdapter(List<AddressBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the picker can show this adapter before any data
        // arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public AddressBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; only a missing view is inflated, without attaching
        // it to the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getName());
        return convertView;
    }
}
