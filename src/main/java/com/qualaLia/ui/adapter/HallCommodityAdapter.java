/*
 * Shows goods as rows through TextRowAdapter, with a picture, the name and the price per unit.
 */
package com.qualaLia.ui.adapter;

import com.qualaLia.entity.RecommendFoodBean;

import java.util.List;

/**
 * Goods: picture, name and price per unit.
 */
public class HallCommodityAdapter extends TextRowAdapter<RecommendFoodBean> {

    public HallCommodityAdapter(List<RecommendFoodBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, RecommendFoodBean item, int position) {
        // Price and unit are joined with a slash, so a price of 5 with the unit kg shows "¥5/kg".
        row.image(item.getDisplayImg()).text(item.getName(), "¥" + item.getPrice() + "/" + item.getUnit());
    }
}
