/*
 * Shows each hall category as a grid cell through TextRowAdapter, with an icon and one line of
 * text.
 */
package com.qualaLia.ui.adapter;

import com.qualaLia.entity.HallCatetoryBean;

import java.util.List;

/**
 * Hall categories, one grid cell (icon and name) each.
 */
public class HallCatetoryAdapter extends TextRowAdapter<HallCatetoryBean> {

    public HallCatetoryAdapter(List<HallCatetoryBean> data) {
        super(data);
    }

    @Override
    boolean isCell() {
        // True makes each Row vertical, with a 48dp image above centred text.
        return true;
    }

    @Override
    void bind(Row row, HallCatetoryBean item, int position) {
        row.image(item.getImgUrl()).text(item.getName());
    }
}
