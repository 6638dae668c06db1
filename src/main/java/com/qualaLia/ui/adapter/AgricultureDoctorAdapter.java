/*
 * Shows one expert per row through TextRowAdapter: a photo and up to three text lines.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;

import com.qualaLia.entity.AgriculturalDoctorBean;

import java.util.List;

/**
 * Expert list: photo, name, field and address.
 */
public class AgricultureDoctorAdapter extends TextRowAdapter<AgriculturalDoctorBean> {

    public AgricultureDoctorAdapter(Context context, List<AgriculturalDoctorBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, AgriculturalDoctorBean item, int position) {
        // The lines are, in order, name, major and address. A null value hides its line, because
        // Row.text hides null entries.
        row.image(item.getHeadImg()).text(item.getName(), item.getMajor(), item.getAddress());
    }
}
