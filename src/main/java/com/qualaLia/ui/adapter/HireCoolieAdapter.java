/*
 * Fills rows inflated from a layout with a task's picture, name, pay, day count and start time. It
 * also sets a tag label whose text and colours depend on the task's status. Each row saves its
 * layout's own colours when it is created, and every bind restores them before applying status
 * colours, so recycled rows never keep an earlier task's style.
 */
package com.qualaLia.ui.adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.entity.WorkerTasksBean;
import com.qualaLia.utils.LanHanUtils;

import java.util.List;

/**
 * Hiring tasks (item_hir_coolie_layout rows): picture, name, pay, days, start time and a status tag.
 */
public class HireCoolieAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports no rows.
     */
    private final List<WorkerTasksBean> data;

    public HireCoolieAdapter(List<WorkerTasksBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public WorkerTasksBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Runs only for a newly inflated row, so the saved defaults are the layout's own colours
        // and never a status colour.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hir_coolie_layout, parent, false);
            TextView newTag = convertView.findViewById(R.id.tv_tag);
            // The tag view's tag holds a pair: its layout background at index 0 and its text
            // colours at index 1. resetStyle reads them back in that order.
            newTag.setTag(new Object[]{newTag.getBackground(), newTag.getTextColors()});
            TextView newPrice = convertView.findViewById(R.id.tv_price);
            // The price view's tag holds its layout text colours, used when a status sets no price
            // colour.
            newPrice.setTag(newPrice.getTextColors());
        }
        WorkerTasksBean bean = getItem(position);
        LanHanUtils.loadImg(bean.getDisplayImg(), (ImageView) convertView.findViewById(R.id.image_view));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getName());
        TextView price = convertView.findViewById(R.id.tv_price);
        // The price is shown as the bean returns it, with no currency sign or unit added.
        price.setText(bean.getPrice());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getDays() + "天");
        ((TextView) convertView.findViewById(R.id.tv_start_time)).setText("开始时间：" + bean.getStartTime());
        TextView tag = convertView.findViewById(R.id.tv_tag);
        Resources res = parent.getResources();
        // Must come before the switch. For example, a recycled row that last showed status 1
        // (white text on the hire background) and now binds status 0 would otherwise keep those
        // colours.
        resetStyle(tag, price);
        // Only statuses 0, 1, 3 and 5 get a label. Any other value, 2 or 4 for example, shows an
        // empty tag in the layout's default style.
        switch (bean.getStatus()) {
            // Status 0 changes only the text and keeps the default colours restored above.
            case 0:
                tag.setText("待审核");
                break;
            case 1:
                tag.setText("待雇");
                tag.setTextColor(res.getColor(R.color.white));
                tag.setBackground(res.getDrawable(R.drawable.shape_bg11));
                price.setTextColor(res.getColor(R.color.bt_collect_orange));
                break;
            case 3:
                tag.setText("结束");
                tag.setTextColor(res.getColor(R.color.white));
                tag.setBackground(res.getDrawable(R.drawable.shape_bg_grey));
                price.setTextColor(res.getColor(R.color.grey));
                break;
            case 5:
                tag.setText("已被接单");
                tag.setTextColor(res.getColor(R.color.color_23BE9F));
                tag.setBackground(res.getDrawable(R.drawable.shape_bg_custom_green));
                price.setTextColor(res.getColor(R.color.grey));
                break;
            default:
                tag.setText("");
                break;
        }
        return convertView;
    }

    /**
     * Works only on views created by this adapter's getView, because it casts the tags set there.
     * A tag without them would throw.
     */
    private static void resetStyle(TextView tag, TextView price) {
        Object[] defaults = (Object[]) tag.getTag();
        tag.setBackground((Drawable) defaults[0]);
        tag.setTextColor((ColorStateList) defaults[1]);
        price.setTextColor((ColorStateList) price.getTag());
    }
}
