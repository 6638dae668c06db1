/*
 * Lists work tasks; each row shows an image, name, price, duration in days and a status label
 * whose text and colours depend on the task's status code. Rows are recycled through a ViewHolder.
 * When first created, the holder records the status and price views' text, colours and background
 * as defined by the layout. Each getView restores those defaults before the status switch applies
 * its overrides, so styling from the previously shown task cannot carry over.
 */
package com.qualaLia.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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

//巡检

public class InspectionAdapter extends BaseAdapter {
    /**
     * Must be non-null, because getCount reads its size directly.
     */
    List<WorkerTasksBean> mlist;
    private static final String TAG = "InspectionAdapter";

    public InspectionAdapter(List<WorkerTasksBean> mlist) {
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public WorkerTasksBean getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspection_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WorkerTasksBean workerTasksBean = mlist.get(position);

        //0为待审核 1为发布中 3为已完成 5为已被接单
        LanHanUtils.loadImg(workerTasksBean.getDisplayImg(), holder.imageView);
        holder.tvTitle.setText(workerTasksBean.getName());
        holder.tvPrice.setText(workerTasksBean.getPrice());
        // The day count is concatenated with the day unit, so 7 is shown as "7天".
        holder.tvDays.setText(workerTasksBean.getDays() + "天");
        // Only statuses 1, 3 and 5 set colors and background; the layout's own look is put back
        // first, so status 0, 2 or any other value never keeps a recycled row's text or colours.
        holder.tvStatus.setText(holder.statusText);
        holder.tvStatus.setTextColor(holder.statusColors);
        holder.tvStatus.setBackground(holder.statusBackground);
        holder.tvPrice.setTextColor(holder.priceColors);
        switch (workerTasksBean.getStatus()) {
            case 0:
                holder.tvStatus.setText("待审核");
                break;
            case 1:
                holder.tvStatus.setText("发布中");
                // Colours and drawables are looked up from the parent's resources on every bind
                // rather than cached in the holder.
                holder.tvStatus.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                holder.tvStatus.setBackground(parent.getContext().getResources().getDrawable(R.drawable.shape_bg11));
                holder.tvPrice.setTextColor(parent.getContext().getResources().getColor(R.color.bt_collect_orange));
                break;
            case 2:
                break;
            case 3:
                holder.tvStatus.setText("已完成");
                holder.tvStatus.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                holder.tvStatus.setBackground(parent.getContext().getResources().getDrawable(R.drawable.shape_bg_grey));
                holder.tvPrice.setTextColor(parent.getContext().getResources().getColor(R.color.grey));
                break;
            case 5:
                holder.tvStatus.setText("已被接单");
                holder.tvStatus.setTextColor(parent.getContext().getResources().getColor(R.color.color_23BE9F));
                holder.tvStatus.setBackground(parent.getContext().getResources().getDrawable(R.drawable.shape_bg_custom_green));
                holder.tvPrice.setTextColor(parent.getContext().getResources().getColor(R.color.grey));
                break;
        }

        return convertView;
    }

    static

    class ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        /**
         * This id comes from io.rong.imkit.R, not com.qualaLia.R; the generated binding must use
         * the same id.
         */
        @BindView(io.rong.imkit.R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_days)
        TextView tvDays;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        /**
         * Snapshots of the status and price views as inflated, taken before any bind changes them.
         * They describe the layout defaults, not the look of the last task shown.
         */
        final ColorStateList statusColors, priceColors;
        final Drawable statusBackground;
        final CharSequence statusText;

        /**
         * Binding must run first so that tvStatus and tvPrice are non-null when their defaults are
         * read.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            statusText = tvStatus.getText();
            statusColors = tvStatus.getTextColors();
            statusBackground = tvStatus.getBackground();
            priceColors = tvPrice.getTextColors();
        }
    }
}
