/*
 * Shows each express company as a single line of text through TextRowAdapter.
 */
package com.qualaLia.ui.adapter;

import com.qualaLia.http.response.ExpressBean;

import java.util.List;

/**
 * Express companies by name.
 */
public class LogisticsAdapter extends TextRowAdapter<ExpressBean> {

    public LogisticsAdapter(List<ExpressBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, ExpressBean item, int position) {
        row.image(null).text(item.getExpressCompanyName());
    }
}
