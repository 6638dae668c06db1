/*
 * Shows MyConcernBean stores in an AdapterView with a check image, an avatar and a name per row,
 * and keeps a checked flag per position in map. getView tags the check image with its position and
 * draws it from map. onClick reads that tag and flips the flag, and checkAllOrUncheckGoods sets
 * every position and refreshes. Unlike the goods adapter, getView also writes false into map for
 * each position it draws unchecked, so every row that has been shown ends up with an explicit key.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaLia.R;
import com.qualaLia.entity.MyConcernBean;
import com.qualaLia.utils.LanHanUtils;

import java.util.HashMap;
import java.util.List;

public class CollectedStoresAdapter extends BaseAdapter implements View.OnClickListener {

    Context context;
    List<MyConcernBean> mList;
    /**
     * Maps a position to its checked flag; a missing key and false both mean unchecked.
     */
    HashMap<Integer, Boolean> map = new HashMap<>();

    public CollectedStoresAdapter(Context context, List<MyConcernBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MyConcernBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        MyConcernBean myConcernBean = mList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collected_stores_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The tag is reset on every bind because convertView may come from another position.
        viewHolder.imgCheck.setTag(String.valueOf(position));
        // This is a method reference to the adapter's own onClick, so clicks behave the same as
        // passing this.
        viewHolder.imgCheck.setOnClickListener(this::onClick);

        Boolean  item_on_off= map.get(position);

        if (item_on_off != null && item_on_off) {
            viewHolder.imgCheck.setImageResource(R.drawable.ic_statu_check);
        } else {
            // Writing false here means a later map.get for a row that has been shown never returns
            // null.
            map.put(position, false);
            viewHolder.imgCheck.setImageResource(R.drawable.ic_statu_un_check);
        }
        LanHanUtils.loadImg(myConcernBean.getDisplayImg(), viewHolder.imageUserHead);
        viewHolder.tvUsername.setText(myConcernBean.getName());

        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_check) {
            // The tag written in getView, parsed back to the row position; for example, row 3
            // carries "3".
            int position = Integer.parseInt(v.getTag().toString());

            ImageView img_check = (ImageView) v;
            Boolean item_on_off = map.get(position);
            // Toggles the flag: true becomes false, and false or missing becomes true, with the
            // image changed in place.
            if (item_on_off != null && item_on_off) {
                map.put(position, false);
                img_check.setImageResource(R.drawable.ic_statu_un_check);
            } else {
                map.put(position, true);
                img_check.setImageResource(R.drawable.ic_statu_check);
            }
        }
    }

    static class ViewHolder {

        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.image_user_head)
        ImageView imageUserHead;
        @BindView(R.id.tv_username)
        TextView tvUsername;

        /**
         * ButterKnife.bind fills the three fields through
         * CollectedStoresAdapter$ViewHolder_ViewBinding, and throws if the row layout lacks any of
         * their ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Every position in the list is set, including rows that have not been displayed yet.
     * The loop runs over positions rather than over map's keys, so putting new keys is allowed.
     */
    public void checkAllOrUncheckGoods(boolean isCheckAllGoods) {
        for (int id = 0; id < getCount(); id++) {
            if (isCheckAllGoods) {
                map.put(id, true);
            } else {
                map.put(id, false);
            }
        }
        // The AdapterView calls getView again for the visible rows, so their check images are
        // redrawn from map.
        notifyDataSetChanged();
    }
}
