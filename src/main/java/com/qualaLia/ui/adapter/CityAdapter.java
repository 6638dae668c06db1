/*
 * Backs an AdapterView with a list of CityNameBean entries, showing each one as a single line of
 * text. getView reuses convertView when one is given and keeps its TextView in a ViewHolder stored
 * as the view's tag. This way findViewById runs only when a row is first inflated. The list is
 * held by reference, so changes the caller makes to it show once the adapter is notified.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.entity.CityNameBean;

import java.util.List;

/**
 * 展示城市列表的适配器
 */
public class CityAdapter extends BaseAdapter {

    private Context context;
    // 城市名称集合
    private List<CityNameBean> cityLists;

    public CityAdapter(Context context, List<CityNameBean> cityLists) {
        this.context = context;
        this.cityLists = cityLists;
    }

    @Override
    public int getCount() {
        return cityLists.size();
    }

    @Override
    public Object getItem(int position) {
        return cityLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_location_layout, parent, false);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityNameBean cityNameBean = cityLists.get(position);
        // The text is cleared first so that a reused row never keeps the previous city's name.
        holder.tvName.setText("");
        if (cityNameBean != null) {
            String name = cityNameBean.getName();
            if (!TextUtils.isEmpty(name)){
                // Spaces are removed and 市 is appended, so "广 州" becomes "广州市". A null bean or an
                // empty name leaves the text empty.
                name = name.replaceAll(" ", "");
                holder.tvName.setText(name+"市");
            }
        }
        return convertView;
    }


    /**
     * A non-static holder created only in getView. Its single field caches the row's name view.
     */
    class ViewHolder{
        private TextView tvName;
    }

}
