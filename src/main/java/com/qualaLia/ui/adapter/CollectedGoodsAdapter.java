/*
 * Shows a list of MyConcernBean goods in an AdapterView, each row with an image, a name, a price
 * and an optional check image, and tracks which rows are checked. The checked state lives in map,
 * keyed by row position, not in the beans. getView reads it to draw the check image, and onClick
 * flips it for the tapped row. checkAllOrUncheckGoods sets every position at once and then
 * refreshes. The adapter is its own click listener, and the row position reaches onClick as a
 * string tag on the check view.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import java.util.Set;

public class CollectedGoodsAdapter extends BaseAdapter implements View.OnClickListener {

    Context context;
    List<MyConcernBean> mList;
    /**
     * Maps a position to its checked flag; a missing key counts as unchecked. The keys are
     * positions, so a flag applies to whichever bean sits at that position when it is read.
     */
    HashMap<Integer, Boolean> map = new HashMap<>();

    public CollectedGoodsAdapter(Context context, List<MyConcernBean> list) {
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collected_goods_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTitle.setText(myConcernBean.getName());
        viewHolder.tvPrice.setText(String.valueOf(myConcernBean.getPrice()));

        // The check image is looked up on every call rather than kept in ViewHolder, and it is
        // optional. A row layout without img_check simply skips the check logic.
        ImageView imgCheck = (ImageView) convertView.findViewById(R.id.img_check);
        if (imgCheck != null) {
            // The tag is rewritten on every bind because a reused row may have held another
            // position. onClick parses it back with Integer.parseInt.
            imgCheck.setTag(String.valueOf(position));
            imgCheck.setOnClickListener(this);
            Boolean checked = map.get(position);
            // A missing entry and false both draw the unchecked image.
            imgCheck.setImageResource(checked != null && checked ? R.drawable.ic_statu_check : R.drawable.ic_statu_un_check);
        }

        // 多张图片以“|”分隔，只取第一张
        String displayImg = myConcernBean.getDisplayImg();
        // For example, "a.jpg|b.jpg" loads a.jpg, and "|" splits into no parts, so an empty string
        // is loaded. A value without "|", including an empty or null one, is passed to loadImg
        // unchanged.
        if (!TextUtils.isEmpty(displayImg) && displayImg.contains("|")) {
            String[] parts = displayImg.split("\\|");
            if (parts.length > 0) {
                displayImg = parts[0];
            } else {
                displayImg = "";
            }
        }
        LanHanUtils.loadImg(displayImg, viewHolder.imageView);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_check) {
            // Only the check image from getView carries this numeric tag, so v must be that view.
            int position = Integer.parseInt(v.getTag().toString());

            ImageView imageView = (ImageView) v;
            Boolean item_on_off = map.get(position);
            // Toggles the flag: true becomes false, and false or missing becomes true. The image
            // is updated directly instead of through notifyDataSetChanged.
            if (item_on_off != null && item_on_off) {
                map.put(position, false);
                imageView.setImageResource(R.drawable.ic_statu_un_check);
            } else {
                map.put(position, true);
                imageView.setImageResource(R.drawable.ic_statu_check);
            }
        }
    }

    static class ViewHolder {

        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_unit)
        TextView tvUnit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Every row position from 0 to getCount() - 1 is put in map with the given state.
     */
    public void checkAllOrUncheckGoods(boolean isCheckAllGoods) {
        // The loop stops at getCount, so entries for positions at or beyond the current size keep
        // their old values.
        for (int id = 0; id < getCount(); id++) {
            if (isCheckAllGoods) {
                map.put(id, true);
            } else {
                map.put(id, false);
            }
        }
        notifyDataSetChanged();
    }
}
