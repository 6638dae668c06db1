/*
 * Shows each tracking step of a parcel as a row through TextRowAdapter, with two text lines and no
 * image.
 */
package com.qualaLia.ui.adapter;

import com.qualaLia.entity.OrderExpressBean;

import java.util.List;

/**
 * Tracking steps of a parcel: where and when.
 */
public class ExpressAdapter extends TextRowAdapter<OrderExpressBean.DataBean.AddresssBean> {

    public ExpressAdapter(List<OrderExpressBean.DataBean.AddresssBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, OrderExpressBean.DataBean.AddresssBean item, int position) {
        // The step's context text is the first line and its time the second.
        row.image(null).text(item.getContext(), item.getTime());
    }
}
