/*
 * Shows delivery orders as list rows with order number, address, time and freight, plus a ticket
 * button that can be shown or hidden. The adapter owns its list, and clear, setProductList and
 * addProductList change it and redraw every row. Each row forwards taps on the address, on the
 * ticket button and on the row itself to three separate listener methods, passing the row's order.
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
import com.qualaLia.entity.DeliveryStatusOrder;
import com.qualaLia.utils.DateUtil;
import com.qualaLia.utils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketOrderListAdapter extends RecyclerView.Adapter<MarketOrderListAdapter.ViewHolder> {

    private List<DeliveryStatusOrder> list;
    private LayoutInflater inflater;
    /**
     * Read on every bind; setTicket does not notify the adapter, so rows already on screen keep
     * their old button visibility until they are rebound or the list changes.
     */
    private boolean ticket = false;
    private OnMarketOrderItemClickListener listener;

    public MarketOrderListAdapter(Context context, OnMarketOrderItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.list = new ArrayList<>();
        this.listener = listener;
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    public void setTicket(boolean ticket) {
        this.ticket = ticket;
    }

    public void setProductList(List<DeliveryStatusOrder> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addProductList(List<DeliveryStatusOrder> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<DeliveryStatusOrder> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.layout_market_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeliveryStatusOrder bean = list.get(position);
        holder.orderSn.setText("订单编号:" + bean.getParentOrderSn());
        holder.deliveryAddress.setText("配送地址:" + bean.getDeliveryAddress());
        // The delivery-time line is filled from getGrabTime, passed to DateUtil with the
        // yyyy-MM-dd HH:mm pattern.
        holder.deliveryTime.setText("配送时间:" + DateUtil.getDateTimeByFormatAndMs(bean.getGrabTime(), "yyyy-MM-dd HH:mm"));
        holder.deliveryFee.setText("配送费:" + "￥" + DecimalUtils.rmb(bean.getFreight()));

        // GONE removes the button from the layout entirely when ticket is false.
        holder.ticketOrder.setVisibility(ticket ? View.VISIBLE : View.GONE);

        // The listener is called without a null check, so the constructor must receive a non-null
        // listener or any of these taps throws.
        holder.deliveryAddress.setOnClickListener(v -> {
            listener.onNavigation(bean);
        });
        holder.ticketOrder.setOnClickListener(v -> {
            listener.onTicketOrder(bean);
        });
        // Each lambda captures the bound order and is replaced on every bind, so recycled rows
        // report their current order.
        holder.itemView.setOnClickListener(v -> {
            listener.onClickItem(bean);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView orderSn;           //订单编号:xxx
        TextView deliveryAddress;   //配送地址:xxx
        TextView deliveryTime;      //配送时间:xxx
        TextView deliveryFee;       //配送费:￥xx.xx
        TextView ticketOrder;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnMarketOrderItemClickListener {
        void onTicketOrder(DeliveryStatusOrder bean);

        void onClickItem(DeliveryStatusOrder bean);

        void onNavigation(DeliveryStatusOrder bean);
    }
}
