/*
 * Keeps rows in a growable list and hands recycled row views to subclasses. getView inflates
 * getItemResource's layout only when no view is recycled, stores a ViewHolder as the view's tag,
 * then calls getItemView to bind. addAll and replaceAll notify after every change.
 */
package com.qualaLia.module.nzcs.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** List adapter: subclasses name each row's layout and bind it through a ViewHolder that caches views by id. */
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data = new ArrayList<>();

    public SimpleBaseAdapter(Context context) {
        this.context = context;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * A null list appends nothing but still notifies, so replaceAll(null) empties the adapter and
     * refreshes it.
     */
    public void addAll(List<T> items) {
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> items) {
        data.clear();
        addAll(items);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A recycled view keeps the layout it was first inflated with, whatever position it is
            // reused for.
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemResource(position), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder);
    }

    public abstract int getItemResource(int position);

    public abstract View getItemView(int position, View convertView, ViewHolder holder);

    public class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View v = views.get(id);
            if (v == null) {
                v = convertView.findViewById(id);
                views.put(id, v);
            }
            return (V) v;
        }
    }
}
