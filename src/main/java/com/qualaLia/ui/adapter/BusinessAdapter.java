/*
 * Shows one recommended shop per row through TextRowAdapter: a picture, then name, address and
 * distance.
 */
package com.qualaLia.ui.adapter;

import com.qualaLia.entity.RecomdBusinessBean;

import java.util.List;

/**
 * Recommended shops: picture, name, address and distance.
 */
public class BusinessAdapter extends TextRowAdapter<RecomdBusinessBean> {

    public BusinessAdapter(List<RecomdBusinessBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, RecomdBusinessBean item, int position) {
        // The distance is shown exactly as the bean returns it; no unit is added here.
        row.image(item.getDisplayImg()).text(item.getName(), item.getDetailAddress(), item.getDistance());
    }
}
