/*
 * Shows live-stream heads as grid cells through TextRowAdapter, each with a picture above a
 * centred name.
 */
package com.qualaLia.ui.adapter;

import com.qualaLia.entity.NewsPlayerHeadBean;

import java.util.List;

/**
 * Live-stream heads: picture and name, one grid cell each.
 */
public class NewPlayerHeadAdpter extends TextRowAdapter<NewsPlayerHeadBean.DataBean> {

    public NewPlayerHeadAdpter(List<NewsPlayerHeadBean.DataBean> data) {
        super(data);
    }

    @Override
    boolean isCell() {
        return true;
    }

    @Override
    void bind(Row row, NewsPlayerHeadBean.DataBean item, int position) {
        // A null URL hides the picture; the cell then shows only the name.
        row.image(item.getImgUrl()).text(item.getName());
    }
}
