/*
 * Shows one followed item per row through TextRowAdapter: its picture, name and price.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;

import com.qualaLia.entity.MyConcernBean;

import java.util.List;

/**
 * Followed goods: picture, name and price.
 */
public class CommodityAdapter extends TextRowAdapter<MyConcernBean> {

    public CommodityAdapter(Context context, List<MyConcernBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, MyConcernBean item, int position) {
        // The price gets a "¥" prefix, so a price of 12 shows "¥12"; the third line stays hidden.
        row.image(item.getDisplayImg()).text(item.getName(), "¥" + item.getPrice());
    }
}
