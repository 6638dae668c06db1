/*
 * A list adapter that shows category names as single-choice chips and highlights the one whose
 * category id matches a stored selected id. The caller passes the category list and the initial
 * selected id to the constructor. setId replaces the selection and triggers a redraw, so every
 * visible row checks its colours again. Rows reuse inflated views through a Holder kept in the
 * view's tag, so each bind only looks up the TextView once per inflated row.
 */
package com.qualaLia.module.workservice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.entity.CategoryBean;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CategoryBean> data;
    private String id;

    /**
     * Rebinding all rows is what turns the old chip gray and the new one green, because getView
     * decides colour only from this field.
     */
    public void setId(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    public CategoryAdapter(Context context, ArrayList<CategoryBean> data, String id) {
        this.context = context;
        this.data = data;
        this.id = id;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (data != null) {
            return data.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        if (data != null) {
            return position;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nzcs_category_single_choice, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        CategoryBean bean = data.get(position);
        holder.name.setText(bean.getName());
        // Because equals is called on id, id must be non-null before any row binds; a category
        // whose id is null simply stays gray.
        if (id.equals(bean.getCategoryId())) {
            holder.name.setTextColor(Color.parseColor("#FFFFFF"));
            holder.name.setBackgroundResource(R.drawable.shape_green_round_14);
        } else {
            holder.name.setTextColor(Color.parseColor("#454545"));
            holder.name.setBackgroundResource(R.drawable.shape_gray_round_14);
        }
        return convertView;
    }

    class Holder {
        TextView name;
    }
}
