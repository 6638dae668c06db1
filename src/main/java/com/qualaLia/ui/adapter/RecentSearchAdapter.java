/*
 * Shows each search keyword as a row through TextRowAdapter, with one text line and no image.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;

import com.qualaLia.entity.SearchInfoBean;

import java.util.List;

/**
 * Search keywords.
 */
public class RecentSearchAdapter extends TextRowAdapter<SearchInfoBean> {

    public RecentSearchAdapter(Context context, List<SearchInfoBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, SearchInfoBean item, int position) {
        // A null keyword hides the only line, which leaves an empty padded row.
        row.image(null).text(item.getKeyWord());
    }
}
