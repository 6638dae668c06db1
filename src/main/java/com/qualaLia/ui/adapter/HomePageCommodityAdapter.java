/*
 * Shows recommended goods as rows through TextRowAdapter, with a picture, the name, the price per
 * unit and the distance.
 */
package com.qualaLia.ui.adapter;

import com.qualaLia.entity.RecommendCommoditysBean;

import java.util.List;

/**
 * Recommended goods: picture, name, price per unit and distance.
 */
public class HomePageCommodityAdapter extends TextRowAdapter<RecommendCommoditysBean> {

    public HomePageCommodityAdapter(List<RecommendCommoditysBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, RecommendCommoditysBean item, int position) {
        // The price line is "¥" plus the price, a slash and the unit. The distance is shown as the
        // bean gives it.
        row.image(item.getDisplayImg()).text(item.getName(), "¥" + item.getPrice() + "/" + item.getUnit(), item.getDistance());
    }
}
