/*
 * Shows home page modules as grid cells through TextRowAdapter, each with an icon and a name. It
 * also exposes the list it shows.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;

import com.qualaLia.entity.HomePageModulesBean;

import java.util.List;

/**
 * Home page menu: one grid cell (icon and name) per module.
 */
public class HomePageMenuAdapter extends TextRowAdapter<HomePageModulesBean> {

    public HomePageMenuAdapter(Context context, List<HomePageModulesBean> data) {
        super(data);
    }

    /**
     * Returns the adapter's own list, not a copy. This is the list passed in, or a new empty list
     * if null was given. Changes to it appear after notifyDataSetChanged.
     */
    public List<HomePageModulesBean> getData() {
        return data;
    }

    @Override
    boolean isCell() {
        return true;
    }

    @Override
    void bind(Row row, HomePageModulesBean item, int position) {
        row.image(item.getImgUrl()).text(item.getName());
    }
}
