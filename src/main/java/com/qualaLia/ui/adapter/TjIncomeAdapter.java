/*
 * Lists recommendation income records, one row per list entry, showing each entry's user name,
 * time and profit. ButterKnife resolves each holder's views when the holder is built. Binding
 * reads the entry at the same index in the list passed to the constructor, so changes to that list
 * show up once the adapter is notified.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualaLia.R;
import com.qualaLia.entity.MyRecommendProfitsBean;

import java.util.List;

public class TjIncomeAdapter extends RecyclerView.Adapter<TjIncomeAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<MyRecommendProfitsBean>  list;

    public TjIncomeAdapter(Context context, List<MyRecommendProfitsBean> list) {
        inflater = LayoutInflater.from(context);
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot set to false applies the row root's layout params
        // without adding the view; the RecyclerView attaches it itself.
        return new ViewHolder(inflater.inflate(R.layout.item_recommend_income_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyRecommendProfitsBean bean=list.get(position);
        holder.tvUsername.setText(bean.getUserName());
        holder.tvDate.setText(bean.getTime());
        // Concatenating with "" hands setText the profit's string form. tvPlus is never set here
        // and keeps whatever its layout gives it.
        holder.tvMoney.setText(bean.getProfit()+"");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvUsername;
        TextView tvDate;
        TextView tvPlus;
        TextView tvMoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
