/*
 * Backs a ListView of provinces, one text row per CityListBean showing its province name. Rows are
 * recycled through a holder stored as the view's tag. A view is inflated only the first time, and
 * each reuse just rewrites the text.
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
import com.qualaLia.entity.CityListBean;

import java.util.List;

/**
 * 省级地址列表适配器
 */
public class ProvinceAdapter extends BaseAdapter{

    private Context context;
    /**
     * Kept by reference and read directly by getCount, getItem and getView, so it must be
     * non-null.
     */
    private List<CityListBean>  provinceLists ;

    public ProvinceAdapter(Context context, List<CityListBean> provinceLists) {
        this.context = context;
        this.provinceLists = provinceLists;
    }

    @Override
    public int getCount() {
        return provinceLists.size();
    }

    @Override
    public Object getItem(int position) {
        return provinceLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a slot in the list rather than a particular
        // province.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflating with the parent but without attaching keeps the root's layout params from XML.
        // Storing the holder as the tag lets a recycled view skip findViewById.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_location_layout,parent,false);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        CityListBean cityListBean = provinceLists.get(position);
        // A null entry or an empty province name leaves the row's text empty.
        holder.tvName.setText("");
        if(cityListBean!=null){
            String proName = cityListBean.getProName();
            if(!TextUtils.isEmpty(proName)){
                holder.tvName.setText(proName);
            }

        }

        return convertView;
    }

    class ViewHolder{
        TextView tvName;
    }
}
