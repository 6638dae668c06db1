/*
 * Fills the shared text rows with recommended people, showing no image.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;

import com.qualaLia.entity.MyRecommendPersonBean;

import java.util.List;

/**
 * People the user recommended: name, phone and date.
 */
public class RecommendPersonAdapter extends TextRowAdapter<MyRecommendPersonBean> {

    /**
     * The context is not kept; a null list becomes an empty one in TextRowAdapter.
     */
    public RecommendPersonAdapter(Context context, List<MyRecommendPersonBean> data) {
        super(data);
    }

    @Override
    void bind(Row row, MyRecommendPersonBean item, int position) {
        // A null mobile or date hides that line.
        row.image(null).text(item.getUserName(), item.getMobile(), item.getCreatedTime());
    }
}
