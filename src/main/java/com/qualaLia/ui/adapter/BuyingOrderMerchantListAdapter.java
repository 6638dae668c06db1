/*
 * Lists MarketDetail.Order entries, one row per merchant, each row holding the merchant name and a
 * nested vertical list of that order's products. setOrderList replaces the contents and rebinds
 * every row. On each bind the nested RecyclerView gets a fresh LinearLayoutManager and a new
 * OrderDetailProductListAdapter built from order.getDetails(). As a result, a recycled row keeps
 * nothing from the order it showed before.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaLia.R;
import com.qualaLia.entity.MarketDetail;

import java.util.ArrayList;
import java.util.List;

public class BuyingOrderMerchantListAdapter extends RecyclerView.Adapter<BuyingOrderMerchantListAdapter.Holder> {

    private LayoutInflater inflater;
    private List<MarketDetail.Order> list;
    /**
     * Kept so that onBindViewHolder can build the nested layout managers and adapters.
     */
    private Context context;

    public BuyingOrderMerchantListAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    /**
     * Only the elements are copied into the adapter's own list; the argument list itself is not
     * kept. A null argument throws from addAll.
     */
    public void setOrderList(List<MarketDetail.Order> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.layout_order_merchant_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MarketDetail.Order order = list.get(position);
        holder.merchantName.setText(order.getMerchantName());
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setAdapter(new OrderDetailProductListAdapter(context, order.getDetails()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.merchant_name)
        TextView merchantName;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public Holder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
