/*
 * Shows each goods category as a row through TextRowAdapter with one text line.
 */
package com.qualaLia.ui.adapter;

import com.qualaLia.entity.GoosdTypeBean;

import java.util.List;

/**
 * Goods categories by name.
 */
public class GoodsTypeAdapter extends TextRowAdapter<GoosdTypeBean.DataBean> {

    public GoodsTypeAdapter(List<GoosdTypeBean.DataBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, GoosdTypeBean.DataBean item, int position) {
        // image(null) hides the image, and the text call leaves lines two and three hidden.
        row.image(null).text(item.getName());
    }
}
