/*
 * Shows worker tasks in a ListView. Each row has an image, name, price, start time and a status
 * tag. When a holder is built it captures the tag's and price's styling from the inflated layout.
 * Each bind first restores those defaults and then lets the status switch apply its own label,
 * colors and background, so a recycled row never keeps styling set for another status.
 */
package com.qualaLia.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaLia.R;
import com.qualaLia.entity.WorkerTasksBean;
import com.qualaLia.utils.LanHanUtils;

import java.util.List;

public class SeekEmploymentAdapter extends BaseAdapter {
    private static final String TAG = "SeekEmploymentAdapter";

    /**
     * Kept by reference; getCount, getItem and getView read it directly, so it must be non-null.
     */
    List<WorkerTasksBean> mlist;

    public SeekEmploymentAdapter(List<WorkerTasksBean> mlist) {
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public WorkerTasksBean getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, not anything taken from the task.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {

            // Attaching is off so the row keeps its XML layout params without being added to the
            // parent here; the adapter view adds it.
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_seek_employment_layout, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WorkerTasksBean workerTasksBean = mlist.get(i);
        LanHanUtils.loadHeadIcon(workerTasksBean.getDisplayImg(),holder.imageView);
        holder.tvTitle.setText(workerTasksBean.getName());
        holder.tvPrice.setText(workerTasksBean.getPrice());

        holder.tvTime.setText("开始时间：" + workerTasksBean.getStartTime());
        int status = workerTasksBean.getStatus();
        Log.e(TAG, "getView: status=" + status);
        // These four resets must come before the switch. Without them, a status 2 row reusing a
        // view from a status 5 row would keep the green label and grey price.
        holder.tvTag.setText(holder.defaultTagText);
        holder.tvTag.setTextColor(holder.defaultTagColors);
        holder.tvTag.setBackground(holder.defaultTagBackground);
        holder.tvPrice.setTextColor(holder.defaultPriceColors);
        // Only 0, 1, 3 and 5 change anything. Code 0 changes just the tag text, while 1, 3 and 5
        // also set the tag's text color, background and the price color. For example, status 3
        // gives white tag text on the grey shape and a grey price.
        switch (status) {
            case 0:
                holder.tvTag.setText("待审核");
                break;
            case 1:
                //待雇

                holder.tvTag.setText("待雇");
                // Colors and drawables are resolved through the parent's context on each bind.
                holder.tvTag.setTextColor(viewGroup.getContext().getResources().getColor(R.color.white));
                holder.tvTag.setBackground(viewGroup.getContext().getResources().getDrawable(R.drawable.shape_bg11));
                holder.tvPrice.setTextColor(viewGroup.getContext().getResources().getColor(R.color.bt_collect_orange));
                break;
            // Status 2 and any unlisted code keep the row's default tag and price styling.
            case 2:
                break;

            case 3:
                holder.tvTag.setText("结束");
                holder.tvTag.setTextColor(viewGroup.getContext().getResources().getColor(R.color.white));
                holder.tvTag.setBackground(viewGroup.getContext().getResources().getDrawable(R.drawable.shape_bg_grey));

                holder.tvPrice.setTextColor(viewGroup.getContext().getResources().getColor(R.color.grey));
                break;

            case 5:
                //被接单
                holder.tvTag.setText("已被接单");
                // Green tag text on a green custom background, with the price grey as for status
                // 3.
                holder.tvTag.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_23BE9F));
                holder.tvTag.setBackground(viewGroup.getContext().getResources().getDrawable(R.drawable.shape_bg_custom_green));
                holder.tvPrice.setTextColor(viewGroup.getContext().getResources().getColor(R.color.grey));

                break;
        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        /**
         * These hold the tag's text, colors and background and the price colors exactly as
         * inflated, before any bind restyles them.
         */
        CharSequence defaultTagText;
        ColorStateList defaultTagColors;
        Drawable defaultTagBackground;
        ColorStateList defaultPriceColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Captured right after binding, while the views are fresh. Reading them later could
            // record a previous status's styling as the default.
            defaultTagText = tvTag.getText();
            defaultTagColors = tvTag.getTextColors();
            defaultTagBackground = tvTag.getBackground();
            defaultPriceColors = tvPrice.getTextColors();
        }
    }



}
