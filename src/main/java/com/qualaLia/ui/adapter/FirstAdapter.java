/*
 * Shows each Q&A round as one vertical stack. The stack is filled with the views a SecondAdapter
 * builds for that round's list of entries.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.qualaLia.entity.QuestionAnswersBean;

import java.util.List;

/**
 * Q&A rounds: each row is one round (a question and its answers), laid out with SecondAdapter.
 */
public class FirstAdapter extends BaseAdapter {

    /**
     * Used to build each round's layout and to create its SecondAdapter.
     */
    private final Context context;
    private final List<List<QuestionAnswersBean>> data;

    public FirstAdapter(Context context, List<List<QuestionAnswersBean>> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero rounds.
        return data == null ? 0 : data.size();
    }

    @Override
    public List<QuestionAnswersBean> getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new layout is built on every call and convertView is ignored, so each round's child
        // views are built again every time the list asks for the row.
        LinearLayout round = new LinearLayout(context);
        round.setOrientation(LinearLayout.VERTICAL);
        // The SecondAdapter serves only as a view factory here; it is never attached to a list
        // view.
        SecondAdapter rows = new SecondAdapter(context, getItem(position));
        for (int i = 0; i < rows.getCount(); i++) {
            // A null convertView makes SecondAdapter create each child view; round is passed as
            // the parent.
            round.addView(rows.getView(i, null, round));
        }
        return round;
    }
}
