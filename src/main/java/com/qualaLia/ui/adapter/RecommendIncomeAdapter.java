/*
 * Fills rows inflated from a layout with the recommended user's name, the time and the profit for
 * each entry. A recycled row is reused and all three fields are set again on each bind.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.entity.MyRecommendProfitsBean;

import java.util.List;

/**
 * Income from recommended users: who, when and how much (item_recommend_income_layout rows).
 */
public class RecommendIncomeAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, instead of the parent's context.
     */
    private final Context context;
    private final List<MyRecommendProfitsBean> data;

    public RecommendIncomeAdapter(Context context, List<MyRecommendProfitsBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public MyRecommendProfitsBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; the view is not attached to the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_income_layout, parent, false);
        }
        // Every field below is overwritten, so no text from the row's previous entry remains.
        MyRecommendProfitsBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_username)).setText(bean.getUserName());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(bean.getTime());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(bean.getProfit() + "");
        return convertView;
    }
}
