/*
 * Shows one course per row through TextRowAdapter: a cover image and three text lines.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;

import com.qualaLia.entity.RecommendVideosBean;

import java.util.List;

/**
 * Course list: cover, name, price (or free) and views.
 */
public class AgricultureCourseAdapter extends TextRowAdapter<RecommendVideosBean> {

    public AgricultureCourseAdapter(Context context, List<RecommendVideosBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, RecommendVideosBean item, int position) {
        // An isFree of 1 gives the free label; any other value gives "¥" plus the price, so a
        // price of 9.9 shows "¥9.9". The view count is followed by its watchers suffix.
        row.image(item.getImgUrl()).text(item.getName(), item.getIsFree() == 1 ? "免费" : "¥" + item.getPrice(), item.getViewCount() + "人观看");
    }
}
