package com.qualaLia.ui.adapter;

import android.graphics.Color;

import com.qualaLia.entity.OrderParmBean;

import java.util.List;

/**
 * Order types and their buy types: an item whose buy type is -1 is the heading of an order type.
 */
public class OrderCategoryAdapter extends TextRowAdapter<OrderParmBean.DataBean.BuyTypesBean> {

    public OrderCategoryAdapter(List<OrderParmBean.DataBean.BuyTypesBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, OrderParmBean.DataBean.BuyTypesBean item, int position) {
        boolean heading = item.getBuyType() == -1;
        row.image(null).text(heading ? item.getPpName() : item.getBuyTypeName());
        row.setBackgroundColor(heading ? Color.LTGRAY : Color.WHITE);
    }
}
